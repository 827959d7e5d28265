/*
 * Confirmation dialog whose title and message are filled in after construction; confirming runs
 * the callback through ConfirmDialog's positive button.
 */
package com.pelnevel.android.lyyd.base.widget;

import android.content.Context;

import com.pelnevel.android.lyyd.report.baselibrary.framework.widget.dialog.ConfirmDialog;
import com.pelnevel.android.lyyd.report.baselibrary.framework.widget.dialog.DialogCallback;

public class UpdateDialog extends ConfirmDialog {

    public UpdateDialog(Context context, DialogCallback callback) {
        // No message is given here; setContentText supplies it later.
        super(context, null, callback);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setContentText(String content) {
        setMessage(content);
    }
}
