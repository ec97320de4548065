package com.pellatra.goodfriendapplication.bbs;

import android.view.LayoutInflater;
import android.view.View;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;

/**
 * Adds the next page of the fragment's posts, under the same filter as its refresh, to its
 * adapter.
 */
class HotTopicLoadMoreCallback extends ResponseCallback {
    final HotTopicFragment fragment;

    HotTopicLoadMoreCallback(HotTopicFragment fragment, boolean isSend) {
        super(isSend);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseInfo) {
        ApiResponse response = new ApiResponse(responseInfo);
        if (response.isSuccess()) {
            try {
                CirclePostList.Response data = response
                        .parseData(CirclePostList.Response.class);
                // Nothing is added if the adapter has not been created yet.
                if (fragment.adapter != null) {
                    //去掉重复
                    for (int i = 0; i < data.list.size(); i++) {
                        for (int j = 0; j < fragment.adapter.getItems().size(); j++) {
                            if (data.list.get(i).postid == fragment.adapter
                                    .getItems().get(j).postid) {
                                data.list.remove(i);
                                i--;
                                break;
                            }
                        }

                    }

                    fragment.adapter.getItems().addAll(data.list);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.zrcListView.setLoadMoreSuccess();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Result 10 (isRelogin) is also the server's answer past the last post: load-more
            // stops and the foot_bbs footer is added. Any other failure ends the loading, so the
            // end of the list can load again.
            if (response.isRelogin()) {
                // 没有加载到数据
                fragment.zrcListView.stopLoadMore();
                View foot = LayoutInflater.from(GFApplication.getContext())
                        .inflate(R.layout.foot_bbs, null);
                fragment.zrcListView.addFooterView(foot);
            } else {
                fragment.zrcListView.setRefreshFail();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        fragment.zrcListView.setRefreshFail();
    }
}
