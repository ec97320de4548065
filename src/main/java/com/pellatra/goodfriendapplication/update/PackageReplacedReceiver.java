/*
 * Cleanup receiver for DownloadUpdater. After the app package is replaced, it removes the download
 * whose id is stored under the "downloadId" preference, resets that preference to 0 and logs the
 * action. A download-complete broadcast matches its branch but changes nothing.
 */
package com.pellatra.goodfriendapplication.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;

class PackageReplacedReceiver extends BroadcastReceiver {
    final DownloadUpdater owner;

    PackageReplacedReceiver(DownloadUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            owner.downloadManager.remove(PreferencesUtils.getLong(context, "downloadId"));
            PreferencesUtils.putLong(context, "downloadId", 0L);
            Logs.d(Intent.ACTION_PACKAGE_REPLACED);
        } else if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

        }
    }
}
