/*
 * Loads the first page of circle replies into the list. The first success builds a
 * CircleReplyAdapter and attaches it, and later successes replace its items. Either way the
 * refresh state is closed with setRefreshSuccess().
 */
package com.pellatra.goodfriendapplication.comment;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CircleReplyComments;

class CircleReplyCallback extends ResponseCallback {
    final CircleCommentActivity activity;
    CircleReplyCallback(CircleCommentActivity activity,boolean isSend){
        super(isSend);
        this.activity=activity;
    }
    @Override
    public void onSuccess(String content) {
        ApiResponse r = new ApiResponse(content);
        if (r.isSuccess()) {
            CircleReplyComments.Response data = r.parseData(CircleReplyComments.Response.class);
            // A null adapter means no page has been shown yet. Only then is load-more started, and
            // only when the page holds 10 or more items: a page of 10 starts it, a page of 9 does
            // not.
            if (activity.adapter == null) {
                activity.adapter = new CircleReplyAdapter();
                activity.adapter.setItems(data.list);
                activity.replyList.setAdapter(activity.adapter);
                if (data.list.size() >= 10)
                    activity.replyList.startLoadMore();
            } else {
                // A reload replaces the whole list, so rows added by load-more are dropped.
                // Load-more is not started again on this path.
                activity.adapter.setItems(data.list);
                activity.adapter.notifyDataSetChanged();
            }
            activity.replyList.setRefreshSuccess();
        }
    }
    /**
     * A transport failure calls setRefreshFail() on the list. A non-success response does not reach this
     * method.
     */
    @Override
    public void onFailure(String error) {
        activity.replyList.setRefreshFail();
    }
}
