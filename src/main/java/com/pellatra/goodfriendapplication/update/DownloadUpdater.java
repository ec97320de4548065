/*
 * Checks the server for a newer build and installs it through the system DownloadManager.
 * checkUpdate posts the current version name, and UpdateCheckCallback fills updateText and
 * packageUrl before it shows a dialog or calls startDownload. startDownload enqueues a request for
 * packageUrl and watches the downloads provider. Each change reaches onDownloadChanged, which
 * moves the progress dialog, installs the file on success or offers the update again on failure.
 * One shared instance holds the download id, the request and the dialog, and it uses the last
 * context given to getInstance.
 */
package com.pellatra.goodfriendapplication.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.FileUtils;
import com.marshalchen.common.commonUtils.fileUtils.PackageUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;
import com.pellatra.goodfriendapplication.app.AppConfig;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.UpdateVersion;

import java.io.IOException;

public class DownloadUpdater {
    Context context;
    DownloadManager downloadManager;
    /**
     * Id of the most recently enqueued download; onDownloadChanged and installDownloadedApk look
     * the download up by this value.
     */
    private long downloadId;
    /**
     * startDownload builds this only when it is null, so later starts reuse the first URL unless
     * buildRequest is called again.
     */
    private DownloadManager.Request request;
    /**
     * Created once by showProgressDialog and never reset in this class; onDownloadChanged treats
     * its presence as the forced-update path.
     */
    private ProgressDialog progressDialog;
    String updateText = "更新内容";
    String packageUrl = "";

    private static DownloadUpdater instance;
    /**
     * Registered with descendants, so a change to any single download row under this URI also
     * notifies the observer.
     */
    public static final Uri downloadsUri = Uri.parse("content://downloads/my_downloads");

    private boolean enabled = true;

    private DownloadUpdater(Context context) {
        this.context = context;
        this.downloadManager = AppServices.getInstance().downloadManager;
    }

    /**
     * Creates the instance on first use, then rebinds it on every call, so dialogs are built on
     * the context passed most recently.
     */
    public static DownloadUpdater getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadUpdater(context);
        }
        instance.context = context;
        return instance;
    }

    // changes are heard on the main thread, where the progress dialog may be touched
    private ContentObserver observer = new DownloadObserver(this, new Handler(Looper.getMainLooper()));

    /**
     * Removes the download recorded in preferences once the app package has been replaced.
     */
    private BroadcastReceiver receiver = new PackageReplacedReceiver(this);

    /**
     * Reads the single row for downloadId and acts on its status. Pending and paused statuses
     * match no case and change nothing. An id with no row leaves moveToFirst false. The cursor is
     * closed in both cases.
     */
    final void onDownloadChanged() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int totalByteIndex = cursor.getColumnIndex(
                    DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int downloadedByteIndex = cursor.getColumnIndex(
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int status = cursor.getInt(statusIndex);
            int total = cursor.getInt(totalByteIndex);
            int downloaded = cursor.getInt(downloadedByteIndex);
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    // the user decides whether to try again, so a url that keeps failing can't loop
                    unregisterObserver();
                    // In this package a progress dialog is opened only from the forced dialog's
                    // button, so a failure on that path brings the forced dialog back; otherwise
                    // the optional one.
                    if (progressDialog != null) {
                        showForceUpdateDialog();
                    } else {
                        showUpdateDialog();
                    }
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    if (progressDialog != null) {
                        progressDialog.setMessage("更新完成！");
                    }
                    installDownloadedApk();
                    break;
                case DownloadManager.STATUS_RUNNING:
                    if (progressDialog != null) {
                        progressDialog.setMax(total);
                        progressDialog.setProgress(downloaded);
                    }
                    break;

            }
        }
        cursor.close();
    }

    /**
     * Builds and shows the dialog only on the first call; later calls do nothing, even if the
     * earlier dialog has since been dismissed.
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
     * isSilent becomes the callback's showDialog flag and isAuto its showToastIfLatest flag; false
     * goes to ResponseCallback's constructor.
     */
    public void checkUpdate(boolean isSilent, boolean isAuto) {
        UpdateVersion request = new UpdateVersion();
        request.client_ver = BasicUtils.getVersionName(context);
        request.debug = AppConfig.debuggable;
        ApiClient.getInstance().post(request, new UpdateCheckCallback(this, false, isSilent, isAuto));
    }

    /**
     * Allows mobile and Wi-Fi but not roaming, and saves to the fixed name hyz.apk in the public
     * Download directory, listed in the system downloads UI.
     */
    public void buildRequest() {
        request = new DownloadManager.Request(Uri.parse(packageUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);

        //在系统下载管理界面中显示该下载
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir("/Download/", "hyz.apk");
        request.setTitle("好知音更新系统");
    }

    /**
     * Optional prompt: the negative button only enqueues the download again, and the positive
     * button just closes the dialog.
     */
    public void showUpdateDialog() {
        new AlertDialog.Builder(context).setTitle("系统更新").setMessage(updateText)
                .setNegativeButton("马上更新", new RetryDownloadClickListener(this))
                .setPositiveButton("暂不更新", null).show();
    }

    /**
     * Forced prompt that cannot be cancelled: the negative button restarts the download with the
     * progress dialog, and the positive button ends the process.
     */
    public void showForceUpdateDialog() {
        new AlertDialog.Builder(context).setTitle("系统更新").setMessage(updateText).setCancelable(false)
                .setNegativeButton("马上更新", new RetryProgressClickListener(this))
                .setPositiveButton("退出应用", new ExitAppClickListener(this)).show();
    }

    /**
     * Reached from installDownloadedApk when the file is missing. When a positive id is stored, it
     * deletes the file found for downloadId, removes the stored download and resets the preference
     * to 0. It always starts a fresh download afterwards.
     */
    public void clearDownload() {
        long lastDownloadId = PreferencesUtils.getLong(context, "downloadId");
        if (lastDownloadId > 0) {
            Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
            if (FileUtils.isFileExist(uri.getPath())) {
                try {
                    FileUtils.deleteFile(uri.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            downloadManager.remove(lastDownloadId);
            PreferencesUtils.putLong(context, "downloadId", 0L);
        }
        startDownload();
    }

    public void startDownload() {
        // A disabled system download provider cannot run the request, so the user is asked to
        // enable it and nothing is enqueued.
        int state = context.getPackageManager().getApplicationEnabledSetting
                ("com.android.providers.downloads");
        if (state != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                && state != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            BasicUiUtils.popAlertDialog(context, "下载失败", "请开启下载管理器");
        } else {
            if (request == null) {
                buildRequest();
            }
            // Each start enqueues a new download and replaces downloadId, so onDownloadChanged
            // only follows the latest one.
            downloadId = downloadManager.enqueue(request);
            // registered once, however often the download is started
            unregisterObserver();
            context.getContentResolver().registerContentObserver(
                    downloadsUri, true, observer);
        }

    }

    public void unregisterObserver() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Looks up the local file for downloadId: if it exists the installer is launched, otherwise
     * clearDownload drops the record and downloads again.
     */
    public void installDownloadedApk() {
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        if (FileUtils.isFileExist(uri.getPath())) {
            PackageUtils.install(context, uri.getPath());
        } else {
            clearDownload();
        }

    }
}
