/*
 * Handles the response to a load-more request for replies. A success appends the parsed rows to
 * the adapter's list and refreshes the adapter. Result code 10 ends loading with an info footer.
 * Any other result, or a transport failure, marks the list as failed.
 */
package com.pellatra.goodfriendapplication.comment;

import android.view.LayoutInflater;
import android.view.View;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ReplyComments;

class CommentDetailsLoadMoreCallback extends ResponseCallback {
    final CommentDetailsActivity activity;

    CommentDetailsLoadMoreCallback(CommentDetailsActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseInfo) {
        ApiResponse apiResponse = new ApiResponse(responseInfo);
        if (apiResponse.isSuccess()) {
            ReplyComments.Response data = apiResponse.parseData(ReplyComments.Response.class);
            // Appends in place to the list the adapter already holds, so that list must be
            // non-null.
            activity.adapter.getItems().addAll(data.list);
            activity.adapter.notifyDataSetChanged();
            activity.listView.setLoadMoreSuccess();
        } else if (apiResponse.getResult() == 10) {
            // no more replies: stop loading and show the end-of-list footer
            activity.listView.stopLoadMore();
            View footView = LayoutInflater.from(GFApplication.getContext()).inflate(R.layout.footview_info, null);
            // A new footer view is added each time this branch is reached.
            activity.listView.addFooterView(footView);
        } else {
            // any other failure ends the loading, so the end of the list can load again
            activity.listView.setRefreshFail();
        }
    }

    @Override
    public void onFailure(String msg) {
        // A transport failure is handled the same way as an unsuccessful result.
        activity.listView.setRefreshFail();
    }
}
