/*
 * Receives prepared file paths and uploads the file at paths[1] through Qiniu's UploadManager. It
 * uses the key in paths[2] and the shared upload token, and hands the whole array on to
 * QiniuUploadCallback.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.chat.UrlsCallback;

import java.io.File;

class UploadListener implements UrlsCallback {
    final GroupActivity activity;

    UploadListener(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    @Override
    public void onFilesReady(String[] paths) {
        // The array needs at least three entries; when judgeNotNull rejects paths[1], no upload
        // starts and no callback runs.
        if (BasicUtils.judgeNotNull(paths[1])) {
            AppServices.getInstance().uploadManager.put(new File(paths[1]), paths[2], ArticleCategories.getInstance().uploadToken, new QiniuUploadCallback(this, paths), null);
        }
    }
}
