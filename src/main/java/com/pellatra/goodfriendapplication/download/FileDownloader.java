/*
 * Downloads one task's URL to a file in small steps driven by a Timer. start schedules a
 * DownloadTimerTask every 100 ms, and each tick calls download. On the first tick, while httpGet
 * is null, download prepares the file and sends a ranged GET that resumes from currentSize; on
 * later ticks it reads one buffer and appends it. Every status change is stored on the task and
 * posted as an empty message to a Handler, whose handleMessage drives the status bar notifier,
 * checks and installs the APK, offers a retry dialog and then tells the listener. setTask must
 * come before start, and start before pause, because those calls use task and timer.
 */
package com.pellatra.goodfriendapplication.download;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.marshalchen.common.commonUtils.fileUtils.FileUtils;
import com.marshalchen.common.commonUtils.fileUtils.PackageUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.pellatra.goodfriendapplication.download.notification.StatusbarNotifier;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.login2.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FileDownloader implements Handler.Callback {
	private Context context;
	private DownloadListener listener;
	private StatusbarNotifier notifier;
	/**
	 * Replaced in start, since a TimerTask that has already been scheduled cannot be scheduled
	 * again.
	 */
	private DownloadTimerTask timerTask = new DownloadTimerTask(this);
	private DownLoadTask task;
	private Timer timer;
	/**
	 * Non-null means a request is open; pause clears it so the next tick reconnects with a fresh
	 * Range.
	 */
	private HttpGet httpGet;
	private Handler handler;
	private InputStream inputStream;
	private FileOutputStream outputStream;
	/**
	 * Package-private so RetryClickListener can delete it before restarting.
	 */
	File downloadFile;

	public FileDownloader(Context context) {
		this.context = context;
		// The Handler is bound to the constructing thread's Looper, so status messages sent from
		// the Timer thread are handled there.
		handler = new Handler(this);
	}

	/**
	 * With storage available, an existing file's length becomes currentSize so the download
	 * resumes: a 4096-byte file gives a resume point of 4096. Without storage, a temp file is used
	 * and the download starts again from 0.
	 */
	private void prepareFile() throws IOException {
		if (StorageUtil.isStorageAvailable()) {
			downloadFile = new File(task.getDownlodDir(), task.getFileName());
			if (!downloadFile.exists()) {
				// 文件不存在时创建目录和文件
				FileUtils.makeDirs(task.getDownlodDir());
				FileUtils.createFile(task.getDownlodDir(), task.getFileName());
				task.setCurrentSize(0);
			} else {
				long fileSize = downloadFile.length();
				if (fileSize > 0 && fileSize != task.getCurrentSize()) {
					task.setCurrentSize(fileSize);
				}
			}
		} else {
			downloadFile = File.createTempFile(task.getFileName(), ".tmp");
			task.setCurrentSize(0);
		}

	}

	final void download() {
		try {
			if (httpGet == null) {
				prepareFile();
				// The file already holds everything, so no request is sent. pause runs first so
				// that its STATUS_PAUSE is then overwritten by STATUS_SUCCESSFUL.
				if (task.isDownloadComplete()) {
					pause();
					task.setStatus(DownLoadTask.STATUS_SUCCESSFUL);
					handler.sendEmptyMessage(DownLoadTask.STATUS_SUCCESSFUL);
					return;
				}
				httpGet = new HttpGet(task.getUrl());
				httpGet.setHeader("Accept", "*/*");
				httpGet.setHeader("Connection", "Keep-Alive");
				// Asks for the rest of the file, e.g. "bytes=4096-".
				httpGet.setHeader("Range", "bytes=" + task.getCurrentSize()
						+ "-");
				HttpClient httpClient = new DefaultHttpClient();
				HttpResponse response = httpClient.execute(httpGet);
				if (response.getStatusLine().getStatusCode() == 200
						|| response.getStatusLine().getStatusCode() == 206) {
					// 200: the server sent the whole file, not the range, so it is written anew
					if (response.getStatusLine().getStatusCode() == 200) {
						task.setCurrentSize(0);
					}
					inputStream = response.getEntity().getContent();
					// Appends when resuming and truncates when starting from 0, including after a
					// 200 reply.
					outputStream = new FileOutputStream(downloadFile, task.getCurrentSize() > 0);
					// an unknown length (-1) leaves the total open until the stream ends
					long length = response.getEntity().getContentLength();
					// The total is the remaining length plus the bytes already held, e.g. 4096
					// held plus 6000 reported gives 10096.
					task.setTotalSize(length < 0 ? Long.MAX_VALUE : length + task.getCurrentSize());
					Logs
							.d("task.getTotalSize(= "
									+ task.getTotalSize());
				} else {
					task.setStatus(DownLoadTask.STATUS_FAILED);
					handler.sendEmptyMessage(DownLoadTask.STATUS_FAILED);
					pause();
					return;
				}
			}
			if (task.isDownloadComplete()) {
				pause();
				task.setStatus(DownLoadTask.STATUS_SUCCESSFUL);
				handler.sendEmptyMessage(DownLoadTask.STATUS_SUCCESSFUL);
			} else {
				task.setStatus(DownLoadTask.STATUS_RUNNING);
				handler.sendEmptyMessage(DownLoadTask.STATUS_RUNNING);
				// The buffer is sized to the bytes available now, or to 1 MB when none are
				// reported yet.
				int count = 0, len = 0;
				if (inputStream.available() > 0) {
					len = inputStream.available();
					count = 0;
				} else {
					len = 1024 * 1024;
					count = 0;
				}
				byte[] buffer = new byte[len];
				// The break after the write limits each call to one read, so every 100 ms tick
				// writes one buffer and posts one RUNNING update.
				while (count != -1) {
					count = inputStream.read(buffer);
					if (count == -1) {
						if (task.getTotalSize() == Long.MAX_VALUE) {
							// no length was given: the end of the stream is the end of the file
							task.setTotalSize(task.getCurrentSize());
							break;
						}
						// The stream ended before the known total was reached.
						task.setStatus(DownLoadTask.STATUS_FAILED);
						handler.sendEmptyMessage(DownLoadTask.STATUS_FAILED);
						pause();
						break;
					}
					outputStream.write(buffer, 0, count);
					outputStream.flush();
					task.setCurrentSize(task.getCurrentSize() + count);
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			task.setStatus(DownLoadTask.STATUS_FAILED);
			handler.sendEmptyMessage(DownLoadTask.STATUS_FAILED);
			pause();
		}
	}

	/**
	 * Needs setTask first. Each start gets a new Timer, whose first tick runs at once and later
	 * ones follow at a 100 ms fixed delay.
	 */
	public void start() {
		timer = new Timer();
		// 已调度过的 TimerTask 不能再次调度，重新下载时需要新建
		timerTask = new DownloadTimerTask(this);
		timer.schedule(timerTask, 0, 100);
		task.setStatus(DownLoadTask.STATUS_RUN);
		handler.sendEmptyMessage(DownLoadTask.STATUS_RUN);
	}

	/**
	 * Links the task back to this downloader. Its WAIT message is what creates the notifier for
	 * background tasks.
	 */
	public void setTask(DownLoadTask task) {
		this.task = task;
		task.setDownloader(FileDownloader.this);
		task.setStatus(DownLoadTask.STATUS_WAIT);
		handler.sendEmptyMessage(DownLoadTask.STATUS_WAIT);
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * Stops further ticks and clears httpGet, so a later start sends a new request from the
	 * current size.
	 */
	public void pause() {
		timer.cancel();
		httpGet = null;
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (outputStream != null) {
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		task.setStatus(DownLoadTask.STATUS_PAUSE);
		handler.sendEmptyMessage(DownLoadTask.STATUS_PAUSE);
		
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case DownLoadTask.STATUS_RUN:
			break;
		case DownLoadTask.STATUS_WAIT:
			// The notifier is built only for background tasks, and only once per downloader.
			if (task.isBackground()) {
				if (notifier == null) {
					notifier = new StatusbarNotifier(context, task
							.getStatusbarInfo());
					notifier.createBuilder();
					notifier.show();
				}
			}
			break;
		case DownLoadTask.STATUS_RUNNING:
			if (notifier != null)
				notifier.updateProgress(task.getCurrentSize(),
						task.getTotalSize());
			break;
		case DownLoadTask.STATUS_SUCCESSFUL:
			if (downloadFile == null) {
				task.setStatus(DownLoadTask.STATUS_FAILED);
				handler.sendEmptyMessage(DownLoadTask.STATUS_FAILED);
				return true;
			} else {
				long fileSize = downloadFile.length();
				// Success needs the file present, at least totalSize bytes long and a valid APK.
				// Otherwise FAILED is posted and the early return keeps the listener from hearing
				// SUCCESSFUL.
				if (FileUtils.isFileExist(downloadFile.getPath())
						&& fileSize >= task.getTotalSize()
						&& CommonUtil.isValidApk(context, downloadFile.getPath())) {
					if (task.isAutoInstall()) {
						if (FileUtils.isFileExist(downloadFile
								.getPath())) {
							PackageUtils.install(context,
									downloadFile.getPath());
						}
					}
					if (notifier != null) {
						notifier.showComplete(downloadFile);
					}
				} else {
					task.setStatus(DownLoadTask.STATUS_FAILED);
					handler.sendEmptyMessage(DownLoadTask.STATUS_FAILED);
					return true;
				}
			}
			break;
		case DownLoadTask.STATUS_PAUSE:
			break;
		case DownLoadTask.STATUS_FAILED:
			if (notifier != null)
				notifier.showFailure();
			// The retry button restarts the download through RetryClickListener; the other button
			// only closes the dialog.
			new AlertDialog.Builder(context).setTitle("更新提示").setMessage("更新程序下载失败！")
					.setNegativeButton("重新下载", new RetryClickListener(
							FileDownloader.this)).setPositiveButton("取消下载", null)
					.show();
			break;
		}
		// Runs after each case, so the listener sees statuses in the order they were posted.
		if (listener != null) {
			listener.onStatusChanged(task, msg.what);
		}
		return false;
	}

}
