/*
 * Persists a single SchoolEntity as JSON under the key school, in a private preferences file of
 * the same name; each save replaces the earlier value.
 */
package com.pelnevel.android.lyyd.report.baseapp.common.util.datautil.storage.school;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnevel.android.lyyd.report.baseapp.work.multimodule.entity.SchoolEntity;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.AppUtils;
import com.pelnevel.android.lyyd.report.baselibrary.framework.util.JsonUtils;

public class SchoolConfigStore {
    private static final String SCHOOL = "school";

    public static void save(SchoolEntity school) {
        preferences().edit().putString(SCHOOL, JsonUtils.toJson(school)).apply();
    }

    public static SchoolEntity get() {
        // With nothing saved the stored string is null, and Gson returns null for null input, so
        // callers get null.
        return JsonUtils.fromJson(preferences().getString(SCHOOL, null), SchoolEntity.class);
    }

    private static SharedPreferences preferences() {
        return AppUtils.getContext().getSharedPreferences(SCHOOL, Context.MODE_PRIVATE);
    }
}
