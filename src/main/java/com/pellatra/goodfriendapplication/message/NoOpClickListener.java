/*
 * Click listener that keeps a reference to the topic activity but ignores every click.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final SingleTopicActivity activity;

	NoOpClickListener(SingleTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	}
}
