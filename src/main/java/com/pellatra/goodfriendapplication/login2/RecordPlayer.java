/*
 * Plays chat voice recordings from a URL and wires recording buttons to the upload path.
 * playRecord plays a cached local copy at once, or else downloads the file through
 * PlayRecordDownloadCallback, which plays it on arrival. downloadRecord only prefetches, through
 * DownloadRecordCallback. Both cache downloads in the urlpath preferences, keyed by URL, and the
 * static playingUrl acts as a busy flag shared with those callbacks and
 * PlaybackCompletionListener.
 */
package com.pellatra.goodfriendapplication.login2;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;

import com.lidroid.xutils.HttpUtils;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.chat.AudioRecorder;
import com.pellatra.goodfriendapplication.chat.RecordButton;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import java.io.IOException;

/**
 * 播放语音
 */
public class RecordPlayer {
    /**
     * Empty means idle. Otherwise it holds the URL being downloaded or played until completion or
     * a failure clears it.
     */
    public static String playingUrl = "";

    public static void playRecord(final MediaPlayer mediaPlayer, final String url, ImageView voiceIcon) {
        // The icon must carry an AnimationDrawable, otherwise the cast throws ClassCastException.
        final AnimationDrawable animationDrawable = (AnimationDrawable) voiceIcon.getDrawable();
        String localPath = BasicUtils.getSharedPreferences(GFApplication.getContext(), "urlpath", url);
        try {
            // While anything plays or loads, a tap does nothing: it neither stops nor restarts the
            // clip.
            if (!mediaPlayer.isPlaying() && playingUrl.equals("")) {
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(animationDrawable, mediaPlayer));
                if (BasicUtils.judgeNotNull(localPath)) {
                    mediaPlayer.setDataSource(localPath);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    // This is set only after start succeeds, so an IOException above leaves
                    // playingUrl empty and the gate open.
                    playingUrl = url;
                    if (BasicUtils.judgeNotNull(animationDrawable)) {
                        animationDrawable.start();
                    }
                } else {
                    if (BasicUtils.judgeNotNull(url)) {
                        StringBuilder sb = new StringBuilder();
                        // The file is named after the last URL segment, so a URL ending in /abc is
                        // saved as MyChatRecord/abc.amr on external storage.
                        String pathName = url.substring(url.lastIndexOf("/") + 1, url.length());
                        sb.append(Environment.getExternalStorageDirectory().getPath());
                        sb.append("/MyChatRecord/");
                        sb.append(pathName);
                        sb.append(".amr");
                        HttpUtils httpUtils = new HttpUtils();
                        httpUtils.download(url, sb.toString(), new PlayRecordDownloadCallback(mediaPlayer, animationDrawable, url));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // the cached file can't be played: it is forgotten, so the next tap downloads it again
            mediaPlayer.reset();
            BasicUtils.putSharedPreferences(GFApplication.getContext(), "urlpath", url, "");
        }
    }

    public static void setupRecordButton(final String username, final RecordButton recordbutton, final Handler handler) {
        recordbutton.setAudioRecord(new AudioRecorder("" + username));
        // The Handler travels through RecordFinishedListener to RecordUploadCallback, which posts
        // the uploaded URL to it.
        recordbutton.setRecordListener(new RecordFinishedListener(handler));
    }

    public static boolean isUrl(String src) {
        // Any text longer than 4 characters that contains http anywhere counts. https passes with
        // 5 characters, while http alone has only 4 and fails.
        if (src.length() > 4 && src.contains("http"))
            return true;

        return false;
    }

    public static void downloadRecord(String url_record) {
        StringBuilder sb = new StringBuilder();
        // downloadRecord builds the same file name as playRecord, so a prefetched clip lands where
        // a later download would.
        String pathName = url_record.substring(url_record.lastIndexOf("/") + 1, url_record.length());
        sb.append(Environment.getExternalStorageDirectory().getPath());
        sb.append("/MyChatRecord/");
        sb.append(pathName);
        sb.append(".amr");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(url_record, sb.toString(), new DownloadRecordCallback(url_record));
    }
}
