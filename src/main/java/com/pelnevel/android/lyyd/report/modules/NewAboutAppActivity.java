/*
 * About screen that shows the about layout, sets the toolbar title and displays a fixed version
 * label.
 */
package com.pelnevel.android.lyyd.report.modules;

import android.content.Intent;
import android.widget.TextView;

import com.pelnevel.android.lyyd.base.base.BaseActivityEx;
import com.pelnevel.android.lyyd.report.R;
import com.pelnevel.android.lyyd.report.baselibrary.framework.common.activity.TitleBar;

/**
 * 关于APP
 */
public class NewAboutAppActivity extends BaseActivityEx {

    @Override
    protected int getLayoutId() {
        // Layout must contain about_app_tv_app_version, or initialize below fails on a null view.
        return R.layout.mobile_campus_about;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        return true;
    }

    @Override
    public void initialize() {
        TextView tvVersionName = (TextView) findView(R.id.about_app_tv_app_version);
        // Shows the fixed text "V2.0" rather than a version read from the package.
        tvVersionName.setText("V" + "2.0");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void setupToolbar(TitleBar bar) {
        bar.setTitle("关于我们");
    }

    @Override
    public String getPageName() {
        // Page name reported to the base class.
        return "about";
    }
}
