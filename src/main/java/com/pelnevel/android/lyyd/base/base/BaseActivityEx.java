/*
 * Adds to BaseActivity a helper that opens a route path from any context, handing the started page
 * a bundle of extras.
 */
package com.pelnevel.android.lyyd.base.base;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnevel.android.lyyd.report.baselibrary.framework.common.activity.BaseActivity;

public abstract class BaseActivityEx extends BaseActivity {

    public void navigateTo(Context context, String path, Bundle extras) {
        ARouter.navigation(context, path, extras);
    }
}
