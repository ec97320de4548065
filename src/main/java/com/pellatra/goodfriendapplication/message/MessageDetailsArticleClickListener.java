/*
 * Click handler for the media icon on an article message: it plays the article's content through
 * RecordPlayer, passing the activity's player and media icon.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

import com.pellatra.goodfriendapplication.login2.RecordPlayer;

class MessageDetailsArticleClickListener implements View.OnClickListener {
    final MessageDetailsCallback owner;

    MessageDetailsArticleClickListener(MessageDetailsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        RecordPlayer.playRecord(owner.activity.player, owner.activity.articleMsg.content, owner.activity.mediaIcon);
    }
}
