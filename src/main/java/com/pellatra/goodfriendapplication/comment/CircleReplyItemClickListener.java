/*
 * Picks a tapped reply row as the target of the next reply, unless its author is the signed-in
 * user. That row's position is stored, and the input hint shows "回" followed by the author's
 * nickname.
 */
package com.pellatra.goodfriendapplication.comment;

import android.view.View;

import com.pellatra.goodfriendapplication.protocol.ClientField;

import zrc.widget.ZrcListView;

class CircleReplyItemClickListener implements ZrcListView.OnItemClickListener {
    final CircleCommentActivity activity;
    CircleReplyItemClickListener(CircleCommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(ZrcListView zrcListView, View view, int position, long id) {
        /**
         * 不能回复自己
         */
        if (ClientField.getInstense().userid!=activity.adapter.getItems().get(position).userid) {
            // This position stays set until CircleCommentScrollListener resets it to -1.
            activity.selectedPosition=position;
            activity.inputEdit.setHint("回"+activity.adapter.getItems().get(position).nickname);
            activity.hideEmojicon();
        }
    }
}
