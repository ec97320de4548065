/*
 * Callback told of every task status change after FileDownloader has handled it on its Handler
 * thread.
 */
package com.pellatra.goodfriendapplication.download;

public interface DownloadListener {
	/**
	 * 下载任务状态发生变化时调用
	 * 
	 * @param task
	 *            下载任务
	 * @param status
	 *            下载状态（DownLoadTask 中的 STATUS_ 常量）
	 */
	public void onStatusChanged(DownLoadTask task, int status);
}
