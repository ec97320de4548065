package com.pellatra.goodfriendapplication.bbs.group;

import com.lidroid.xutils.db.sqlite.Selector;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.GroupCache;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.marshalchen.common.ui.ToastUtil;

/**
 * Handles the first-page response. It builds or refreshes the adapter, updates the list footer and
 * caches the raw JSON per circle.
 */
class PostListCallback extends ResponseCallback {
    final GroupActivity activity;

    PostListCallback(GroupActivity groupActivity, boolean flag) {
        super(flag);
        this.activity = groupActivity;
    }

    @Override
    public void onSuccess(String str) {
        ApiResponse apiResponse = new ApiResponse(str);
        if (apiResponse.isSuccess()) {
            try {
                CirclePostList.Response response = (CirclePostList.Response) apiResponse.parseData(CirclePostList.Response.class);
                // The adapter is created once and wired to the activity's views and draft map
                // before it is attached. Later responses reuse it and only swap the item list.
                if (this.activity.adapter == null) {
                    this.activity.adapter = new PostAdapter();
                    this.activity.adapter.headerView = this.activity.replyBox;
                    this.activity.adapter.commentInput = this.activity.inputEdit;
                    this.activity.adapter.tagMap = this.activity.drafts;
                    this.activity.adapter.context = this.activity;
                    // setItems keeps this response list itself, so PostMoreCallback's appends
                    // change this same list.
                    this.activity.adapter.setItems(response.list);
                    this.activity.listView.setAdapter(this.activity.adapter);
                } else {
                    this.activity.adapter.setItems(response.list);
                    this.activity.adapter.notifyDataSetChanged();
                }
                // Only a page of 10 or more posts runs startLoadMore() and removeFooterView(headerView). A shorter page
                // leaves the footer as it is.
                if (response.list.size() >= 10) {
                    this.activity.listView.startLoadMore();
                    if (this.activity.listView.getFooterViewsCount() > 0) {
                        this.activity.listView.removeFooterView(this.activity.headerView);
                    }
                }
                this.activity.listView.setRefreshSuccess();
                // cache the first page of this circle
                GroupCache groupCache = (GroupCache) AppServices.getInstance().dbUtils.findFirst(Selector.from(GroupCache.class).where("circleid", "=", Integer.valueOf(this.activity.circleId)));
                // There is one cache row per circle id: an existing row is overwritten, otherwise
                // a new one is created.
                if (groupCache == null) {
                    groupCache = new GroupCache();
                }
                groupCache.setCircleid(this.activity.circleId);
                groupCache.setJson(str);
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
    public void onFailure(String str) {
        this.activity.listView.setRefreshFail();
    }
}
