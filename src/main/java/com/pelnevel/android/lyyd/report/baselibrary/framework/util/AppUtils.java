/*
 * Holds the Application in a static field so code without a context can reach one; getContext
 * returns null until init has run.
 */
package com.pelnevel.android.lyyd.report.baselibrary.framework.util;

import android.app.Application;
import android.content.Context;

public class AppUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
