/*
 * Reports the result of a profile save with a toast, one message for a successful reply and
 * another for any other reply, using the application context so that no activity is needed.
 */
package com.pellatra.goodfriendapplication.network;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.marshalchen.common.ui.ToastUtil;

class UserInfoSaveCallback extends ResponseCallback {

    final ApiClient apiClient;


    UserInfoSaveCallback(ApiClient apiClient, boolean isSend) {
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
            ToastUtil.show(GFApplication.getContext(), "资料保存成功");
        } else {
            ToastUtil.show(GFApplication.getContext(), "资料保存失败");
        }
    }
}
