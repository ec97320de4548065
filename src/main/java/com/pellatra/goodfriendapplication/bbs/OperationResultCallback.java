package com.pellatra.goodfriendapplication.bbs;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.marshalchen.common.ui.ToastUtil;

/**
 * Shared result handler. On success it passes "操作成功" to ToastUtil.show; on a failed response it does
 * nothing.
 */
class OperationResultCallback extends ResponseCallback {
    final CommunityPageActivity activity;

    OperationResultCallback(CommunityPageActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseInfo) {
        ApiResponse apiResponse = new ApiResponse(responseInfo);
        if (apiResponse.isSuccess()) {
            ToastUtil.show(activity, "操作成功");
        }
    }
}
