/*
 * Loads the first page of article comments for CommentActivity. The first success builds a
 * CommentAdapter and attaches it, and later successes replace its items. Each success closes the
 * refresh state. It also starts load-more when the page holds 10 or more comments.
 */
package com.pellatra.goodfriendapplication.comment;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ArticleComments;

class CommentListCallback extends ResponseCallback {
    final CommentActivity activity;
    CommentListCallback(CommentActivity activity,boolean isSend){
        super(isSend);
        this.activity=activity;
    }
    @Override
    public void onSuccess(String content) {
        ApiResponse r = new ApiResponse(content);
        if (r.isSuccess()) {
            ArticleComments.Response data = r.parseData(ArticleComments.Response.class);
            if (activity.adapter == null) {
                activity.adapter = new CommentAdapter(data.list);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setItems(data.list);
                activity.adapter.notifyDataSetChanged();
            }
            activity.listView.setRefreshSuccess();
            // Load-more is started on every success, not only the first. A reload of 12 comments
            // starts it again, and one of 9 does not.
            if (data.list.size() >= 10)
                activity.listView.startLoadMore();
        } else {
            // Both a non-success result and a transport failure call setRefreshFail() on the list.
            activity.listView.setRefreshFail();
        }
    }

    @Override
    public void onFailure(String error) {
        activity.listView.setRefreshFail();
    }
}
