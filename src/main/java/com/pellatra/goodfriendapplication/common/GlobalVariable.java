package com.pellatra.goodfriendapplication.common;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class GlobalVariable {
    private static GlobalVariable instance = null;

    public PackageManager PM;
    public Gson GSON;
    public BitmapUtils bUtils;
    public DownloadManager DM;
    public InputMethodManager IMM;
    public UploadManager ULM;
    public DbUtils dbUtils = DbUtils.create(GFApplication.getApp_context());

    public static GlobalVariable getInstance() {
        if (null == instance) {
            instance = new GlobalVariable();
        }
        return instance;
    }

    private GlobalVariable() {
        IMM = (InputMethodManager) GFApplication.getApp_context().getSystemService(Context.INPUT_METHOD_SERVICE);
        PM =GFApplication.getApp_context().getPackageManager();
        GSON = new Gson();
        bUtils = new BitmapUtils(GFApplication.getApp_context());
        bUtils.configDefaultLoadingImage(R.drawable.h_default_picture_de);
        bUtils.configDefaultLoadFailedImage(R.drawable.h_default_picture_de);
        bUtils.configDefaultShowOriginal(true);
        DM =(DownloadManager) GFApplication.getApp_context().getSystemService(Context.DOWNLOAD_SERVICE);
        Configuration config = new Configuration.Builder().build();
        ULM = new UploadManager(config);
    }

}
