/*
 * On the dialog's retry button, deletes any partial file so that prepareFile recreates it with
 * currentSize 0, then calls start, which schedules a new Timer from the beginning.
 */
package com.pellatra.goodfriendapplication.download;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
	final FileDownloader downloader;

	RetryClickListener(FileDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (downloader.downloadFile != null) {
			downloader.downloadFile.delete();
		}
		downloader.start();
	}
}
