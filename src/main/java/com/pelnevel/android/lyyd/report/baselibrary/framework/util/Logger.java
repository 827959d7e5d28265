/*
 * Writes a debug log entry tagged with the given class's simple name.
 */
package com.pelnevel.android.lyyd.report.baselibrary.framework.util;

import android.util.Log;

public class Logger {
    public static void d(Class<?> cls, String message) {
        Log.d(cls.getSimpleName(), message);
    }
}
