/*
 * Timer tick that posts a button update each second and then counts down from 120.
 */
package com.pellatra.goodfriendapplication.login;

import java.util.Timer;
import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    final SendCodeCallback callback;
    final Timer timer;
    int secondsLeft = 120;

    CountdownTimerTask(SendCodeCallback callback,Timer timer) {
        this.callback = callback;
        this.timer = timer;
    }

    @Override
    public void run() {
        callback.fragment.getCode_btn.post(new CountdownRunnable(this));
        // The countdown ends at the first posted runnable that sees a value below zero.
        secondsLeft--;
    }
}
