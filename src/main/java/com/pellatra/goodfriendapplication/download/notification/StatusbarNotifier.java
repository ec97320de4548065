/*
 * Shows and refreshes one download notification in the status bar, keyed by the id in a
 * StatusbarInfo. createBuilder must run before show, updateProgress, showComplete or showFailure,
 * because each of them reads the shared builder field and only createBuilder assigns it. Each
 * refresh changes the builder, builds a notification with auto-cancel set, and posts it under the
 * same id so that it replaces the one already shown. When the info asks for it, the finished
 * notification opens the downloaded file as an APK for installation.
 */
package com.pellatra.goodfriendapplication.download.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pellatra.goodfriendapplication.download.StatusbarInfo;

import java.io.File;

/**
 * 状态栏更新通知
 */
public class StatusbarNotifier {
	/**
	 * Supplies the icons, texts, install flag and notification id, and is read again on every
	 * post.
	 */
	private StatusbarInfo statusbarInfo;
	private NotificationManager notificationManager;
	private Notification.Builder builder;
	private boolean installApk;
	private Context context;
	public StatusbarNotifier(Context context,StatusbarInfo statusbarInfo) {
		this.statusbarInfo=statusbarInfo;
		this.context=context;
		notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The install choice is copied once here as a primitive, so later changes to the info
		// object do not reach showComplete.
		this.installApk=statusbarInfo.isInstallAPK;
	}
	/**
	 * 加载通知
	 */
	public void show(){
		Notification notification=builder.getNotification();
		// Auto-cancel makes the notification go away when the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(statusbarInfo.statusbarId,  notification);
	}


	/**
	 * 更新进度条
	 * @param current 当前进度
	 * @param total 文件总大小
	 */
	public void updateProgress(long current, long total) {
		// Percent from bytes, for example total 2000 and current 500 show 25%; an empty total shows 0%.
		int progress = total > 0 ? (int) (current * 100 / total) : 0;

		builder.setProgress(100, progress, false);
		builder.setContentText(statusbarInfo.contentText+progress+"%");
		Notification notification=builder.getNotification();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(statusbarInfo.statusbarId,notification);
	}
	/**
	 * 显示完成界面
	 */
	public void showComplete(File file) {

		// This branch is the only place a tap action is attached; it opens the file with the APK
		// MIME type from a new task.
		if(installApk){
			Intent intent=new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			PendingIntent pendingIntent=PendingIntent.getActivity(context, 0, intent, 0);
			builder.setContentTitle("下载完成,点击安装");
			builder.setContentIntent(pendingIntent);
		}else{
			builder.setContentTitle("下载完成");
		}

		// Forces a full bar and 100% text whatever progress was last reported.
		builder.setProgress(100, 100, false);
		builder.setContentText(statusbarInfo.contentText + "100%");
		Notification notification=builder.getNotification();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(statusbarInfo.statusbarId, notification);
	}

	public void createBuilder() {
		// Starts as a determinate bar at 0 of 100, and the notification id is also used as the
		// badge number.
		builder = new Notification.Builder(context)
				.setSmallIcon(statusbarInfo.smallIcon)
				.setTicker(statusbarInfo.ticker)
				.setLargeIcon(statusbarInfo.largeIcon)
				.setProgress(100, 0, false)
				.setContentTitle(statusbarInfo.contentTitle)
				.setContentText(statusbarInfo.contentText)
				.setNumber(statusbarInfo.statusbarId);
	}
	public void showFailure(){
		// Only the title changes, so the bar and text stay at the last progress posted.
		builder.setContentTitle("下载失败！");
		Notification notification=builder.getNotification();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(statusbarInfo.statusbarId, notification);
	}
}
