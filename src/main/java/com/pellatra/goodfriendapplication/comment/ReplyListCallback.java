package com.pellatra.goodfriendapplication.comment;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ReplyComments;

/**
 * Loads replies for one comment, along with its header.
 */
class ReplyListCallback extends ResponseCallback {
    final CommentDetailsActivity activity;
    ReplyListCallback(CommentDetailsActivity activity,boolean isSend){
        super(isSend);
        this.activity=activity;
    }
    @Override
    public void onSuccess(String content) {
        ApiResponse r = new ApiResponse(content);
        if (r.isSuccess()) {
            ReplyComments.Response data = r.parseData(ReplyComments.Response.class);
            // The header is added when the adapter is first created. Later reloads update only
            // the list, and add the header if the list has none yet (a first load that found no
            // replies).
            if (activity.adapter == null) {
                activity.adapter = new ReplyAdapter(data.list);
                activity.listView.setAdapter(activity.adapter);
                activity.addCommentHeader(data.head);
            } else {
                activity.adapter.setItems(data.list);
                activity.adapter.notifyDataSetChanged();
                if (activity.listView.getHeaderViewsCount() == 0)
                    activity.addCommentHeader(data.head);
            }
            // The size check of 10 or more runs on every successful load.
            if (data.list.size() >= 10)
                activity.listView.startLoadMore();
            activity.listView.setRefreshSuccess();
        } else {
            // Result 10 installs an adapter with a null list and shows the failure text. Other
            // non-success codes do nothing.
            if (r.getResult() == 10) {
                // After this the adapter is non-null, so a later success takes the replace branch,
                // which adds the header then.
                activity.adapter = new ReplyAdapter(null);
                activity.listView.setAdapter(activity.adapter);
                activity.listView.setRefreshFail("没有回帖");
            }
        }
    }
}
