/*
 * Handles the next page of article comments. A success appends the page to the adapter and ends
 * the load-more state. Any non-success result stops load-more and adds a last-page footer.
 */
package com.pellatra.goodfriendapplication.comment;

import android.view.LayoutInflater;
import android.view.View;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ArticleComments;

class CommentMoreCallback extends ResponseCallback {
    final CommentActivity activity;
    CommentMoreCallback(CommentActivity activity,boolean isSend){
        super(isSend);
        this.activity=activity;
    }
    @Override
    public void onSuccess(String content) {
        ApiResponse r = new ApiResponse(content);
        if (r.isSuccess()) {
            ArticleComments.Response data = r.parseData(ArticleComments.Response.class);

            // The adapter exists by now, because CommentListCallback starts load-more only after
            // it has created one.
            activity.adapter.getItems().addAll(data.list);
            activity.adapter.notifyDataSetChanged();
            activity.listView.setLoadMoreSuccess();
        } else {
                // Every non-success result takes this branch, not only code 10 as in
                // CircleReplyLoadMoreCallback.
                activity.listView.stopLoadMore();
                View footer = LayoutInflater.from(GFApplication.getContext()).inflate(R.layout.common_list_footer_last, null);
                activity.listView.addFooterView(footer);
        }
    }

    @Override
    public void onFailure(String error) {
        // A transport failure ends the load-more state without adding items or the footer.
        activity.listView.setLoadMoreSuccess();
    }
}
