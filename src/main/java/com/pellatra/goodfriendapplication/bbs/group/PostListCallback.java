/*
 * Handles the first-page post response for a circle. On success it creates the PostAdapter on
 * first use, filling in the activity's reply box, input, drafts and context, or on later refreshes
 * replaces the adapter's items. It then updates the list's load-more state and stores the raw
 * response JSON in GroupCache, keyed by circle id. Result code 10 ends the refresh with a toast,
 * and a request failure marks the refresh as failed.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import com.lidroid.xutils.db.sqlite.Selector;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.GroupCache;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.marshalchen.common.ui.ToastUtil;

class PostListCallback extends ResponseCallback {
    final GroupActivity activity;

    PostListCallback(GroupActivity groupActivity, boolean isSend) {
        super(isSend);
        this.activity = groupActivity;
    }

    @Override
    public void onSuccess(String responseInfo) {
        ApiResponse apiResponse = new ApiResponse(responseInfo);
        if (apiResponse.isSuccess()) {
            try {
                CirclePostList.Response response = apiResponse.parseData(CirclePostList.Response.class);
                // The adapter is built on the first successful load, and its public fields are
                // filled before setAdapter because row listeners read them.
                if (this.activity.adapter == null) {
                    this.activity.adapter = new PostAdapter();
                    this.activity.adapter.replyBox = this.activity.replyBox;
                    this.activity.adapter.commentInput = this.activity.inputEdit;
                    this.activity.adapter.drafts = this.activity.drafts;
                    this.activity.adapter.context = this.activity;
                    this.activity.adapter.setItems(response.list);
                    this.activity.listView.setAdapter(this.activity.adapter);
                } else {
                    // A refresh swaps in the new list wholesale, which drops any pages that
                    // PostMoreCallback appended.
                    this.activity.adapter.setItems(response.list);
                    this.activity.adapter.notifyDataSetChanged();
                }
                // Only a page of 10 or more posts runs startLoadMore() and removeFooterView(footerView). A shorter page
                // leaves the footer as it is.
                if (response.list.size() >= 10) {
                    this.activity.listView.startLoadMore();
                    if (this.activity.listView.getFooterViewsCount() > 0) {
                        this.activity.listView.removeFooterView(this.activity.footerView);
                    }
                }
                this.activity.listView.setRefreshSuccess();
                // cache the first page of this circle
                GroupCache groupCache = AppServices.getInstance().dbUtils.findFirst(Selector.from(GroupCache.class).where("circleid", "=", this.activity.circleId));
                if (groupCache == null) {
                    groupCache = new GroupCache();
                }
                groupCache.setCircleid(this.activity.circleId);
                groupCache.setJson(responseInfo);
                AppServices.getInstance().dbUtils.saveOrUpdate(groupCache);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiResponse.getResult() == 10) {
            this.activity.listView.setRefreshSuccess();
            ToastUtil.show(GFApplication.getContext(), "没有话题");
        }
    }

    @Override
    public void onFailure(String msg) {
        this.activity.listView.setRefreshFail();
    }
}
