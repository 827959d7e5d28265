/*
 * Screen with no layout that stores a fixed school configuration and then forwards to the app's
 * launch page. parseIntent builds a SchoolEntity with a set server address and ID and saves it
 * through SchoolConfigStore. initialize starts AppConfig.LAUNCH_PAGE and finishes this activity.
 */
package com.pelnevel.android.lyyd.report.config.dispatch;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.pelnevel.android.lyyd.report.baseapp.common.util.datautil.storage.school.SchoolConfigStore;
import com.pelnevel.android.lyyd.report.baseapp.work.multimodule.entity.SchoolEntity;
import com.pelnevel.android.lyyd.report.baselibrary.framework.common.activity.BaseActivity;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.JsonUtils;
import com.pelnevel.android.lyyd.report.config.AppConfig;

/**
 * 调度页面
 */
public class DispatchActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        // Zero means no layout resource is used for this screen.
        return 0;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        configureSchool();
        // Always reports the intent as accepted, after saving the configuration.
        return true;
    }

    /**
     * 配置学校信息
     */
    private void configureSchool() {
        // TextUtils.isEmpty("") is true, so loginUrl is always null here.
        String loginUrl = TextUtils.isEmpty("") ? null : "";

        SchoolEntity school = new SchoolEntity();
        //设置学校服务地址
        school.setSchoolUrl("http://campus.example:8090");
        //学校ID
        school.setSchoolId("JQZY");

        //设置登录地址
        school.setLoginUrl(loginUrl);
        school.setSchoolName("");
        school.setStatus(0);

        // Logs the serialized entity at error level so it shows in filtered logcat output.
        Log.e("输出学校配置信息", JsonUtils.toJson(school));
        //保存学校配置信息
        SchoolConfigStore.save(school);

    }


    @Override
    public void initListeners() {
    }

    @Override
    public void initialize() {
        startNextActivity();
        // Finishing right after starting the next page removes this screen from the back stack.
        finish();
    }


    /**
     * 跳转到下一个页面
     */
    private void startNextActivity() {
        startPage(AppConfig.LAUNCH_PAGE);
    }

    @Override
    public String getPageName() {
        // No page name is reported.
        return null;
    }
}
