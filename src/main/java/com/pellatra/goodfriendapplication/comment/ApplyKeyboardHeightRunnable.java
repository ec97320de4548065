package com.pellatra.goodfriendapplication.comment;

import android.view.View;

/**
 * Sizes and shows the emoji panel using the keyboard height recorded by the layout listener.
 */
class ApplyKeyboardHeightRunnable implements Runnable {
    final CircleCommentActivity activity;
    ApplyKeyboardHeightRunnable(CircleCommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // A keyboardHeight of 0 leaves the panel's current height as it is. The panel is still made
        // visible.
        if (activity.keyboardHeight > 0) {
            activity.emojiconContainer.getLayoutParams().height = activity.keyboardHeight;
        }
        activity.emojiconContainer.setVisibility(View.VISIBLE);
    }
}
