/*
 * Handles taps on the body of the network-error snackbar, and only writes a debug log line.
 */
package com.pellatra.goodfriendapplication.login2;

import android.view.View;

import com.marshalchen.common.commonUtils.logUtils.Logs;

final class SnackbarClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Logs.d("  snackbar.setOnClickListener ");
    }
}
