/*
 * Background loop that samples the recorder's amplitude every 100 ms while RecordButton.state is
 * 1, and posts a message so RecordHandler reacts to each sample.
 */
package com.pellatra.goodfriendapplication.chat;

import android.os.Message;

class RecordTimerRunnable implements Runnable {
    final RecordButton button;

    RecordTimerRunnable(RecordButton button) {
        this.button = button;
    }

    @Override
    public void run() {

        // The loop ends only when state leaves 1; while cancelled is true it keeps sleeping
        // without sampling.
        while (button. state == 1) {
            try {
                Thread.sleep(100L);
                if (!button.cancelled) {
                    button. amplitude = button. audioRecorder.getAmplitude();
                    Message msg = Message.obtain();
                    msg.what = 1;
                    button. amplitudeHandler.sendMessage(msg);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
}
