package com.pellatra.goodfriendapplication.message;

import android.view.View;
import android.view.ViewTreeObserver;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;

/**
 * Runs on every layout pass and records the last measured height difference into keyboardHeight.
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
		int heightDifference = BasicUiUtils.getScreenHeight(activity) - BasicUiUtils.getStatusBarHeight(activity)
				- rootView.getHeight();
		// Differences of 100 or less are ignored, so keyboardHeight keeps the last larger value.
		if (heightDifference > 100)
			activity.keyboardHeight = heightDifference;
	}
}
