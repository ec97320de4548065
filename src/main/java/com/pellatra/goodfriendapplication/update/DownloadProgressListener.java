/*
 * Receives status changes from UpdateManager's file download and mirrors them into the database
 * and the progress dialog. While the download runs, each update saves the task, which lets
 * startDownload find it again by URL. On success the dialog is closed and the process exits.
 */
package com.pellatra.goodfriendapplication.update;

import com.lidroid.xutils.exception.DbException;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.download.DownLoadTask;
import com.pellatra.goodfriendapplication.download.DownloadListener;

class DownloadProgressListener implements DownloadListener {
    final UpdateManager manager;

    DownloadProgressListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStatusChanged(DownLoadTask task, int status) {
        if (status == DownLoadTask.STATUS_RUNNING) {
            try {
                AppServices.getInstance().dbUtils.saveOrUpdate(task);
            } catch (DbException e) {
                e.printStackTrace();
            }
            if (manager.progressDialog != null) {
                // Both sizes are longs narrowed to int for the dialog, so sizes above
                // Integer.MAX_VALUE bytes wrap around.
                manager.progressDialog.setMax((int) task.getTotalSize());
                manager.progressDialog.setProgress((int) task.getCurrentSize());
            }
        } else if (status == DownLoadTask.STATUS_SUCCESSFUL) {
            // The exit happens only when a progress dialog exists; a download started without one
            // ends with the app still running.
            if (manager.progressDialog != null) {
                manager.progressDialog.dismiss();
                System.exit(0);
            }
        }
    }
}
