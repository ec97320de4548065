/*
 * Handles a post-list response for HotTopicFragment: it parses the posts, creates or refills the
 * fragment's PostAdapter, and reports the outcome to the ZrcListView's refresh indicator. A
 * response that is neither successful nor a relogin triggers no call on the list.
 */
package com.pellatra.goodfriendapplication.bbs;

import com.pellatra.goodfriendapplication.bbs.group.PostAdapter;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

class PostListCallback extends ResponseCallback {
    final HotTopicFragment fragment;

    PostListCallback(HotTopicFragment fragment, boolean isSend) {
        super(isSend);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseInfo) {
        ApiResponse apiResponse = new ApiResponse(responseInfo);
        if (apiResponse.isSuccess()) {
            CirclePostList.Response response;
            try {
                response = apiResponse.parseData(CirclePostList.Response.class);
                // The adapter is built on the first parsed response and wired to the fragment's
                // reply box, comment input, draft map and context before it is attached; later
                // responses only hand the new list to setItems and notify.
                if (fragment.adapter == null) {
                    fragment.adapter = new PostAdapter();
                    fragment.adapter.replyBox = fragment.comment_edit_small_layout;
                    fragment.adapter.commentInput = fragment.comment_et;
                    fragment.adapter.drafts = fragment.comment_map;
                    fragment.adapter.context = fragment.getActivity();
                    fragment.adapter.setMode(1);
                    // Items are set before setAdapter, so the list's first layout already has the
                    // posts.
                    fragment.adapter.setItems(response.list);
                    fragment.zrcListView.setAdapter(fragment.adapter);
                } else {
                    fragment.adapter.setItems(response.list);
                    fragment.adapter.notifyDataSetChanged();
                }
                // A response holding 10 or more posts calls startLoadMore() on the list; fewer posts skip that
                // call.
                if (response.list.size() >= 10) {
                    fragment.zrcListView.startLoadMore();
                }
                // setRefreshSuccess() runs after every parsed response, whatever its size.
                fragment.zrcListView.setRefreshSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                fragment.zrcListView.setRefreshFail();
            }
        } else if (apiResponse.isRelogin()) {
            // A relogin response also calls setRefreshSuccess() and then shows a Snackbar with the text "暂无话题".
            fragment.zrcListView.setRefreshSuccess();
            SnackbarManager.show(Snackbar.with(fragment.getActivity()).text("暂无话题"));
        }
    }
}
