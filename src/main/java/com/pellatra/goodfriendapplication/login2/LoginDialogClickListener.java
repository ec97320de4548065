/*
 * Handles the button of the login prompt built by CommonUtil.showLoginDialog. On click it passes
 * the context kept when the dialog was built, together with LoginActivity, to
 * BasicUtils.sendIntent.
 */
package com.pellatra.goodfriendapplication.login2;

import android.content.Context;
import android.content.DialogInterface;

import com.pellatra.goodfriendapplication.login.LoginActivity;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

/** 前往登录页面 */
final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final Context context;

    LoginDialogClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        BasicUtils.sendIntent(context, LoginActivity.class);
    }
}
