/*
 * Closes the fragment's progress dialog; hideDialog posts it one second after a failure message is
 * set.
 */
package com.pellatra.goodfriendapplication.login;

class DismissDialogTask implements Runnable {
    final LoginActivityFragment fragment;

    DismissDialogTask(LoginActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dialog.dismiss();
    }
}
