package com.pellatra.goodfriendapplication.login2;

import android.view.View;

import com.marshalchen.common.commonUtils.logUtils.a;

final class SnackbarClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        a.a("  snackbar.setOnClickListener ");
    }
}
