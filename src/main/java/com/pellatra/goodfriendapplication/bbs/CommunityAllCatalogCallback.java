/*
 * Handles the response to the request for every circle catalog and puts the returned list into the
 * community fragment's expandable list under the title "全部圈子". The first response creates the
 * adapter, and later responses overwrite the existing group instead of adding one. On success the
 * raw response is cached and the followed circles are then requested with the fragment's
 * focusCatalogListCallBack. On failure the load-failure view appears only when the list is empty.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.view.View;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CircleCatalogList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;

class CommunityAllCatalogCallback extends ResponseCallback {
    final CommunityFragment fragment;

    CommunityAllCatalogCallback(CommunityFragment fragment, boolean isSend){
        super(isSend);
        this.fragment=fragment;
    }

    @Override
    public void onFailure(String msg) {

        // A failed reload leaves an already filled list in place; the failure view shows only when
        // nothing has been loaded yet, i.e. a count of 0.
        if (fragment.listView.getCount() == 0) {
            fragment.load_fail.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSuccess(String resp) {
        Logs.d( "responseInfo.result= "
                + resp);
        ApiResponse response = new ApiResponse(resp);
        if (response.isSuccess()) {
            CircleCatalogList.Response data = response
                    .parseData(CircleCatalogList.Response.class);

            // First load: the all-circles group becomes group 0 of a new adapter.
            if (fragment.adapter == null) {
                fragment.adapter = new CircleCatalogAdapter();
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.getCircleLists().add(data.list);
                fragment.adapter.getGroupTitles().add("全部圈子");
            } else {
                // On a reload with two or more groups, the all-circles group is taken to be at
                // index 1, behind a group inserted at index 0; with one group it is at index 0.
                // set() replaces the group, so a reload does not add a duplicate.
                if (fragment.adapter.getCircleLists().size() > 1) {
                    fragment.adapter.getCircleLists().set(1, data.list);
                    fragment.adapter.getGroupTitles().set(1, "全部圈子");
                } else {
                    fragment.adapter.getCircleLists().set(0, data.list);
                    fragment.adapter.getGroupTitles().set(0, "全部圈子");
                }

            }
            // Group 0 is the followed group when one sits in front, otherwise the all-circles
            // group.
            fragment.listView.expandGroup(0);
            fragment.adapter.notifyDataSetChanged();

            //加一些缓存 (through the application: the user may have left the screen meanwhile)
            BasicUtils.putSharedPreferences(GFApplication.getContext(), "hzy_cache",
                    "allCatalogList", resp);

            //获取已关注的圈子
            ApiClient.getInstance().getUserFocusCircles(fragment.focusCatalogListCallBack);


        }
    }
}
