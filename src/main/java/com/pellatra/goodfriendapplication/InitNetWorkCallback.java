/*
 * Handles the reply to the startup request that LauncherActivity.sendInitRequest posts with device
 * and location details. The reply is parsed as an InitNetWork.Response, and only a successful
 * reply touches shared state. The callback keeps no state of its own beyond the launcher
 * reference.
 */
package com.pellatra.goodfriendapplication;

import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.InitNetWork;
import com.marshalchen.common.commonUtils.logUtils.Logs;

class InitNetWorkCallback extends ResponseCallback {

	final LauncherActivity activity;

	InitNetWorkCallback(LauncherActivity activity, boolean isSend) {
		super(isSend);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		ApiResponse response = new ApiResponse(data);
		// Failed responses change nothing. back_host is stored in ArticleCategories.backHost, and
		// server_status is only logged.
		if (response.isSuccess()) {
			InitNetWork.Response resp = response
					.parseData(InitNetWork.Response.class);
			ArticleCategories.getInstance().backHost = resp.back_host;
			Logs.d("response.server_status="
					+ resp.server_status);
		}
	}
}
