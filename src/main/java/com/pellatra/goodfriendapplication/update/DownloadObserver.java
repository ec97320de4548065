/*
 * Forwards every change on the observed downloads content to DownloadUpdater.onDownloadChanged,
 * which queries the status again; callbacks run on the given Handler's looper.
 */
package com.pellatra.goodfriendapplication.update;

import android.database.ContentObserver;
import android.os.Handler;

class DownloadObserver extends ContentObserver {
    final DownloadUpdater owner;
    DownloadObserver(DownloadUpdater owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        owner.onDownloadChanged();
    }
}
