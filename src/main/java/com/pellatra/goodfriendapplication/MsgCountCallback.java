package com.pellatra.goodfriendapplication;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.MsgCount;

class MsgCountCallback extends ResponseCallback {

	final HomeActivity activity;

	MsgCountCallback(HomeActivity activity, boolean showDialog) {
		super(showDialog);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		ApiResponse response = new ApiResponse(data);
		if (response.isSuccess()) {
			MsgCount.Response data_ = response
					.parseData(MsgCount.Response.class);
			// A positive count is written into the badge and show() is called. Zero or a negative
			// count calls hide() instead.
			if (data_.count > 0) {
				activity.msgBadge.setText("" + data_.count);
				activity.msgBadge.show();
			} else {
				activity.msgBadge.hide();
			}
		}
	}
}
