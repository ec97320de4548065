/*
 * Closes the party creation activity, reached through the callback's task, when posted after a
 * successful creation.
 */
package com.pellatra.goodfriendapplication.account;

class PartyFinishRunnable implements Runnable {
    final PartyCreateCallback callback;

    PartyFinishRunnable(PartyCreateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.activity.finish();
    }
}
