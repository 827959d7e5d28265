/*
 * Base for the app's pages: it scales fonts by the application's stored setting, keeps each page
 * in the application's registry from creation to destruction, and drives setup through abstract
 * steps. onCreate checks the intent, then sets the layout, the title bar, initialize and
 * initListeners in that order, and finishes at once if the intent is rejected.
 */
package com.pelnevel.android.lyyd.report.baselibrary.framework.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnevel.android.lyyd.report.baselibrary.framework.BaselibarayApplication;

public abstract class BaseActivity extends Activity implements ClosableActivity {
    protected Context context;

    @Override
    protected void attachBaseContext(Context base) {
        // The scale has to be set on the base context before the page's resources exist, so a
        // changed setting reaches only pages created afterwards.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.fontScale = BaselibarayApplication.getApplication().getFontSize();
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registration comes before the intent check, so a page rejected by parseIntent stays
        // registered until onDestroy removes it.
        BaselibarayApplication.getApplication().registerActivity(this);
        if (!parseIntent(getIntent())) {
            finish();
            return;
        }
        // A layout id of 0 skips setContentView, leaving the subclass to set its own content in
        // initialize.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        setupToolbar(new TitleBar(this));
        initialize();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        BaselibarayApplication.getApplication().unregisterActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    public abstract boolean parseIntent(Intent intent);

    public abstract void initialize();

    public abstract void initListeners();

    public abstract String getPageName();

    public void setupToolbar(TitleBar bar) {
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public void startPage(String path) {
        ARouter.navigation(this, path, null);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showError(String errorCode) {
        showToast("请求失败，错误码：" + errorCode);
    }

    @Override
    public void finishActivity(boolean animated) {
        finish();
        if (!animated) {
            overridePendingTransition(0, 0);
        }
    }
}
