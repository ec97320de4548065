/*
 * Opens the comment screen for one post by passing its postid to PostAdapter.openComments, which
 * starts CircleCommentActivity.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;

import com.pellatra.goodfriendapplication.protocol.CirclePostList;

class CommentClickListener implements View.OnClickListener {
    final PostAdapter adapter;
    final CirclePostList.PostItem item;

    CommentClickListener(PostAdapter postAdapter, CirclePostList.PostItem postItem) {
        this.adapter = postAdapter;
        this.item = postItem;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openComments(this.item.postid);
    }
}
