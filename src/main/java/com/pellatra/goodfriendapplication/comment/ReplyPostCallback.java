/*
 * Handles the server's answer to a reply sent from CommentDetailsActivity. ApiResponse parses the
 * text, and only a successful result clears the input, shows a toast, hides the keyboard and
 * refreshes the list.
 */
package com.pellatra.goodfriendapplication.comment;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.marshalchen.common.ui.ToastUtil;

class ReplyPostCallback extends ResponseCallback {
    final CommentDetailsActivity activity;

    ReplyPostCallback(CommentDetailsActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseInfo) {
        ApiResponse response = new ApiResponse(responseInfo);
        // On failure nothing is touched, so the typed reply stays in the input for another try.
        if (!response.isSuccess()) return;

        activity.inputEdit.setText("");

        ToastUtil.show(GFApplication.getContext(), "回帖成功");

        AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
        activity.listView.refresh();
    }
}
