/*
 * Handles the exit dialog's button by calling onBackPressed on the stored Activity, so the press
 * acts exactly like the Back key on that screen.
 */
package com.pellatra.goodfriendapplication.login2;

import android.app.Activity;
import android.content.DialogInterface;

/** 退出对话框的按钮回调 */
final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    ExitDialogClickListener(Activity context) {
        this.activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onBackPressed();
    }
}
