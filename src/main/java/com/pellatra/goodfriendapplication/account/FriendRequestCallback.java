package com.pellatra.goodfriendapplication.account;

import com.lidroid.xutils.exception.HttpException;
import com.marshalchen.common.ui.ToastUtil;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.AlterFriendById;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;

/**
 * Failures and responses that are not successful show nothing. Only a successful response produces
 * one of the two messages.
 */
class FriendRequestCallback extends ResponseCallback {
	final FriendRequestDialogListener owner;

	FriendRequestCallback(FriendRequestDialogListener owner, boolean isSend) {
		super(isSend);
		this.owner = owner;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(String result) {
		ApiResponse apiResponse = new ApiResponse(result);
		if (apiResponse.isSuccess()) {
			AlterFriendById.Response response = apiResponse.parseData(AlterFriendById.Response.class);
			// Result 1 shows the first message. Any other result shows the second.
			if (response.result == 1) {
				ToastUtil.show(owner.activity, "好友请求发送成功!");
				return;
			} else {
				ToastUtil.show(owner.activity, "好友请求已经发送，请注意系统消息!");
				return;
			}
		}
	}
}
