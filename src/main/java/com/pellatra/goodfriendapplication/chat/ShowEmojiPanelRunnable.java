/*
 * Runnable that reveals ChatActivity's emojiPanel and reads the activity's keyboardHeight and
 * emojiPanel fields when it runs, so both must be set by then.
 */
package com.pellatra.goodfriendapplication.chat;

import android.view.View;

class ShowEmojiPanelRunnable implements Runnable {
    final ChatActivity activity;

    ShowEmojiPanelRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override   public void run() {
        // Uses the keyboard height only once it is above zero. Otherwise the panel keeps its
        // current height.
        if (activity. keyboardHeight > 0) {
            activity.emojiPanel.getLayoutParams().height = activity. keyboardHeight;
        }
        activity.emojiPanel.setVisibility(View.VISIBLE);
    }
}
