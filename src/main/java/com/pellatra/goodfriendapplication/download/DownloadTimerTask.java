/*
 * Runs one download step per Timer tick by calling the downloader's download method on the Timer
 * thread.
 */
package com.pellatra.goodfriendapplication.download;

import java.util.TimerTask;

class DownloadTimerTask extends TimerTask {
	final FileDownloader downloader;

	DownloadTimerTask(FileDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public void run() {
		downloader.download();
	}

}
