package com.pellatra.goodfriendapplication.account;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.listeners.ActionClickListener;

class SnackbarBackListener implements ActionClickListener {
    final DeleteFriendCallback owner;

    SnackbarBackListener(DeleteFriendCallback owner) {
        this.owner = owner;
    }

    /**
     * Reaches the activity through DeleteFriendCallback's owner and runs its back handling.
     */
    public void onActionClicked(Snackbar snackbar) {
        owner.owner.activity.onBackPressed();
    }
}
