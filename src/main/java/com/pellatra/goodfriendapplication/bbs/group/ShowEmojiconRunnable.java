/*
 * Runnable that reveals GroupActivity's emojiconContainer and reads the activity's keyboardHeight
 * and container fields only when it runs, so it uses their latest values.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;

class ShowEmojiconRunnable implements Runnable {
    final GroupActivity activity;

    ShowEmojiconRunnable(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    @Override
    public void run() {
        // With no positive keyboardHeight the container keeps its layout height.
        if (this.activity.keyboardHeight > 0) {
            this.activity.emojiconContainer.getLayoutParams().height = this.activity.keyboardHeight;
        }
        this.activity.emojiconContainer.setVisibility(View.VISIBLE);
    }
}
