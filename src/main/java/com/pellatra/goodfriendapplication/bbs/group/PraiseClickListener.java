/*
 * Sends a praise for one post and updates the row right away, without waiting for the server's
 * reply.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;

import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.pellatra.goodfriendapplication.protocol.PraiseCommon;

class PraiseClickListener implements View.OnClickListener {
    final PostAdapter adapter;
    final CirclePostList.PostItem item;
    final PostDetailHolder holder;

    PraiseClickListener(PostAdapter postAdapter, CirclePostList.PostItem postItem, PostDetailHolder postDetailHolder) {
        this.adapter = postAdapter;
        this.item = postItem;
        this.holder = postDetailHolder;
    }

    @Override
    public void onClick(View view) {
        // A selected view means the post is already praised, so repeat clicks send nothing, and
        // this listener cannot undo a praise.
        if (!view.isSelected()) {
            PraiseCommon praiseCommon = new PraiseCommon();
            praiseCommon.praisetype = 3;
            praiseCommon.id = this.item.postid;
            praiseCommon.type = 1;
            ApiClient.getInstance().praise(praiseCommon, new PraiseCallback(this, true));
            // The count, text and userpraise change on the shared PostItem, so a later rebind by
            // PostAdapter keeps the praised state whatever the request returns.
            this.item.praisecount++;
            this.holder.praiseText.setText("" + this.item.praisecount);
            this.item.userpraise = 1;
            view.setSelected(true);
        }
    }
}
