package com.pellatra.goodfriendapplication;

import com.marshalchen.common.commonUtils.a.a;
import com.marshalchen.common.commonUtils.b.c;

class StartupRunnable implements Runnable {

	final LauncherActivity activity;

	StartupRunnable(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.runCount = this.activity.getRunCount();
		// A stored count of 0 sends the user to the guide. The count is raised afterwards, so only
		// the first launch sees it.
		if (this.activity.runCount > 0) {
			a.a(this.activity, HomeActivity.class);
			this.activity.finish();
			new com.marshalchen.common.ui.a().a(this.activity);
		} else {
			a.a(this.activity, GuideActivity.class);
			this.activity.finish();
		}
		this.activity.runCount++;
		c.a(this.activity, "runCount", this.activity.runCount);
	}
}
