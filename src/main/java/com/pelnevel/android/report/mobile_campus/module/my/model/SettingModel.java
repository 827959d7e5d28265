/*
 * Builds the GET request, without running it, that asks the saved school's server for the newest
 * version and sends the installed version name.
 */
package com.pelnevel.android.report.mobile_campus.module.my.model;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pelnevel.android.lyyd.report.baseapp.common.util.datautil.netutil.HttpRequest;
import com.pelnevel.android.lyyd.report.baseapp.common.util.datautil.netutil.ResponseCallback;
import com.pelnevel.android.lyyd.report.baseapp.common.util.datautil.storage.school.SchoolConfigStore;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.AppUtils;
import com.pelnevel.android.report.mobile_campus.module.my.entity.NewestVersioin;

public class SettingModel {

    public HttpRequest<NewestVersioin> checkNewestVersion(ResponseCallback<NewestVersioin> callback) {
        Context context = AppUtils.getContext();
        String versionName;
        try {
            // The lookup is for this app's own package; its checked exception is rethrown
            // unchecked.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return new HttpRequest<>(SchoolConfigStore.get().getSchoolUrl() + "/api/version/newest?version=" + versionName, callback);
    }
}
