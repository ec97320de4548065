/*
 * Receives the response to the praise request sent by PraiseClickListener, which has already
 * updated the count, so onSuccess parses the result and takes no further action.
 */
package com.pellatra.goodfriendapplication.message;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;

class PraiseCallback extends ResponseCallback {
	final PraiseClickListener owner;

	PraiseCallback(PraiseClickListener owner,
			boolean isSend) {
		super(isSend);
		this.owner = owner;
	}

	@Override
	public void onSuccess(String result) {
		ApiResponse apiResponse = new ApiResponse(result);
		if (apiResponse.isSuccess()) {
		}
	}
}
