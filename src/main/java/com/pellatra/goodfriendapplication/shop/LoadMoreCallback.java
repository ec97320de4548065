/*
 * Handles the answer to ShopActivity.loadMore. A successful page is appended to the adapter's
 * current list and the list view is told loading finished. Result code 10 stops further loading
 * and adds a no-more footer. Other answers and failures only end the load state.
 */
package com.pellatra.goodfriendapplication.shop;

import android.view.LayoutInflater;
import android.view.View;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.SaleinfoList;

class LoadMoreCallback extends ResponseCallback {
    final ShopActivity activity;

    LoadMoreCallback(ShopActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        ApiResponse mApiResponse = new ApiResponse(response);
        if (mApiResponse.isSuccess()) {
            SaleinfoList.Response responseList = mApiResponse.parseData(SaleinfoList.Response.class);
            // Appending to the same list keeps offsets in step, because the next loadMore offset
            // is this list's size. For example, 10 shown plus 10 loaded gives offset 20.
            activity.adapter.getResponse().list.addAll(responseList.list);
            activity.adapter.notifyDataSetChanged();
            activity.listView.setLoadMoreSuccess();
        } else if (mApiResponse.getResult() == 10) {
            activity.listView.stopLoadMore();
            View v = LayoutInflater.from(GFApplication.getContext()).inflate(R.layout.item_nomore, null);
            activity.listView.addFooterView(v);
        } else {
            // Ending the load state without adding data lets a later load-more retry the same
            // offset.
            activity.listView.setLoadMoreSuccess();
        }
    }

    @Override
    public void onFailure(String error) {
        activity.listView.setLoadMoreSuccess();
    }
}
