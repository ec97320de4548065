/*
 * Starts AppMessageActivity from the home activity each time it runs, using an explicit intent
 * that carries no extras or flags.
 */
package com.pellatra.goodfriendapplication;

import android.content.Intent;

import com.pellatra.goodfriendapplication.message.AppMessageActivity;

class OpenAppMessageRunnable implements Runnable {

	final HomeActivity activity;

	OpenAppMessageRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final Intent intent = new Intent(activity, AppMessageActivity.class);
		activity.startActivity(intent);
	}
}
