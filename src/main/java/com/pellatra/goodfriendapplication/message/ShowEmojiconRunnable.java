/*
 * Runnable that reveals SingleTopicActivity's emojiconContainer and reads the activity's fields
 * only when it runs, so the latest keyboardHeight is used.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

class ShowEmojiconRunnable implements Runnable {
	final SingleTopicActivity activity;

	ShowEmojiconRunnable(SingleTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The panel takes the measured keyboard height once one exists.
		if (activity.keyboardHeight > 0)
			activity.emojiconContainer.getLayoutParams().height = activity.keyboardHeight;
		activity.emojiconContainer.setVisibility(View.VISIBLE);
	}
}
