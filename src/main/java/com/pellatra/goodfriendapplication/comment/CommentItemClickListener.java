package com.pellatra.goodfriendapplication.comment;

import android.content.Intent;
import android.view.View;

import zrc.widget.ZrcListView;
import zrc.widget.w;

/**
 * Opens the detail screen for a tapped comment.
 */
class CommentItemClickListener implements w {
    final CommentActivity activity;
    CommentItemClickListener(CommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(ZrcListView zrcListView, View view, int position, long id) {
        Intent intent = new Intent(activity, CommentDetailsActivity.class);
        // CommentDetailsActivity must read these exact keys, including the spelling
        // "replayuserid".
        intent.putExtra("commentid", activity.adapter.getItems().get(position).commentid);
        intent.putExtra("replayuserid", activity.adapter.getItems().get(position).userid);
        activity.startActivity(intent);
    }
}
