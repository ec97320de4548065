/*
 * Runs updates through the app's own FileDownloader instead of the system DownloadManager.
 * checkUpdate sends the version name, and VersionCheckCallback then sets updateText, packageUrl
 * and backgroundDownload. It then shows the optional dialog or the forced dialog, or starts
 * downloading. startDownload reuses a saved DownLoadTask for the same URL when one exists.
 * DownloadProgressListener drives progressDialog and exits on success, while the shared instance
 * keeps the state and the latest context.
 */
package com.pellatra.goodfriendapplication.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.pellatra.goodfriendapplication.app.AppConfig;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.download.DownLoadTask;
import com.pellatra.goodfriendapplication.download.FileDownloader;
import com.pellatra.goodfriendapplication.download.StatusbarInfo;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.UpdateVersion;

public class UpdateManager {

    private static UpdateManager instance;
    Context context;

    /**
     * VersionCheckCallback sets this true for optional and false for forced updates; it is applied
     * only to a new task, so a reused saved task keeps its stored setting.
     */
    boolean backgroundDownload;
    String updateText = "更新内容";
    String packageUrl = "";
    /**
     * Package-visible so DownloadProgressListener can update and dismiss it; while it is null,
     * success does not exit the app.
     */
    ProgressDialog progressDialog;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Shares one instance and rebinds it to each caller's context, so dialogs attach to the latest
     * context.
     */
    public static UpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateManager(context);
        }
        instance.context = context;
        return instance;
    }

    /**
     * 框上弹出更新对话框
     */
    public void showUpdateDialog() {
        // Non-cancelable, so the user can only download with a progress dialog or quit.
        new AlertDialog.Builder(context).setTitle("系统更新").setMessage(updateText).setCancelable(false)
                .setNegativeButton("马上更新", new DownloadNowClickListener(this))
                .setPositiveButton("退出应用", new ExitClickListener(this)).show();
    }

    /**
     * 检查更新
     *
     * @param isSilent 为 true 时弹出可选更新对话框，否则直接下载
     * @param isAuto   为 true 时已是最新版本也会提示
     */
    public void checkUpdate(boolean isSilent, boolean isAuto) {
        UpdateVersion request = new UpdateVersion();
        request.client_ver = BasicUtils.getVersionName(context);
        request.debug = AppConfig.debuggable;
        ApiClient.getInstance().post(request, new VersionCheckCallback(this, false, isSilent, isAuto));
    }

    /**
     * Creates and shows the dialog only once; later calls leave the existing dialog as it is.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("系统更新中");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Looks for a saved task whose name equals packageUrl, so the same URL reuses its stored task.
     * A database error is logged and handled as if no task had been saved.
     */
    public void startDownload() {
        DownLoadTask task = null;
        try {
            task = AppServices.getInstance().dbUtils.findFirst(Selector.from(DownLoadTask.class)
                    .where("name", "=", packageUrl));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Only new tasks get the status bar details and the backgroundDownload flag, and they are
        // always set to auto-install.
        if (task == null) {
            Logs.d(" new DownLoadTask");
            task = new DownLoadTask(packageUrl);
            StatusbarInfo statusbarInfo = new StatusbarInfo();
            statusbarInfo.statusbarId = 1;
            statusbarInfo.contentTitle = "更新系统";
            statusbarInfo.ticker = "<好知音>";
            statusbarInfo.contentText = "下载进度";
            statusbarInfo.isInstallAPK = true;
            task.setStatusbarInfo(statusbarInfo).setIsBackground(backgroundDownload).setIsAutoInstall(true);
        }
        // A new FileDownloader is created on every call; its listener holds this manager so it can
        // reach progressDialog.
        FileDownloader downloader = new FileDownloader(context);
        downloader.setTask(task);
        downloader.setListener(new DownloadProgressListener(this));
        downloader.start();
    }

    /**
     * Cancelable optional prompt: the negative button starts the download through
     * DownloadStartClickListener, and the positive button only closes the dialog.
     */
    public void showOptionalUpdateDialog() {
        new AlertDialog.Builder(context).setTitle("系统更新").setMessage(updateText)
                .setNegativeButton("马上更新", new DownloadStartClickListener(this))
                .setPositiveButton("暂不更新", null).show();
    }
}
