/*
 * Page that shows a URL in a WebView, titled from the navigationBarTitle extra; an intent without
 * a url extra finishes the page before anything is shown.
 */
package com.pelnevel.android.lyyd.report.modules;

import android.content.Intent;
import android.webkit.WebView;

import com.pelnevel.android.lyyd.base.base.BaseActivityEx;
import com.pelnevel.android.lyyd.report.baselibrary.framework.common.activity.TitleBar;

public class WebViewActivity extends BaseActivityEx {
    private String title;
    private String url;

    @Override
    protected int getLayoutId() {
        // 0 means no layout resource: initialize sets a WebView as the whole content.
        return 0;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        title = intent.getStringExtra("navigationBarTitle");
        url = intent.getStringExtra("url");
        return url != null;
    }

    @Override
    public void setupToolbar(TitleBar bar) {
        // Runs after parseIntent, so title is already read; a missing extra gives a null title.
        bar.setTitle(title);
    }

    @Override
    public void initialize() {
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public String getPageName() {
        return "web_view";
    }
}
