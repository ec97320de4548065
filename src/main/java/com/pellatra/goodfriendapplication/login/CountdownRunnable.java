/*
 * Runs on the UI thread once per timer tick to show the seconds left on the code button; once the
 * count is below zero it stops the timer and re-enables the button.
 */
package com.pellatra.goodfriendapplication.login;

class CountdownRunnable implements Runnable {
    final CountdownTimerTask task;

    CountdownRunnable(CountdownTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.secondsLeft < 0) {
            task.timer.cancel();
            task.callback.fragment.getCode_btn.setText("获取验证码");
            task.callback.fragment.getCode_btn.setEnabled(true);
        } else {
            task.callback.fragment.getCode_btn.setText(task.secondsLeft + "秒后重新获取");
        }

    }
}
