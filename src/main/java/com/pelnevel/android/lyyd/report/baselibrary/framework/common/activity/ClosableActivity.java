/*
 * A page that can be closed with or without its exit animation.
 */
package com.pelnevel.android.lyyd.report.baselibrary.framework.common.activity;

public interface ClosableActivity {
    void finishActivity(boolean animated);
}
