/*
 * Settings screen. initialize binds the views, creates the version requester and shows the cache
 * size. initListeners wires five rows: update check, cache clearing after confirmation, the
 * service agreement web page, the about page and font size. An update check shows a loading
 * indicator around a network request and then shows either an UpdateDialog that opens the download
 * link in a browser chooser or a toast. Clearing the cache resets the label at once, and
 * cacheHandler recomputes it when a message arrives.
 */
package com.pelnevel.android.lyyd.report.modules;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnevel.android.lyyd.base.base.BaseActivityEx;
import com.pelnevel.android.lyyd.base.route.Routes;
import com.pelnevel.android.lyyd.base.widget.UpdateDialog;
import com.pelnevel.android.lyyd.report.R;
import com.pelnevel.android.lyyd.report.baseapp.common.constant.normalconstant.path.AppPaths;
import com.pelnevel.android.lyyd.report.baseapp.common.util.analytics.Analytics;
import com.pelnevel.android.lyyd.report.baseapp.common.util.datautil.netutil.ResponseCallback;
import com.pelnevel.android.lyyd.report.baseapp.work.multimodule.weiget.LoadingDialog;
import com.pelnevel.android.lyyd.report.baselibrary.framework.common.activity.TitleBar;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.CacheUtils;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.LoadingUtils;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.Logger;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.UrlUtils;
import com.pelnevel.android.lyyd.report.baselibrary.framework.widget.dialog.ConfirmDialog;
import com.pelnevel.android.lyyd.report.baselibrary.framework.widget.dialog.DialogCallback;
import com.pelnevel.android.report.mobile_campus.module.my.entity.NewestVersioin;
import com.pelnevel.android.report.mobile_campus.module.my.model.SettingModel;
import com.pelnevel.android.report.mobile_campus.module.my.view.FontSizeSettingActivity;
import com.nostra13.universalimageloader.utils.L;

public class NewSettingActivity extends BaseActivityEx {

    private TextView updateView;
    private LinearLayout cleanCacheView;
    private TextView cacheSizeView;
    private TextView feedbackView;
    private LinearLayout aboutAppView;
    private TextView versionNameView;
    private LinearLayout fontSizeView;
    /**
     * Created in initialize and used by checkUpdate, so update checks rely on initialize having
     * run.
     */
    private SettingModel versionRequester;
    private LoadingDialog progressDialog;
    /**
     * Keeps the latest update dialog so onDestroy can dismiss it.
     */
    private UpdateDialog updateDialog;

    @Override
    public void setupToolbar(TitleBar bar) {
        bar.setTitle(context
                .getResources().getString(
                        R.string.mobile_campus_my_setting));

    }

    @Override
    public boolean parseIntent(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mobile_campus_activity_setting;
    }

    @Override
    public void initialize() {

        // Views must be bound before the cache label is set below and before initListeners
        // attaches click handlers.
        bindViews();
        //获取最新版本号
        versionRequester = new SettingModel();

        // Clears the window background drawable.
        getWindow().setBackgroundDrawable(null);

        // 获取缓存大小
        double kilobytes = Math.round(CacheUtils.getSize(AppPaths.getCacheDir()));
        // The rounded CacheUtils.getSize value is treated as kilobytes. For example, 2048 gives
        // 2.0 and shows "2MB". Exactly 1024 gives 1.0, which is not greater than 1, so it shows
        // "1024.0KB".
        double megabytes = kilobytes / 1024;
        if (megabytes > 1) {
            cacheSizeView.setText(Math.round(megabytes) + "MB");
        } else {
            // Concatenating a double adds one decimal place, e.g. "512.0KB".
            cacheSizeView.setText(kilobytes + "KB");
        }

        // The version label is the fixed text "V2.0".
        versionNameView.setText("V" + "2.0");
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        updateView = findViewById(R.id.update);
        cleanCacheView = findViewById(R.id.clean_cache);
        cacheSizeView = findViewById(R.id.cachesize);
        feedbackView = findViewById(R.id.feedback);
        aboutAppView = findViewById(R.id.about_app_btn);
        versionNameView = findViewById(R.id.version_name);
        fontSizeView = findViewById(R.id.font_size);

        //设置app名称
        TextView about_app_name = findViewById(R.id.about_app_name);
        // Checked for null, so a layout without this view still works.
        if (about_app_name != null) {
            about_app_name.setText("关于" + getString(R.string.app_name));
        }
    }

    @Override
    public void initListeners() {
        updateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records the analytics event before the request starts.
                Analytics.onEvent(context, "set_app_click_check_update");
                checkUpdate();
            }
        });

        cleanCacheView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clearing runs only after the user confirms in the dialog.
                new ConfirmDialog(context, getString(R.string.clear_cache_tips), new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Resets the label before clearing finishes; cacheHandler shows the real
                        // size afterwards.
                        cacheSizeView.setText("0.0KB");
                        // cacheHandler receives the completion message and acts only when what is
                        // 0.
                        CacheUtils.clear(AppPaths.getCacheDir(), cacheHandler);
                    }
                }
                ).show();
            }
        });


        feedbackView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The title and URL go to the WEB_VIEW route under these keys and point to a
                // bundled asset page.
                bundle.putString("navigationBarTitle", "服务协议");
                bundle.putString("url", "file:///android_asset/disclaimer.html");
                navigateTo(context, Routes.WEB_VIEW, bundle);
            }
        });

        aboutAppView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The about route needs no extras.
                navigateTo(context, Routes.ABOUT_APP, null);
            }
        });

        fontSizeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started directly with an explicit Intent rather than through a route.
                startActivity(new Intent(context, FontSizeSettingActivity.class));
            }
        });
    }

    /**
     * 检测更新
     */
    private void checkUpdate() {
        // Builds the callback and executes the request with context. onStart shows the loading
        // indicator, and onFinish dismisses it.
        versionRequester.checkNewestVersion(new ResponseCallback<NewestVersioin>(NewestVersioin.class) {
            @Override
            public void onStart(Object tag) {
                LoadingUtils.show(context, false);
            }

            @Override
            public void onSuccess(String flag, String code, String apiName, NewestVersioin newest, Object tag) {
                // A non-empty url means an update exists. Otherwise the server message is shown,
                // or a default "latest version" toast.
                if (!TextUtils.isEmpty(newest.url)) {
                    // Each check that finds an update creates a new dialog and replaces the stored
                    // reference.
                    updateDialog = new UpdateDialog(context, new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // The link is validated only when the user confirms; an invalid link
                            // is just logged.
                            if (UrlUtils.isValidUrl(newest.url)) {
                                final Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri uri = Uri.parse(newest.url);
                                intent.setData(uri);
                                // resolveActivity returns null when no installed app handles VIEW
                                // for this URI, so the else branch asks the user to install a
                                // browser.
                                if (intent.resolveActivity(context.getPackageManager()) != null) {
                                    L.d("componentName = " + intent.resolveActivity(context.getPackageManager()).getClassName());
                                    // A chooser lets the user pick which browser opens the link.
                                    context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                } else {
                                    Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Logger.d(NewSettingActivity.class, "无效更新链接：" + newest.url);
                            }
                        }
                    });
                    updateDialog.setTitleText("发现新版本，是否更新？");
                    updateDialog.setContentText(newest.msg);
                    updateDialog.show();
                } else {
                    if (!TextUtils.isEmpty(newest.msg)) {
                        // The server's message is preferred over the default text.
                        showToast(newest.msg);
                    } else {
                        showToast("已经是最新版本");
                    }
                }
            }

            @Override
            public void onFinish(Object tag) {
                LoadingUtils.dismiss();
            }

            @Override
            public void onFailure(String flag, String errorCode, String errorMsg, Object tag) {
                // Only the error code is passed to showError; errorMsg is not shown.
                showError(errorCode);
            }
        }).execute(context);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the thread
     * constructing the activity, so cacheSizeView is updated on that thread.
     */
    private Handler cacheHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Uses the same KB/MB formula as initialize.
            if (msg.what == 0) {
                double kilobytes = Math.round(CacheUtils.getSize(AppPaths.getCacheDir()));
                double megabytes = kilobytes / 1024;
                if (megabytes > 1) {
                    cacheSizeView.setText(Math.round(megabytes) + "MB");
                } else {
                    cacheSizeView.setText(kilobytes + "KB");
                }
            }
        }
    };

    @Override
    public String getPageName() {
        // No page name is reported.
        return null;
    }

    @Override
    protected void onDestroy() {
        // 销毁进度条对话框
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Dismissing open dialogs before the activity is destroyed keeps their windows from
        // outliving it.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        super.onDestroy();
    }

}
