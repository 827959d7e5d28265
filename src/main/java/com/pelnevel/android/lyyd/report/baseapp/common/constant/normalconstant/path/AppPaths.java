/*
 * Resolves the application's cache directory through the context held by AppUtils, so
 * AppUtils.init must have run first.
 */
package com.pelnevel.android.lyyd.report.baseapp.common.constant.normalconstant.path;

import com.pelnevel.android.lyyd.report.baselibrary.framework.util.AppUtils;

import java.io.File;

public class AppPaths {

    public static File getCacheDir() {
        return AppUtils.getContext().getCacheDir();
    }
}
