package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;

class ShowHeaderRunnable implements Runnable {
    final GroupActivity activity;

    ShowHeaderRunnable(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    @Override
    public void run() {
        // With no positive spare the container keeps its layout height.
        if (this.activity.spare > 0) {
            this.activity.emojiconContainer.getLayoutParams().height = this.activity.spare;
        }
        this.activity.emojiconContainer.setVisibility(View.VISIBLE);
    }
}
