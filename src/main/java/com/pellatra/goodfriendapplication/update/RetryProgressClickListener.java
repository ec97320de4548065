/*
 * Negative button of DownloadUpdater's forced dialog: restarts the download, then opens the
 * progress dialog, whose presence makes a later failure show the forced dialog.
 */
package com.pellatra.goodfriendapplication.update;

import android.content.DialogInterface;

class RetryProgressClickListener implements DialogInterface.OnClickListener {
    final DownloadUpdater owner;

    RetryProgressClickListener(DownloadUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.startDownload();
        owner.showProgressDialog();
    }
}
