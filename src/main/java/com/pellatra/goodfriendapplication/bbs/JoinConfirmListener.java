/*
 * Forwards a dialog click to CommunityPageActivity.joinAction without reading the dialog or the
 * which index, so only the button it is attached to decides when joining runs.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.content.DialogInterface;

/**
 * Dialog button handler that calls joinAction, whichever button is pressed.
 */
class JoinConfirmListener implements DialogInterface.OnClickListener {
    final CommunityPageActivity activity;

    JoinConfirmListener(CommunityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.joinAction();
    }
}
