package com.pellatra.goodfriendapplication;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

/**
 * run() passes BackgroundActivity to BasicUtils.sendIntent with the home activity.
 */
class OpenBackgroundRunnable implements Runnable {

	final HomeActivity activity;

	OpenBackgroundRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		BasicUtils.sendIntent(activity,
				BackgroundActivity.class);
	}
}
