/*
 * Runnable that plays a voice reply through RecordPlayer with the host's shared player, reading
 * the reply list, position and row view from the ReplyMenuListener it was built with.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.widget.ImageView;

import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;

/**
 * Plays a voice reply, whose content field holds the audio URL.
 */
class PlayVoiceReplyTask implements Runnable {
    final ReplyMenuListener menuListener;

    PlayVoiceReplyTask(ReplyMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void run() {
        // The reply is looked up when the task runs, not when it was posted.
        String url = menuListener.itemClick.replyAdapter.getReplies().get(menuListener.position).content;
        // The voice icon of the tapped row is passed to playRecord along with the URL.
        ImageView imageView= (ImageView) menuListener.itemView.findViewById(R.id.voiceImage);

        RecordPlayer.playRecord(menuListener.itemClick.host.player,  url,imageView);
    }
}
