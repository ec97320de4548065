/*
 * Completes a refresh of the system message list. Both outcomes first hide the progress bar. An
 * API success replaces the adapter's articles with the parsed list, notifies the adapter and
 * reports refresh success. A transport failure or an API error reports refresh failure and keeps
 * the old rows.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.SysRecommentList;

class SysMessageLoadCallback extends ResponseCallback {

    final SysMessageFragment fragment;

    SysMessageLoadCallback(SysMessageFragment fragment, boolean isSend) {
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
            SysRecommentList.Response data = response.parseData(SysRecommentList.Response.class);
            fragment.adapter.setArticles(data.list);
            fragment.adapter.notifyDataSetChanged();
            fragment.listView.setRefreshSuccess();
        } else {
            fragment.listView.setRefreshFail();
        }
    }
}
