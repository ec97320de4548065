/*
 * Handles a next-page response. Posts whose postid already appears in the adapter's list are
 * removed, the rest are appended to that list in place, and the load-more indicator ends. Result
 * 10 stops load-more and adds the footer view, which PostListCallback removes again after a full
 * page.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;

class PostMoreCallback extends ResponseCallback {
    final GroupActivity activity;

    PostMoreCallback(GroupActivity groupActivity, boolean isSend) {
        super(isSend);
        this.activity = groupActivity;
    }

    @Override
    public void onSuccess(String responseInfo) {
        ApiResponse apiResponse = new ApiResponse(responseInfo);
        if (apiResponse.isSuccess()) {
            try {
                CirclePostList.Response response = apiResponse.parseData(CirclePostList.Response.class);
                // With no adapter yet, the fetched page is dropped.
                if (this.activity.adapter != null) {
                    // drop posts that are already in the list
                    int i = 0;
                    // The inner loop overwrites i, so each outer step restarts from listIndex + 1.
                    // After a removal, listIndex is decremented so that the element shifted into
                    // the same slot is checked next. For new ids [5, 7] against an existing [7], 5
                    // is kept and 7 is removed.
                    while (i < response.list.size()) {
                        int listIndex = i;
                        for (i = 0; i < this.activity.adapter.getItems().size(); i++) {
                            if (response.list.get(listIndex).postid == this.activity.adapter.getItems().get(i).postid) {
                                response.list.remove(listIndex);
                                listIndex--;
                                break;
                            }
                        }
                        i = listIndex + 1;
                    }
                    // Appending to the list returned by getItems changes the adapter's own list,
                    // since it is held by reference.
                    this.activity.adapter.getItems().addAll(response.list);
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.listView.setLoadMoreSuccess();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiResponse.getResult() == 10) {
            this.activity.listView.stopLoadMore();
            this.activity.listView.addFooterView(this.activity.footerView);
        }
    }

    @Override
    public void onFailure(String msg) {
        this.activity.listView.setRefreshFail();
    }
}
