/*
 * Records microphone audio to an AMR narrowband file in a folder on external storage, with one
 * MediaRecorder per take. The order of calls is prepareRecorder, then startRecording, then
 * getAmplitude while recording, then stopRecording. After that, getFilePath and getFileName report
 * the take, or deleteFile removes it. The recording flag links these steps: it turns on only after
 * a successful start and guards against stopping twice.
 */
package com.pellatra.goodfriendapplication.chat;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AudioRecorder {
    /**
     * Every file goes into this one folder, and each path is built as dirPath + "/" + fileName +
     * ".amr".
     */
    private String dirPath = Environment.getExternalStorageDirectory().getPath() + "/MyChatRecord";
    private boolean recording = false;
    /**
     * The prefix is put in front of each file name with no separator; ChatActivity passes the user
     * id as text.
     */
    private String prefix;
    private MediaRecorder recorder;
    private String fileName;

    public AudioRecorder(String prefix) {
        this.prefix = prefix;
    }


    /**
     * Makes a new MediaRecorder and a new file name on each call, so this must run before every
     * startRecording. stopRecording releases the old recorder, so it cannot be reused.
     */
    public void prepareRecorder() {
        File file = new File(dirPath);
        if (!file.exists()) {
            // mkdir creates only the last folder level, and its result is not checked.
            file.mkdir();
        }
        fileName = buildFileName();
        recorder = new MediaRecorder();
        recorder.setOutputFile(dirPath + "/" + fileName + ".amr");
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
    }

    public String buildFileName() {
        String dateFormat = "yyyy_MM_dd_HHmmss";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // The file name is the prefix plus a timestamp in the pattern yyyy_MM_dd_HHmmss, so it is
        // unique only to the second.
        String timeStamp = sdf.format(new Date(System.currentTimeMillis()));
        return prefix + timeStamp;
    }

    public String getFileName() {
        return fileName;
    }

    public void startRecording() {
        // If already recording, the call does nothing, so a second start never reaches prepare.
        if (!recording) {
            try {
                recorder.prepare();
                recorder.start();
                recording = true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // recording becomes true only when prepare and start both succeeded; otherwise the
            // exception is printed and the recorder released, so stopRecording does nothing.
            if (!recording) {
                recorder.release();
            }
        }
    }

    public void stopRecording() {
        // stop and release only run after a successful start; release frees the recorder for good.
        if (recording) {
            recorder.stop();
            recorder.release();
            recording = false;
        }
    }

    /**
     * Deletes the file named by the current fileName, that is, the last take prepared.
     */
    public void deleteFile() {
        File file = new File(dirPath + "/" + fileName + ".amr");
        file.delete();
    }

    /**
     * Returns 0 when not recording. Otherwise it returns MediaRecorder's largest sample since the
     * previous call, so the polling interval sets what each reading covers.
     */
    public double getAmplitude() {
        double amp = 0;
        if (recording) {
            try {
                amp = recorder.getMaxAmplitude();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return amp;
    }

    public String getFilePath() {
        return dirPath + "/" + fileName + ".amr";
    }
}
