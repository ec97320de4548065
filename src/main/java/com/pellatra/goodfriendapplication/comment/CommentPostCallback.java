package com.pellatra.goodfriendapplication.comment;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.marshalchen.common.ui.ToastUtil;

/**
 * Handles the result of posting a comment.
 */
class CommentPostCallback extends ResponseCallback {
    final CommentActivity activity;
    CommentPostCallback(CommentActivity activity,boolean isSend){
        super(isSend);
        this.activity=activity;
    }
    @Override
    public void onSuccess(String content) {
        ApiResponse r = new ApiResponse(content);
        // Only a success result shows the message and calls refresh() on the list. A failure leaves the
        // screen unchanged.
        if (r.isSuccess()) {
            ToastUtil.show(GFApplication.getContext(), "评论成功");
            activity.listView.refresh();
        }
    }
}
