/*
 * Completes a load-more request for the user message list. On an API success the parsed page is
 * appended to the adapter's existing list, the adapter is notified, and load-more success is
 * reported. An API error stops load-more.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.MsgList;

class UserMessageLoadMoreCallback extends ResponseCallback {

    final UserMessageFragment fragment;

    UserMessageLoadMoreCallback(UserMessageFragment fragment, boolean isSend) {
        super(isSend);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String body) {
        // A transport failure calls setLoadMoreSuccess(), the same as a successful page does, while an API error
        // calls stopLoadMore().
        fragment.listView.setLoadMoreSuccess();
    }

    @Override
    public void onSuccess(String body) {
        // The progress bar is hidden only here; onFailure does not touch it.
        fragment.progressBar.setVisibility(View.GONE);


        ApiResponse response = new ApiResponse(body);
        if (response.isSuccess()) {
            MsgList.Response data = response.parseData(MsgList.Response.class);
            // addAll writes into the list last given to setMessages, so a refresh must have stored
            // a non-null, mutable list first.
            fragment.adapter.getMessages().addAll(data.list);
            fragment.adapter.notifyDataSetChanged();
            fragment.listView.setLoadMoreSuccess();
        } else {
            fragment.listView.stopLoadMore();
        }
    }
}
