package com.pellatra.goodfriendapplication.comment;

import android.view.View;

import com.pellatra.goodfriendapplication.protocol.CircleReplyComments;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;

/**
 * Plays a type 0 voice reply through the adapter's shared player and animates voiceIcon.
 */
class ReplyContentClickListener implements View.OnClickListener {
    final ReplyAdapter2 adapter;
    final CircleReplyComments.PostReplyItem item;
    final ReplyViewHolder2 holder;
    ReplyContentClickListener(ReplyAdapter2 adapter,CircleReplyComments.PostReplyItem item,ReplyViewHolder2 holder){
        this.adapter=adapter;
        this.item=item;
        this.holder=holder;
    }
    @Override
    public void onClick(View view) {
        // item.content is used as the audio URL, which holds only for type 2 items.
        String url = item.content;
        RecordPlayer.playRecord(adapter.mediaPlayer, url, holder.voiceIcon);
    }
}
