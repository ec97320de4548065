/*
 * Negative button of DownloadUpdater's optional dialog: enqueues the download again without a
 * progress dialog, so a later failure shows the optional dialog again.
 */
package com.pellatra.goodfriendapplication.update;

import android.content.DialogInterface;

class RetryDownloadClickListener implements DialogInterface.OnClickListener {
    final DownloadUpdater owner;

    RetryDownloadClickListener(DownloadUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.startDownload();
    }
}
