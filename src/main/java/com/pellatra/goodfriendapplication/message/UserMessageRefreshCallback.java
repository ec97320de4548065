/*
 * Completes a refresh of the user message list. Both outcomes hide the progress bar. An API
 * success swaps in the parsed list as the adapter's messages, notifies the adapter and reports
 * refresh success. A transport failure or an API error reports refresh failure.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.MsgList;

class UserMessageRefreshCallback extends ResponseCallback {

    final UserMessageFragment fragment;

    UserMessageRefreshCallback(UserMessageFragment fragment, boolean isSend) {
        super(isSend);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String body) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.listView.setRefreshFail();
    }

    @Override
    public void onSuccess(String body) {
        fragment.progressBar.setVisibility(View.GONE);

        ApiResponse response = new ApiResponse(body);
        if (response.isSuccess()) {
            MsgList.Response data = response.parseData(MsgList.Response.class);
            // This list becomes the one UserMessageLoadMoreCallback later appends to through
            // getMessages, so paging grows it in place.
            fragment.adapter.setMessages(data.list);
            fragment.adapter.notifyDataSetChanged();
            fragment.listView.setRefreshSuccess();
            // startLoadMore() is called only for a full page: 10 or more messages call it, 9 do not.
            if (data.list.size() >= 10) {
                fragment.listView.startLoadMore();
            }
        } else {
            fragment.listView.setRefreshFail();
        }
    }
}
