/*
 * Opens CommentDetailsActivity for the tapped comment. It passes that comment's commentid and its
 * author's userid as the "commentid" and "replayuserid" extras. position is used as a direct index
 * into the adapter's items.
 */
package com.pellatra.goodfriendapplication.comment;

import android.content.Intent;
import android.view.View;

import zrc.widget.ZrcListView;

class CommentItemClickListener implements ZrcListView.OnItemClickListener {
    final CommentActivity activity;
    CommentItemClickListener(CommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(ZrcListView zrcListView, View view, int position, long id) {
        Intent intent = new Intent(activity, CommentDetailsActivity.class);
        intent.putExtra("commentid", activity.adapter.getItems().get(position).commentid);
        intent.putExtra("replayuserid", activity.adapter.getItems().get(position).userid);
        activity.startActivity(intent);
    }
}
