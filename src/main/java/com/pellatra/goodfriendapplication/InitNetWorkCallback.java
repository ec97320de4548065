package com.pellatra.goodfriendapplication;

import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.InitNetWork;
import com.marshalchen.common.commonUtils.logUtils.Logs;

class InitNetWorkCallback extends ResponseCallback {

	final LauncherActivity activity;

	InitNetWorkCallback(LauncherActivity activity, boolean showDialog) {
		super(showDialog);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		ApiResponse response = new ApiResponse(data);
		// Failed responses change nothing. back_host is stored in ArticleCategories.icon, and
		// server_status is only logged.
		if (response.isSuccess()) {
			InitNetWork.Response response2 = response
					.parseData(InitNetWork.Response.class);
			ArticleCategories.getInstance().icon = response2.back_host;
			Logs.d("response.server_status="
					+ response2.server_status);
		}
	}
}
