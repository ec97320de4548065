/*
 * Button of UpdateManager's mandatory update dialog: starts the download, then opens the
 * non-cancelable progress dialog that DownloadProgressListener keeps updated.
 */
package com.pellatra.goodfriendapplication.update;

import android.content.DialogInterface;

class DownloadNowClickListener implements DialogInterface.OnClickListener {
    final UpdateManager owner;

    DownloadNowClickListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.startDownload();
        owner.showProgressDialog();
    }
}
