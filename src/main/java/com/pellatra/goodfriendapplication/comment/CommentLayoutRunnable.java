package com.pellatra.goodfriendapplication.comment;

import android.view.View;

/**
 * Sizes and shows the emoji panel from pendingCount.
 */
class CommentLayoutRunnable implements Runnable {
    final CommentActivity activity;
    CommentLayoutRunnable(CommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // A pendingCount of 0 keeps the current height. The panel is still shown.
        if (activity.pendingCount > 0) {
            activity.emojiconContainer.getLayoutParams().height = activity.pendingCount;
        }
        activity.emojiconContainer.setVisibility(View.VISIBLE);
    }
}
