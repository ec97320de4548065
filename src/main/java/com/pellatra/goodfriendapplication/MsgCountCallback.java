package com.pellatra.goodfriendapplication;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.MsgCount;

class MsgCountCallback extends ResponseCallback {

	final HomeActivity activity;

	MsgCountCallback(HomeActivity activity, boolean isSend) {
		super(isSend);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		ApiResponse response = new ApiResponse(data);
		if (response.isSuccess()) {
			MsgCount.Response resp = response
					.parseData(MsgCount.Response.class);
			// A positive count is written into the badge and show() is called. Zero or a negative
			// count calls hide() instead.
			if (resp.count > 0) {
				activity.msgBadge.setText("" + resp.count);
				activity.msgBadge.show();
			} else {
				activity.msgBadge.hide();
			}
		}
	}
}
