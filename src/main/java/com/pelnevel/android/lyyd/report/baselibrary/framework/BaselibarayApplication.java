/*
 * Keeps a process-wide reference to the application, set in onCreate, and a stack of open
 * activities that callers push and remove through registerActivity and unregisterActivity.
 * getTopActivity peeks at that stack and returns null when it is empty. finishAllActivities walks
 * a copy of the stack and closes activities that are not already finishing.
 */
package com.pelnevel.android.lyyd.report.baselibrary.framework;

import android.app.Activity;
import android.app.Application;

import com.pelnevel.android.lyyd.report.baselibrary.R;
import com.pelnevel.android.lyyd.report.baselibrary.framework.common.activity.ClosableActivity;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.AppUtils;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.Logger;

import java.util.EmptyStackException;
import java.util.Stack;

/**
 * @description：APP应用类基类
 */

public class BaselibarayApplication extends Application {
    /**
     * Null until onCreate runs; getApplication returns this field as it stands.
     */
    public static BaselibarayApplication application;

    /*
     * 放置打开的activity
     */
    private Stack<Activity> activityStack = new Stack<>();

    public static BaselibarayApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before AppUtils.init, which is passed this same instance.
        application = this;
        AppUtils.init(application);


    }

    public String getAppName() {
        return getString(R.string.app_name);
    }

    /*
     * activity后台管理
     */
    public void registerActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void unregisterActivity(Activity activity) {
        // Removes the first matching entry; if the activity was never registered, the stack is
        // left unchanged.
        activityStack.remove(activity);
    }

    public Activity getTopActivity() {
        try {
            // peek throws EmptyStackException on an empty stack, so an empty stack returns null
            // below.
            return activityStack.peek();
        } catch (EmptyStackException e) {
            Logger.d(getClass(), e.toString());
            return null;
        }
    }

    /**
     * Returns the live stack itself, so changes made by a caller change this object's state.
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public int getActivitiesNum() {
        return activityStack.size();
    }


    /**
     * 关闭所有Activity
     */
    public void finishAllActivities() {
        try {
            // Iterates over a clone, so the live stack can change during the loop without
            // disturbing the iteration. Only ClosableActivity instances get finishActivity(false);
            // other activities are left as they are.
            for (Activity activity : (Stack<Activity>) activityStack.clone()) {
                if (activity != null) {
                    try {
                        if (!activity.isFinishing()) {
                            if (activity instanceof ClosableActivity) {
                                ((ClosableActivity) activity).finishActivity(false);
                            }
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                        Logger.d(getClass(), e.toString());
                        // Falls back to a plain finish when the ClosableActivity call throws
                        // ClassCastException.
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed scale factor of 1.
     */
    public float getFontSize() {
        return 1f;
    }
}
