/*
 * Calls RecordButton.pollAmplitude for each message, on the thread whose Looper the handler was
 * created with.
 */
package com.pellatra.goodfriendapplication.chat;

import android.os.Handler;
import android.os.Message;

class RecordHandler extends Handler {
    final RecordButton button;

    RecordHandler(RecordButton button) {
        this.button = button;
    }

    @Override public void handleMessage(Message msg) {
        button. pollAmplitude();
    }
}
