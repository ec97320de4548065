package com.pellatra.goodfriendapplication.message;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.marshalchen.common.ui.ToastUtil;

class MessageDetailsReplyCallback extends ResponseCallback {
    final MessageDetailsActivity activity;

    MessageDetailsReplyCallback(MessageDetailsActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        ApiResponse response = new ApiResponse(body);
        if (response.isSuccess()) {
            // Only on API success does ToastUtil.show get the success text and the screen close. Errors
            // leave the screen open without a notice.
            ToastUtil.show(activity, "评论成功");
            activity.onBackPressed();
        }


    }
}
