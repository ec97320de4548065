package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;

/**
 * Shows the emoji panel, sized to the last measured keyboard height when one is known.
 */
class ShowPostingRunnable implements Runnable {
    final PostingActivity activity;

    ShowPostingRunnable(PostingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A keyboardHeight of 0 means no height has been stored yet, so the panel keeps its layout
        // height.
        if (activity.keyboardHeight > 0) {
            activity.emojiconContainer.getLayoutParams().height = activity.keyboardHeight;
        }
        activity.emojiconContainer.setVisibility(View.VISIBLE);
    }
}
