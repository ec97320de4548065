/*
 * Describes one file download: its source URL, where it is saved, its byte progress and its
 * status, stored as a database row through xUtils annotations. The URL constructors derive the
 * save directory and file name and start the task in STATUS_CREATE. FileDownloader then updates
 * status, currentSize and totalSize as it works, and the task keeps a link back to the downloader
 * driving it. Identity rests only on the inherited id, so two tasks with the same URL are still
 * distinct unless their ids match.
 */
package com.pellatra.goodfriendapplication.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.pellatra.goodfriendapplication.cache.BaseEntity;
import com.pellatra.goodfriendapplication.login2.StorageUtil;

@Table(name = "DownLoadTask")
public class DownLoadTask extends BaseEntity {

	/**
	 * Status codes in the order a download normally passes through them. FileDownloader also uses
	 * each value as the what code of a Handler message, so the values must stay distinct.
	 */
	public static final int STATUS_CREATE = 0; // 新创建状态
	public static final int STATUS_WAIT = 1; // 等待运行状态
	public static final int STATUS_RUN = 2; // 开始
	public static final int STATUS_RUNNING = 3; // 运行状态
	public static final int STATUS_PAUSE = 4; // 暂停状态
	public static final int STATUS_FAILED = 5; // 失败状态
	public static final int STATUS_SUCCESSFUL = 6; // 完成状态

	private String fileName;
	@Column(column = "url")
	private String url;
	@Column(column = "name")
	private String name;
	@Column(column = "status")
	private int status;
	@Column(column = "currentSize")
	private long currentSize;
	@Column(column = "totalSize")
	private long totalSize;
	@Column(column = "downlodDir")
	private String downlodDir;
	@Column(column = "isBackground")
	private boolean isBackground;
	@Column(column = "isAutoInstall")
	private boolean isAutoInstall;
	@Column(column = "mimeType")
	private String mimeType;
    @Foreign(column="statusbarInfoId", foreign="id")
    private StatusbarInfo statusbarInfo;
	private String filePath;

	/**
	 * Excluded from the table; only FileDownloader.setTask fills it in.
	 */
	@Transient
	private FileDownloader downloader;

	public DownLoadTask(String url) {
		downlodDir = StorageUtil.getStoragePath() + "download/";
		this.url = url;
		this.name = url;
		// Takes the text after the last slash, e.g. a URL ending in "/files/app.apk" gives
		// "app.apk" and the path "<storage>download/app.apk"; a URL with no slash is used whole.
		fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
		filePath = downlodDir + fileName;
		status = STATUS_CREATE;
	}

	public DownLoadTask(String url, String fileName) {
		downlodDir = StorageUtil.getStoragePath() + "download/";
		this.url = url;
		this.name = url;
		this.fileName = fileName;
		filePath = downlodDir + fileName;
		status = STATUS_CREATE;
	}
	
	/**
	 * Leaves every field at its default, so directory, paths and status stay unset until assigned.
	 */
	public DownLoadTask() {
	}

	public DownLoadTask setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Compares only the inherited id, never URL or paths.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof DownLoadTask))
			return false;
		else {
			DownLoadTask other = (DownLoadTask) o;
			return this.id == other.id;
		}
	}

	public long getCurrentSize() {
		return currentSize;
	}

	public FileDownloader getDownloader() {
		return downloader;
	}

	public String getDownlodDir() {
		return downlodDir;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getMimeType() {
		return mimeType;
	}

	public String getName() {
		return name;
	}

	public int getStatus() {
		return status;
	}

	public StatusbarInfo getStatusbarInfo() {
		return statusbarInfo;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Built from id alone so it agrees with equals.
	 */
	public int hashCode() {
		return (int) (id ^ (id >>> 32));
	}

	public boolean isAutoInstall() {
		return isAutoInstall;
	}

	public boolean isBackground() {
		return isBackground;
	}

	/**
	 * True once at least one byte is held and it reaches the total, e.g. 10096 of 10096; while
	 * totalSize is still 0, any nonzero size counts as complete.
	 */
	public boolean isDownloadComplete() {
		return currentSize > 0 && currentSize >= totalSize;
	}

	public void setCurrentSize(long currentSize) {
		this.currentSize = currentSize;
	}
	public void setDownloader(FileDownloader downloader) {
		this.downloader = downloader;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public DownLoadTask setIsAutoInstall(boolean isAutoInstall) {
		this.isAutoInstall = isAutoInstall;
		return this;
	}

	public DownLoadTask setIsBackground(boolean isBackground) {
		this.isBackground = isBackground;
		return this;
	}

	public DownLoadTask setMimeType(String mimeType) {
		this.mimeType = mimeType;
		return this;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public DownLoadTask setStatusbarInfo(StatusbarInfo statusbarInfo) {
		this.statusbarInfo = statusbarInfo;
		return this;
	}

	public DownLoadTask setTotalSize(long totalSize) {
		this.totalSize = totalSize;
		return this;
	}

	public DownLoadTask setUrl(String url) {
		this.url = url;
		return this;
	}
}
