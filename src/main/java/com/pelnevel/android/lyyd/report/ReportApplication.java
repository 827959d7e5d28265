/*
 * Application that registers the app's route table at startup and keeps the chosen font scale in a
 * private preferences file, returning 1 until a scale has been saved.
 */
package com.pelnevel.android.lyyd.report;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app_ybg;
import com.pelnevel.android.lyyd.report.baselibrary.framework.BaselibarayApplication;

public class ReportApplication extends BaselibarayApplication {
    private static final String FONT_SIZE = "font_size";

    @Override
    public void onCreate() {
        super.onCreate();
        // Paths can only be resolved once this route table is registered.
        ARouter.register(new ARouter$$Root$$app_ybg());
    }

    @Override
    public float getFontSize() {
        return getSharedPreferences(FONT_SIZE, MODE_PRIVATE).getFloat(FONT_SIZE, 1f);
    }

    public void setFontSize(float fontSize) {
        // apply writes to disk in the background, but a later getFontSize already sees the new
        // value.
        getSharedPreferences(FONT_SIZE, MODE_PRIVATE).edit().putFloat(FONT_SIZE, fontSize).apply();
    }
}
