package com.pellatra.goodfriendapplication.comment;

import android.view.View;

/**
 * Sizes and shows the emoji panel from keyboardHeight.
 */
class CommentLayoutRunnable implements Runnable {
    final CommentActivity activity;
    CommentLayoutRunnable(CommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // A keyboardHeight of 0 keeps the current height. The panel is still shown.
        if (activity.keyboardHeight > 0) {
            activity.emojiconContainer.getLayoutParams().height = activity.keyboardHeight;
        }
        activity.emojiconContainer.setVisibility(View.VISIBLE);
    }
}
