/*
 * Toggles the topic's content text between three and twenty visible lines, using the expand
 * label's current text as the only record of which state is active.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

class ExpandTextClickListener implements View.OnClickListener {
	final SingleTopicActivity activity;

	ExpandTextClickListener(SingleTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.expandText.getText().toString()
				.equals("查看全文")) {
			activity.contentText.setMaxLines(20);
			activity.expandText.setText("收起");
			return;
		}
		activity.contentText.setMaxLines(3);
		activity.expandText.setText("查看全文");
	}
}
