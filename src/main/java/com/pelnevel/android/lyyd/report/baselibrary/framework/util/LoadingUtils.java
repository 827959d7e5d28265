/*
 * Keeps at most one progress dialog: show dismisses any previous one first, and dismiss does
 * nothing when none is open.
 */
package com.pelnevel.android.lyyd.report.baselibrary.framework.util;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingUtils {
    private static ProgressDialog dialog;

    public static void show(Context context, boolean cancelable) {
        dismiss();
        dialog = ProgressDialog.show(context, null, "加载中…", true, cancelable);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
