/*
 * Holds the text and icons for a download's status bar notification. It is stored as its own row,
 * which DownLoadTask references through the statusbarInfoId foreign column. FileDownloader passes
 * it to StatusbarNotifier when a background task enters the wait state. Its fields are public, so
 * they can be set directly as well as through the setters.
 */
package com.pellatra.goodfriendapplication.download;

import android.graphics.Bitmap;

import com.pellatra.goodfriendapplication.cache.BaseEntity;

public class StatusbarInfo extends BaseEntity{
	public String ticker;
	public String contentTitle;
	public String contentText;
	public boolean isInstallAPK;
	/**
	 * Defaults to the platform's download icon until setSmallIcon replaces it.
	 */
	public int smallIcon = android.R.drawable.stat_sys_download;
	public Bitmap largeIcon;
	public int statusbarId;
	public String getContentText() {
		return contentText;
	}
	public String getContentTitle() {
		return contentTitle;
	}
	public Bitmap getLargeIcon() {
		return largeIcon;
	}
	public int getSmallIcon() {
		return smallIcon;
	}
	public String getTicker() {
		return ticker;
	}
	public boolean isInstallAPK() {
		return isInstallAPK;
	}
	public void setContentText(String contentText) {
		this.contentText = contentText;
	}
	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}
	public void setIsInstallAPK(boolean isInstallAPK) {
		this.isInstallAPK = isInstallAPK;
	}
	public void setLargeIcon(Bitmap largeIcon) {
		this.largeIcon = largeIcon;
	}
	public void setSmallIcon(int smallIcon) {
		this.smallIcon = smallIcon;
	}
	public void setTicker(String ticker) {
		this.ticker = ticker;
	}
	
}
