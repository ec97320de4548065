/*
 * Sends a praise for the current post and updates the shown count without waiting for the server.
 * A view that is already selected counts as praised, so clicking it again sends nothing.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.PraiseCommon;

class PraiseClickListener implements View.OnClickListener {
	final SingleTopicActivity activity;

	PraiseClickListener(SingleTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.isSelected())
			return;
		PraiseCommon praiseCommon = new PraiseCommon();
		praiseCommon.praisetype = 3;
		praiseCommon.id = activity.postResponse.postid;
		praiseCommon.type = 1;
		ApiClient.getInstance().praise(praiseCommon,
				new PraiseCallback(this, false));
		// The count rises locally right after the request is queued, e.g. a count of 4 shows 5 at
		// once.
		activity.postResponse.praisecount = (1 + activity.postResponse.praisecount);
		activity.praiseCountText.setText(""
				+ activity.postResponse.praisecount);
		activity.postResponse.userpraise = 1;
		view.setSelected(true);
	}
}
