package com.pellatra.goodfriendapplication.bbs.group;

class ShowHeaderRunnable implements Runnable {
    final GroupActivity activity;

    ShowHeaderRunnable(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    @Override
    public void run() {
        // With no positive spare the container keeps its layout height. 0 is View.VISIBLE.
        if (this.activity.spare > 0) {
            this.activity.emojiconContainer.getLayoutParams().height = this.activity.spare;
        }
        this.activity.emojiconContainer.setVisibility(0);
    }
}
