/*
 * Handles the action label of the network-error snackbar built in CommonUtil by passing the stored
 * context to DeviceInfo.openNetworkSettings.
 */
package com.pellatra.goodfriendapplication.login2;

import android.content.Context;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.listeners.ActionClickListener;

final class SnackbarActionListener implements ActionClickListener {
    final Context context;

    SnackbarActionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onActionClicked(Snackbar snackbar) {
        DeviceInfo.openNetworkSettings(context);
    }
}
