package com.pellatra.goodfriendapplication;

import com.marshalchen.common.commonUtils.a.a;

/**
 * run() passes BackgroundActivity to a.a with the home activity.
 */
class OpenBackgroundRunnable implements Runnable {

	final HomeActivity activity;

	OpenBackgroundRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		a.a(activity,
				BackgroundActivity.class);
	}
}
