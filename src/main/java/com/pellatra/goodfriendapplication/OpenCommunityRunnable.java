/*
 * Lets the home activity open the community screen later through a Runnable. It holds only the
 * activity, and each run launches the screen again.
 */
package com.pellatra.goodfriendapplication;

import com.pellatra.goodfriendapplication.bbs.CommunityActivity;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

/**
 * run() passes CommunityActivity to BasicUtils.sendIntent with the home activity.
 */
class OpenCommunityRunnable implements Runnable {
	final HomeActivity activity;

	OpenCommunityRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		BasicUtils.sendIntent(activity,
				CommunityActivity.class);
	}
}
