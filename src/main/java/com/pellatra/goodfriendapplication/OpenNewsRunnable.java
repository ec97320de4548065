/*
 * Starts NewsActivity from the home activity whenever it runs, using an explicit intent with no
 * extras.
 */
package com.pellatra.goodfriendapplication;

import android.content.Intent;

import com.pellatra.goodfriendapplication.news.NewsActivity;

class OpenNewsRunnable implements Runnable {

	final HomeActivity activity;

	OpenNewsRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final Intent intent = new Intent(activity, NewsActivity.class);
		activity.startActivity(intent);
	}
}
