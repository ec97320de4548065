/*
 * Handles the background list reply for BackgroundActivity. On success it builds a new
 * BackgroundAdapter over the returned backgrounds, with its selection back at 0, and attaches it
 * to the grid. The adapter is also stored on the activity so that BackgroundItemClickListener can
 * reach it.
 */
package com.pellatra.goodfriendapplication;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.GetBackground;

class BackgroundCallback extends ResponseCallback {

	final BackgroundActivity activity;

	BackgroundCallback(BackgroundActivity activity, boolean isSend) {
		super(isSend);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		ApiResponse response = new ApiResponse(data);
		if (response.isSuccess()) {
			GetBackground.Response resp = response
					.parseData(GetBackground.Response.class);
			activity.adapter = new BackgroundAdapter(activity,
					resp.backgrounds);
			activity.gridView.setAdapter(activity.adapter);
		}
	}
}
