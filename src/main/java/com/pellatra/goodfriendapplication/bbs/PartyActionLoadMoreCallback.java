/*
 * Handles the load-more response for the party action list. On success the actions are appended to
 * the fragment's adapter, the list scrolls to the last item and the actions are stored in the
 * local database. Result 10 ends load-more and adds the foot_bbs footer. Any other result, or a
 * network failure, marks the list's loading as failed.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.view.LayoutInflater;
import android.view.View;

import com.lidroid.xutils.exception.DbException;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ActionList;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

class PartyActionLoadMoreCallback extends ResponseCallback {
    final PartyFragment fragment;
    PartyActionLoadMoreCallback(PartyFragment fragment, boolean isSend){
        super(isSend);
        this.fragment=fragment;
    }

    @Override
    public void onFailure(String msg) {
        super.onFailure(msg);
        fragment.zrcListView.setRefreshFail();
    }

    @Override
    public void onSuccess(String resp) {
            ApiResponse response = new ApiResponse(resp);

            if (response.isSuccess()) {
                ActionList.Response data = response
                        .parseData(ActionList.Response.class);
                // Only a list that passes BasicUtils.judgeNotNull is added and stored; setLoadMoreSuccess() runs on every successful
                // response.
                if (BasicUtils.judgeNotNull(data.list)) {
                    fragment.adapter.addActions(data.list);
                    fragment.adapter.notifyDataSetChanged();
                    // Selects the last action, e.g. with 15 actions it selects position 14.
                    fragment.zrcListView.setSelection(fragment.adapter.getActions().size() - 1);
                    try {
                        // A database error is only printed; the list keeps the actions already
                        // added.
                        AppServices.getInstance().dbUtils.saveOrUpdateAll(data.list);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                fragment.zrcListView.setLoadMoreSuccess();
            }
            else if (response.getResult() == 10) {
                fragment.zrcListView.stopLoadMore();
                // 没有加载到数据
                View foot = LayoutInflater.from(GFApplication.getContext())
                        .inflate(R.layout.foot_bbs, null);
                fragment.zrcListView.addFooterView(foot);
                fragment.zrcListView.setLoadMoreSuccess();
            }
                   else {
            // Any other result ends the load through setRefreshFail, so the list can try again.
            fragment.zrcListView.setRefreshFail();
        }
    }
}
