/*
 * Handles the upload-token reply. On success it parses the uptoken and keeps it in two places: in
 * the ArticleCategories singleton for the current run, and in preferences under "uploadToken" for
 * later runs. A reply that is not successful leaves both unchanged and shows no message.
 */
package com.pellatra.goodfriendapplication.network;

import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.QNUptoken;

/**
 * 描述：qiniu Upload Token
 */
class UploadTokenCallback extends ResponseCallback {

    final ApiClient apiClient;

    UploadTokenCallback(ApiClient apiClient, boolean isSend) {
        super(isSend);
        this.apiClient = apiClient;
    }

    /**
     * 返回结果
     */
    @Override
    public void onSuccess(String response) {
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            QNUptoken.Response res = apiResponse.parseData(QNUptoken.Response.class);
            ArticleCategories.getInstance().uploadToken = res.uptoken;
            PreferencesUtils.putString(GFApplication.getContext(), "uploadToken", res.uptoken);
        }
    }
}
