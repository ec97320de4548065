/*
 * Dialog button listener for CommunityPageActivity; its onClick ignores both the dialog and the
 * pressed button.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final CommunityPageActivity activity;

    NoOpDialogListener(CommunityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //no operation
    }
}
