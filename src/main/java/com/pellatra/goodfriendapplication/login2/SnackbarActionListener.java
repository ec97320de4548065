package com.pellatra.goodfriendapplication.login2;

import android.content.Context;

import com.nispok.snackbar.Snackbar;

final class SnackbarActionListener implements com.nispok.snackbar.listeners.ActionClickListener {
    final Context context;

    SnackbarActionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onActionClicked(Snackbar snackbar) {
        DeviceInfo.openNetworkSettings(context);
    }
}
