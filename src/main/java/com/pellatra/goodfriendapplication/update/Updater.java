/*
 * Runs the in-app update flow. check() asks the server whether this version must upgrade and shows
 * an optional or a forced dialog; accepting calls downloadApk, which queues the package with the
 * system DownloadManager or resumes tracking an earlier download. The download id lives in a field
 * and in preferences under "downloadId", with 0 meaning none, so a later run can pick it up. A
 * content observer on the downloads table drives queryDownloadStatus, which moves the progress
 * dialog, installs the finished package only when its signature matches the installed app, and on
 * failure clears the id and asks the user again.
 */
package com.pellatra.goodfriendapplication.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellatra.goodfriendapplication.common.GlobalVariable;
import com.pellatra.goodfriendapplication.network.AppNetWork;
import com.pellatra.goodfriendapplication.protocol.JsonResponse;
import com.pellatra.goodfriendapplication.protocol.UpdateVersion;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.FileUtils;
import com.marshalchen.common.commonUtils.fileUtils.PackageUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

public class Updater {

    /**
     * Observed for changes to this app's own downloads, which triggers queryDownloadStatus.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    /**
     * The first caller's context is kept; later getInstance calls ignore the context they pass.
     */
    private static Updater instance;
    private String dialogMsg = "更新内容";
    /**
     * Default package address, replaced by client_pkg_url when check() finds an upgrade.
     */
    private String downloadurl = "https://raw.githubusercontent.com/snowdream/android-autoupdater/master/docs/test/android-autoupdater-v1.0-release.apk";
    private DownloadManager downloadManager;

    /**
     * Mirrors the preference "downloadId"; both are reset to 0 whenever the download is removed.
     */
    private long downloadId;
    private DownloadManager.Request request;
    private Context context;
    private ProgressDialog progressDialog;
    private boolean isShowProgress = true;
    private Updater(Context context){
        this.context = context;
        // Takes the shared DM instance from GlobalVariable instead of obtaining its own.
        this.downloadManager = GlobalVariable.getInstance().DM;
    }

    public static Updater getInstance(Context context){
        if(instance == null){
            instance = new Updater(context);
        }
        return instance;
    }

    public void showProgressDialog(){
        // Created once and never cleared, so a non-null dialog later tells queryDownloadStatus
        // that the forced path was taken.
        if(progressDialog == null){
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("系统更新中");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The user cannot dismiss it; it stays until the process exits or installs.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
    /**
     * 创建下载任务
     */
    public void createDownloadTask(){
        // Built only when request is null, so this reads downloadurl once and later enqueues reuse
        // the same address.
        request = new DownloadManager.Request(Uri.parse(downloadurl));

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE); // 设置什么网络情况下可以下载
        request.setAllowedOverRoaming(false); // 设置是否允许漫游网络下载
        request.setVisibleInDownloadsUi(true); // 设置是否在下载界面中可见
        request.setDestinationInExternalPublicDir("/Download/", "hyz.apk");
        request.setTitle("好知音更新系统");
    }

    /**
     * 显示更新提示
     */
    public void showDialog(){
        // The negative button starts the download and the positive one only closes the dialog.
        new AlertDialog.Builder(context).setTitle("系统更新").setMessage(dialogMsg).
                setNegativeButton("马上更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApk();
                    }
                }).
                setPositiveButton("暂不更新", null).show();
    }

    /**
     * 显示更新提示
     */
    public void showUpdateDialog() {
         // Forced variant: it cannot be cancelled, updating also shows the progress dialog, and
         // the other choice ends the process.
         new AlertDialog.Builder(context).setTitle("系统更新").setMessage(dialogMsg).setCancelable(false).
                setNegativeButton("马上更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApk();
                        showProgressDialog();
                    }
                }).
                setPositiveButton("退出应用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                }).show();
    }

    public void restartDownload(){
        // Dropping the old download and zeroing the stored id makes downloadApk enqueue a fresh
        // one.
        downloadManager.remove(downloadId);
        PreferencesUtils.putLong(context,"downloadId",0);
        downloadApk();
    }
    /**
     * 下载安装包
     */
    public void downloadApk(){

        // A stored id above 0 means a download exists from earlier, so its status is checked
        // instead of queuing a duplicate.
        downloadId = PreferencesUtils.getLong(context, "downloadId");
        if(downloadId > 0L) {
            queryDownloadStatus();
        } else {
            if (request == null) {
                createDownloadTask();
            }
            // 加入下载队列
            downloadId = downloadManager.enqueue(request);
            // Persisted so a later run or check() can find and clean up this download.
            PreferencesUtils.putLong(context, "downloadId", downloadId);

        }
        // Registered once however often this runs; each change re-runs queryDownloadStatus until
        // close unregisters it.
        close();
        context.getContentResolver().registerContentObserver(CONTENT_URI,true,downloadObserver);
    }

    public void close(){
        context.getContentResolver().unregisterContentObserver(downloadObserver);
    }


    public void downloadComplete(){
        // Installs only when the downloaded file exists and passes the signature check; a
        // mismatched file is discarded with its id, and a missing file starts the download again.
        Uri fileApk = downloadManager.getUriForDownloadedFile(downloadId);
        if(FileUtils.isFileExist(fileApk.getPath())) {
            if (hasInstalledAppSignature(fileApk.getPath())) {
                PackageUtils.install(context, fileApk.getPath());
            } else {
                downloadManager.remove(downloadId);
                PreferencesUtils.putLong(context, "downloadId", 0);
            }
        } else {
            restartDownload();
        }
    }

    /**
     * Returns false when the archive cannot be read, has no signatures, names another package, or
     * the app is not found; otherwise it compares both signature arrays element by element.
     */
    private boolean hasInstalledAppSignature(String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        if (!context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int[] getBytesAndStatus(long downloadId) {

        // Holds bytes so far, total bytes and status, left at -1, -1 and 0 when the id has no row.
        int[] bytesAndStatus = new int[] { -1, -1, 0 };
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }


    /**
     * Keeps the first slash-separated segment as is and encodes each later one in GB2312, then
     * turns the encoder's "+" for spaces into "%20". For example, "dir/a b.apk" splits into "dir"
     * and "a b.apk", is joined back as "dir/a+b.apk" and returned as "dir/a%20b.apk".
     */
    public String encodeGB(String string) {
        //转换中文编码
        String split[] = string.split("/");
        for (int i = 1; i < split.length; i++) {
            try {
                split[i] = URLEncoder.encode(split[i], "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            split[0] = split[0] + "/" + split[i];
        }
        split[0] = split[0].replaceAll("\\+", "%20");//处理空格
        return split[0];
    }


    /**
     * 检查是否需要更新
     */
    public void check(){
        // Sends the installed version name; client_upgrade 1 means optional, 2 forced, and any
        // other value means none.
        UpdateVersion updateVersion = new UpdateVersion();
        updateVersion.client_ver = BasicUtils.getVersionName(context);
        AppNetWork.getInstance().requsetGeneral(updateVersion, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonResponse jsonResponse = new JsonResponse(responseInfo.result);
                // A reply without success, and a network failure, change nothing.
                if (jsonResponse.isStatusSuccess()) {
                    UpdateVersion.Response response = jsonResponse.toObjcet(UpdateVersion.Response.class);
                    if(response.client_upgrade == 1){
                        //普通更新(可选)
                        dialogMsg = response.client_upgrade_text;
                        downloadurl = response.client_pkg_url;
                        Updater.this.showDialog();
                    }else if(response.client_upgrade==2){
                        //必须更新
                        dialogMsg = response.client_upgrade_text;
                        downloadurl = response.client_pkg_url;
                        Updater.this.showUpdateDialog();
                    }else{
                        //不用更新
                        long id = PreferencesUtils.getLong(context,"downloadId");
                        Logs.d(" id = " +id);
                        // With no upgrade needed, a download left from an earlier run is removed
                        // and its id cleared.
                        if(id > 0L){
                            downloadManager.remove(id);
                            PreferencesUtils.putLong(context,"downloadId",0);
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    private void queryDownloadStatus(){

        // Looks up the stored id; it runs from downloadApk and on every observer change.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);

        try {
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                int fileSizeIdx =
                        c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int bytesDLIdx =
                        c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int fileSize = c.getInt(fileSizeIdx);
                int bytesDL = c.getInt(bytesDLIdx);

                //区分不同的下载状态
                switch(status) {

                    case DownloadManager.STATUS_PAUSED:
                        break;
                    case DownloadManager.STATUS_PENDING:
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        // Progress is shown only once the forced path has created the dialog.
                        if(progressDialog!= null) {
                            progressDialog.setMax(fileSize);
                            progressDialog.setProgress(bytesDL);
                        }
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        //完成
                        if(progressDialog!= null)
                            progressDialog.setMessage("更新完成！");
                        downloadComplete();
                        break;
                    case DownloadManager.STATUS_FAILED:
                        //清除已下载的内容，由用户决定是否重新下载
                        downloadManager.remove(downloadId);
                        PreferencesUtils.putLong(context,"downloadId",0);
                        // The observer is stopped before asking again; the kind of dialog shown
                        // depends on whether the forced path created the progress dialog.
                        close();
                        if (progressDialog != null) {
                            showUpdateDialog();
                        } else {
                            showDialog();
                        }
                        break;
                    default:
                        break;

                }

            } else {
                // The stored id has no row any more, so the download is queued again from scratch.
                restartDownload();
            }
        } finally {
            c.close();
        }
    }

    //监听下载进度, on the main thread, where the progress dialog may be touched
    private ContentObserver downloadObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            queryDownloadStatus();
        }
    };

    //接收下载广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After the app is replaced, the finished download record and its stored id are
            // cleared; download-complete broadcasts are ignored.
            if(intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)){
                //新版本安装成功
                downloadManager.remove(PreferencesUtils.getLong(context,"downloadId"));
                PreferencesUtils.putLong(context,"downloadId",0);
                Logs.d("android.intent.action.PACKAGE_REPLACED");
            }else if(intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
            }
        }
    };
}
