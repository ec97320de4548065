/*
 * Handles the followed-circles response by inserting the list as a new group 0 titled "已关注的圈子" in
 * front of the community fragment's existing groups. The raw response is cached under
 * "focusCatalogList" on every successful result, and it is logged whatever the outcome.
 */
package com.pellatra.goodfriendapplication.bbs;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CircleCatalogList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;

class CommunityCatalogCallback extends ResponseCallback {
    final CommunityFragment fragment;

    CommunityCatalogCallback(CommunityFragment fragment, boolean isSend){
        super(isSend);
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(String resp) {
        ApiResponse response = new ApiResponse(resp);
        if (response.isSuccess()) {
            CircleCatalogList.Response data = response
                    .parseData(CircleCatalogList.Response.class);

            // With no adapter yet, the followed list is only cached and nothing is shown.
            if (fragment.adapter != null) {
                // add(0, …) inserts and does not replace, so each successful response pushes one
                // more group in at the top and shifts the others down.
                fragment.adapter.getCircleLists().add(0,data.list);
                fragment.adapter.getGroupTitles().add(0,"已关注的圈子");
                fragment.listView.expandGroup(0);
                fragment.adapter.notifyDataSetChanged();

            }
            //加一些缓存

            BasicUtils.putSharedPreferences(GFApplication.getContext(), "hzy_cache",
                    "focusCatalogList", resp);

        }
        Logs.d( "responseInfo.result= "
                + resp);
    }
}
