/*
 * Completes RecordPlayer.playRecord when a recording isn't cached yet: it downloads the file,
 * plays it on the shared MediaPlayer, starts the icon animation and caches the path. While the
 * download runs, RecordPlayer.playingUrl holds this URL, so playRecord starts nothing else. A
 * failed download clears playingUrl again.
 */
package com.pellatra.goodfriendapplication.login2;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellatra.goodfriendapplication.GFApplication;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.ui.ToastUtil;

import java.io.File;
import java.io.IOException;

final class PlayRecordDownloadCallback extends RequestCallBack<File> {
    final MediaPlayer player;
    final AnimationDrawable drawable;
    final String url;

    PlayRecordDownloadCallback(MediaPlayer player, AnimationDrawable drawable, String url) {
        this.player = player;
        this.drawable = drawable;
        this.url = url;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.show(GFApplication.getContext(),
                "语音播放失败", 1000);
        RecordPlayer.playingUrl = "";
    }

    @Override
    public void onStart() {
        super.onStart();
        // playingUrl is set when the download starts, not after playback, so taps during the
        // download are already ignored.
        RecordPlayer.playingUrl = url;
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        String path = responseInfo.result.getPath();
        if (BasicUtils.judgeNotNull(path)) {
            try {
                player.setDataSource(path);
                player.prepare();
                player.start();
                if (BasicUtils.judgeNotNull(drawable)) {
                    drawable.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // nothing plays, so the next tap may try again
                player.reset();
                RecordPlayer.playingUrl = "";
            }
            // The path is cached even when playback failed. If playRecord later fails on it,
            // playRecord's catch blanks the entry.
            BasicUtils.putSharedPreferences(GFApplication.getContext(), "urlpath", url, path);
        }
    }
}
