package com.pellatra.goodfriendapplication.login2;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.marshalchen.common.commonUtils.a.a;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final AnimationDrawable drawable;
    final MediaPlayer player;

    PlaybackCompletionListener(AnimationDrawable drawable, MediaPlayer player) {
        this.drawable = drawable;
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (a.a(drawable)) {
            drawable.selectDrawable(3);
        }
        if (a.a(drawable)) {
            drawable.stop();
        }
        player.reset();
        RecordPlayer.playingUrl = "";
    }
}
