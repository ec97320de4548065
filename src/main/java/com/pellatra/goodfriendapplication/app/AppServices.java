/*
 * Lazily built holder for shared helpers: JSON, image loading, the local database, system services
 * and the upload client. Every member is built from GFApplication.getContext(), so getInstance
 * must not run before the application's onCreate. Callers use the helpers as public fields, e.g.
 * bitmapUtils.display or dbUtils.findAll.
 */
package com.pellatra.goodfriendapplication.app;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.login2.DeviceInfo;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class AppServices {
    private static AppServices instance = null;

    public PackageManager packageManager;
    public Gson gson;
    public BitmapUtils bitmapUtils;
    public DownloadManager downloadManager;
    public InputMethodManager inputMethodManager;
    public UploadManager uploadManager;
    /**
     * Field initializers run before the constructor body, so the database is opened before the
     * other helpers.
     */
    public DbUtils dbUtils = DbUtils.create(GFApplication.getContext());

    /**
     * The first call builds the instance, and later calls return that same one.
     */
    public static AppServices getInstance() {
        if (null == instance) {
            instance = new AppServices();
        }
        return instance;
    }

    private AppServices() {
        inputMethodManager = (InputMethodManager) GFApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        packageManager =GFApplication.getContext().getPackageManager();
        gson = new Gson();
        bitmapUtils = new BitmapUtils(GFApplication.getContext());
        // The same placeholder is shown while an image loads and when loading fails.
        bitmapUtils.configDefaultLoadingImage(R.drawable.h_default_picture_de);
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.h_default_picture_de);
        bitmapUtils.configDefaultShowOriginal(true);
        downloadManager =(DownloadManager) GFApplication.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // uploads go to the host of the configured server
        String host = DeviceInfo.getInstance(GFApplication.getContext()).getValue("host");
        Configuration config = new Configuration.Builder().zone(new FixedZone(new String[]{Uri.parse(host).getAuthority()})).useHttps(false).build();
        uploadManager = new UploadManager(config);
    }

}
