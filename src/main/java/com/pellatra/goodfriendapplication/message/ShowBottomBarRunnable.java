package com.pellatra.goodfriendapplication.message;

class ShowBottomBarRunnable implements Runnable {
	final SingleTopicActivity activity;

	ShowBottomBarRunnable(SingleTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The panel takes the measured keyboard height once one exists.
		if (activity.replyLimit > 0)
			activity.emojiconContainer.getLayoutParams().height = activity.replyLimit;
		activity.emojiconContainer.setVisibility(0);
	}
}
