package com.pellatra.goodfriendapplication.message;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.marshalchen.common.ui.ToastUtil;

class MessageDetailsCommentCallback extends ResponseCallback {
    final MessageDetailsActivity activity;

    MessageDetailsCommentCallback(MessageDetailsActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        ApiResponse result = new ApiResponse(body);
        if (result.isSuccess()) {
            // Only on API success does ToastUtil.show get the success text and the screen close. Errors
            // leave the screen open without a notice.
            ToastUtil.show(activity, "评论成功");
            activity.onBackPressed();
        }
    }
}
