package com.pellatra.goodfriendapplication.message;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.a.a;

/**
 * AddFriendCallback passes this to the snackbar. a(Snackbar) backs out of the callback's activity.
 */
class SnackbarActionListener implements a {
    final AddFriendCallback callback;

    SnackbarActionListener(AddFriendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Snackbar snackbar) {
        callback.activity.onBackPressed();
    }
}
