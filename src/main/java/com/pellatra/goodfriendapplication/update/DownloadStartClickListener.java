/*
 * Button of UpdateManager's optional update dialog: starts the download without opening a progress
 * dialog, so success does not exit the app.
 */
package com.pellatra.goodfriendapplication.update;

import android.content.DialogInterface;

class DownloadStartClickListener implements DialogInterface.OnClickListener {
    final UpdateManager owner;

    DownloadStartClickListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.startDownload();
    }
}
