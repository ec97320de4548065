package com.pellatra.goodfriendapplication.message;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.listeners.ActionClickListener;

/**
 * AddFriendCallback passes this to the snackbar. onActionClicked backs out of the callback's
 * activity.
 */
class SnackbarActionListener implements ActionClickListener {
    final AddFriendCallback callback;

    SnackbarActionListener(AddFriendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActionClicked(Snackbar snackbar) {
        callback.activity.onBackPressed();
    }
}
