package com.pellatra.goodfriendapplication.message;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs on every layout pass and records the last measured height difference into replyLimit.
 */
class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SingleTopicActivity activity;
	final View rootView;

	KeyboardHeightListener(SingleTopicActivity activity,
			View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}

	@Override
	public void onGlobalLayout() {
		int i = com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils.getScreenHeight(activity) - com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils.getStatusBarHeight(activity)
				- rootView.getHeight();
		// Differences of 100 or less are ignored, so replyLimit keeps the last larger value.
		if (i > 100)
			activity.replyLimit = i;
	}
}
