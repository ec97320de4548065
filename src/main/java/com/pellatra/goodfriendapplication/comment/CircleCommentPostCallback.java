/*
 * Handles the server's reply to posting a circle comment. A success result shows a toast and
 * leaves the screen through onBackPressed(). Any other result does nothing visible, and the user
 * stays on the screen with the input as it was.
 */
package com.pellatra.goodfriendapplication.comment;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.marshalchen.common.ui.ToastUtil;

class CircleCommentPostCallback extends ResponseCallback {
    final CircleCommentActivity activity;
    CircleCommentPostCallback(CircleCommentActivity activity,boolean isSend){
        super(isSend);
        this.activity=activity;
    }
    @Override
    public void onSuccess(String content) {
        ApiResponse r = new ApiResponse(content);
        if (r.isSuccess()) {
            ToastUtil.show(activity, "评论成功");
            activity.onBackPressed();
        }
    }
}
