/*
 * Button of DownloadUpdater's forced-update dialog that ends the whole process with System.exit,
 * leaving no way to continue on the current build.
 */
package com.pellatra.goodfriendapplication.update;

import android.content.DialogInterface;

class ExitAppClickListener implements DialogInterface.OnClickListener {
    final DownloadUpdater owner;

    ExitAppClickListener(DownloadUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
