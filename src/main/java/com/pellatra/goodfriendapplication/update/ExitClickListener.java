/*
 * Exit button of UpdateManager's mandatory update dialog: terminates the process at once, so the
 * current version cannot keep running.
 */
package com.pellatra.goodfriendapplication.update;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final UpdateManager owner;

    ExitClickListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
