/*
 * Alert dialog with a message and two buttons: the positive one calls the callback, the negative
 * one only dismisses, as AlertDialog buttons do.
 */
package com.pelnevel.android.lyyd.report.baselibrary.framework.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, String message, final DialogCallback callback) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> callback.onConfirm());
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }
}
