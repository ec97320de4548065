/*
 * Ends playback when a voice clip finishes. It shows frame index 3 of the icon animation, stops
 * the animation, and resets the MediaPlayer so playRecord can give it a new data source. Clearing
 * RecordPlayer.playingUrl then lets the next tap play.
 */
package com.pellatra.goodfriendapplication.login2;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final AnimationDrawable drawable;
    final MediaPlayer player;

    PlaybackCompletionListener(AnimationDrawable drawable, MediaPlayer player) {
        this.drawable = drawable;
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (BasicUtils.judgeNotNull(drawable)) {
            drawable.selectDrawable(3);
        }
        if (BasicUtils.judgeNotNull(drawable)) {
            drawable.stop();
        }
        player.reset();
        RecordPlayer.playingUrl = "";
    }
}
