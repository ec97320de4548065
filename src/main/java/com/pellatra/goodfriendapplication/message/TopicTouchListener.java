/*
 * Hides the comment input as soon as a move gesture reaches the view. Returning false leaves the
 * touch to the view's normal handling.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.MotionEvent;
import android.view.View;

class TopicTouchListener implements View.OnTouchListener {
	final SingleTopicActivity activity;

	TopicTouchListener(SingleTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE)
			activity.hideCommentInput();
		return false;
	}
}
