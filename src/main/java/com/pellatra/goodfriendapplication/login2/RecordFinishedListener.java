/*
 * Receives a finished voice recording. For a logged-in user it uploads the file with the shared
 * upload manager and the current upload token, and RecordUploadCallback then reports the resulting
 * URL through the stored Handler. A user who is not logged in gets the login dialog, and nothing
 * is sent.
 */
package com.pellatra.goodfriendapplication.login2;

import android.os.Handler;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.chat.UrlsCallback;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import java.io.File;

final class RecordFinishedListener implements UrlsCallback {
    final Handler handler;

    RecordFinishedListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFilesReady(String[] fileInfo) {
        // fileInfo must hold at least three entries: index 1 is the local file path and index 2
        // the key the upload is stored under.
        if (BasicUtils.judgeNotNull(fileInfo[1])) {
            File recordData = new File(fileInfo[1]);
            String recordName = fileInfo[2];

                if (!ClientField.getInstense().isLogin()) {
                    CommonUtil.showLoginDialog(GFApplication.getContext());
                } else {
                    // The callback receives this listener for its Handler and the whole fileInfo
                    // for the local path. The last null means no extra upload options.
                    AppServices.getInstance().uploadManager.put(recordData, recordName, ArticleCategories.getInstance().uploadToken,
                            new RecordUploadCallback(this, fileInfo), null);
                }

        }
    }
}
