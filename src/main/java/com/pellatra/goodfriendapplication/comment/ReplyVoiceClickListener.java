/*
 * Plays the recording whose URL is the reply item's content. It passes this row's replyVoiceIcon
 * to RecordPlayer. It differs from ReplyContentClickListener only in that icon, and both use the
 * adapter's one MediaPlayer.
 */
package com.pellatra.goodfriendapplication.comment;

import android.view.View;

import com.pellatra.goodfriendapplication.protocol.CircleReplyComments;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;

class ReplyVoiceClickListener implements View.OnClickListener {
    final CircleReplyAdapter adapter;
    final CircleReplyComments.PostReplyItem item;
    final CircleReplyViewHolder holder;
    ReplyVoiceClickListener(CircleReplyAdapter adapter,CircleReplyComments.PostReplyItem item,CircleReplyViewHolder holder){
        this.adapter=adapter;
        this.item=item;
        this.holder=holder;
    }
    @Override
    public void onClick(View view) {
        String url = item.content;
        RecordPlayer.playRecord(adapter.mediaPlayer, url, holder.replyVoiceIcon);
    }
}
