/*
 * Logs each event id at debug level under the tag Analytics; the context argument is not used.
 */
package com.pelnevel.android.lyyd.report.baseapp.common.util.analytics;

import android.content.Context;

import com.pelnevel.android.lyyd.report.baselibrary.framework.util.Logger;

/**
 * 统计事件。没有接入统计服务，事件只写入日志。
 */
public class Analytics {

    public static void onEvent(Context context, String eventId) {
        Logger.d(Analytics.class, eventId);
    }
}
