/*
 * Appends the next page of circle replies to the existing adapter. A success adds the page's items
 * and ends the load-more state. A result code of 10 stops load-more and adds the
 * common_list_footer_last footer. A transport failure also calls setLoadMoreSuccess().
 */
package com.pellatra.goodfriendapplication.comment;

import android.view.LayoutInflater;
import android.view.View;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CircleReplyComments;

class CircleReplyLoadMoreCallback extends ResponseCallback {
    final CircleCommentActivity activity;
    CircleReplyLoadMoreCallback(CircleCommentActivity activity,boolean isSend){
        super(isSend);
        this.activity=activity;
    }
    @Override
    public void onSuccess(String content) {
        ApiResponse r = new ApiResponse(content);
        if (r.isSuccess()) {
            CircleReplyComments.Response data = r.parseData(CircleReplyComments.Response.class);
            // With no adapter yet, the page is dropped and the load-more state is left unchanged.
            if (activity.adapter != null) {
                activity.adapter.getItems().addAll(data.list);
                activity.adapter.notifyDataSetChanged();
                activity.replyList.setLoadMoreSuccess();
            }
        } else {
            // Only code 10 ends paging. Any other non-success result leaves the load-more state
            // unchanged.
            if (r.getResult() == 10) {
                activity.replyList.stopLoadMore();
                View footer = LayoutInflater.from(GFApplication.getContext()).inflate(R.layout.common_list_footer_last, null);
                activity.replyList.addFooterView(footer);
            }
        }
    }

    @Override
    public void onFailure(String error) {
        // A transport failure ends the load-more state the same way a success does, but adds no
        // items and no footer.
        activity.replyList.setLoadMoreSuccess();
    }
}
