/*
 * Shows the activity's emoji container. When keyboardHeight is positive, the container's layout
 * height is set to it first; at 0 or below, the container keeps its current height.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

class MessageDetailsLayoutRunnable implements Runnable {
    final MessageDetailsActivity activity;

    MessageDetailsLayoutRunnable(MessageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.keyboardHeight > 0) {
            activity.emojiconContainer.getLayoutParams().height = activity.keyboardHeight;
        }
        activity.emojiconContainer.setVisibility(View.VISIBLE);
    }
}
