/*
 * Starts AccountActivity from the home activity each time it runs, using an explicit intent with
 * no extras.
 */
package com.pellatra.goodfriendapplication;

import android.content.Intent;

import com.pellatra.goodfriendapplication.account.AccountActivity;

class OpenAccountRunnable implements Runnable {

	final HomeActivity activity;

	OpenAccountRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final Intent intent = new Intent(activity, AccountActivity.class);
		activity.startActivity(intent);
	}
}
