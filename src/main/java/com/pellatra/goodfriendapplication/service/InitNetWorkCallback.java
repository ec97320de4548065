/*
 * Handles the reply to the InitNetWork request posted by AppService. On a result code of 1 it
 * parses the data into InitNetWork.Response, stores its back_host in the shared ArticleCategories
 * instance and logs the server status. Any other reply is ignored.
 */
package com.pellatra.goodfriendapplication.service;

import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.InitNetWork;
import com.marshalchen.common.commonUtils.logUtils.Logs;

class InitNetWorkCallback extends ResponseCallback {

    final AppService appService;

    InitNetWorkCallback(AppService appService, boolean isSend) {
        super(isSend);
        this.appService = appService;
    }

    @Override
    public void onSuccess(String response) {
        ApiResponse res = new ApiResponse(response);
        // A relogin code (10) or an unparseable reply leaves backHost unchanged.
        if (res.isSuccess()) {
            InitNetWork.Response initNetWork = res.parseData(InitNetWork.Response.class);
            // The host goes into the backHost field of ArticleCategories.
            ArticleCategories.getInstance().backHost = initNetWork.back_host;

            Logs.d("response.server_status="+initNetWork.server_status);
        }

    }
}
