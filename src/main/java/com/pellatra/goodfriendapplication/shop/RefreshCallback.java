/*
 * Handles the answer to ShopActivity.refreshList. A successful first page replaces the adapter's
 * whole response, ends the refresh and turns on load-more only for a full page. It also stores the
 * raw response text, which initList shows on the next start.
 */
package com.pellatra.goodfriendapplication.shop;

import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.SaleinfoList;

/**
 * Handles refreshList answers. Failures and unsuccessful responses both end in
 * listView.setRefreshFail().
 */
class RefreshCallback extends ResponseCallback {
    final ShopActivity activity;

    RefreshCallback(ShopActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        ApiResponse mApiResponse = new ApiResponse(response);
        if (mApiResponse.isSuccess()) {
            SaleinfoList.Response responseList = mApiResponse.parseData(SaleinfoList.Response.class);

            // This replaces everything shown before, including the cached list and pages appended
            // by LoadMoreCallback.
            activity.adapter.setResponse(responseList);
            activity.adapter.notifyDataSetChanged();
            // For example, a page of 7 items leaves load-more off, and a page of 10 turns it on.
            activity.listView.setRefreshSuccess();
            // 10 matches the page size, so only a full page calls listView.startLoadMore().
            if (responseList.list.size() >= 10) {
                activity.listView.startLoadMore();
            }
            // The raw string is stored rather than the parsed object, because initList parses it
            // again through ApiResponse.
            PreferencesUtils.putString(activity, "hzy_cache", "shoplist", response);
        } else {
            activity.listView.setRefreshFail();
        }
    }

    @Override
    public void onFailure(String error) {
        activity.listView.setRefreshFail();
    }
}
