/*
 * Click handler for the media icon on a circle message: it hands the circle message's content to
 * RecordPlayer as the voice path, together with the activity's player and icon.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

import com.pellatra.goodfriendapplication.login2.RecordPlayer;

class MessageDetailsImageClickListener implements View.OnClickListener {
    final MessageDetailsCallback owner;

    MessageDetailsImageClickListener(MessageDetailsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String voicepath = owner.activity.circleMsg.content;
        RecordPlayer.playRecord(owner.activity.player, voicepath, owner.activity.mediaIcon);
    }
}
