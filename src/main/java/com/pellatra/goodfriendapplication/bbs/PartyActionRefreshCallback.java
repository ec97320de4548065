/*
 * Handles the refresh response for the party action list. Success replaces the adapter's actions,
 * persists them through the fragment and reports refresh success; a failed result or a network
 * failure reports refresh failure.
 */
package com.pellatra.goodfriendapplication.bbs;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ActionList;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;

class PartyActionRefreshCallback extends ResponseCallback {
    final PartyFragment fragment;

    PartyActionRefreshCallback(PartyFragment fragment, boolean isSend){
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
            fragment.adapter.setActions(data.list);
            fragment.adapter.notifyDataSetChanged();
            //有数据的情况在显示
            if(data.list.size()>= 5 ){
                fragment.zrcListView.startLoadMore();
            }
            fragment.saveOrUpdateAction(data.list);
            fragment.zrcListView.setRefreshSuccess();
        }else{
            fragment.zrcListView.setRefreshFail();
        }
    }
}
