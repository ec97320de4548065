/*
 * Runs once after the launcher's delay. It reads the stored run count and opens the home screen
 * when the count is above zero, or the guide otherwise. It then closes the launcher and saves the
 * count plus one.
 */
package com.pellatra.goodfriendapplication;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.ui.ActivityAnimator;

class StartupRunnable implements Runnable {

	final LauncherActivity activity;

	StartupRunnable(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.runCount = this.activity.getRunCount();
		if (this.activity.runCount > 0) {
			BasicUtils.sendIntent(this.activity, HomeActivity.class);
			this.activity.finish();
			new ActivityAnimator().fadeAnimation(this.activity);
		} else {
			BasicUtils.sendIntent(this.activity, GuideActivity.class);
			this.activity.finish();
		}
		// The count is saved after the switch, so the guide shows only while the stored count is 0
		// or below.
		this.activity.runCount++;
		PreferencesUtils.putInt(this.activity, "runCount", this.activity.runCount);
	}
}
