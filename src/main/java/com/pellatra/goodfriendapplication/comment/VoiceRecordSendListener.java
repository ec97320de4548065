/*
 * Takes the files from a voice recording. If the user is signed in, it uploads the recording
 * through the app's uploadManager with the upload token from ArticleCategories, and
 * VoiceUploadCompleteListener then posts the resulting URL as a reply. If the user is not signed
 * in, it shows the login dialog and uploads nothing.
 */
package com.pellatra.goodfriendapplication.comment;

import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.chat.UrlsCallback;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import java.io.File;

class VoiceRecordSendListener implements UrlsCallback {
    final CircleCommentActivity activity;
    VoiceRecordSendListener(CircleCommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void onFilesReady(String[] paths) {
        // paths[1] is the local recording file and paths[2] is passed as the upload key, so the
        // array needs at least three entries.
        String recordPath = paths[1];

        // A path that fails judgeNotNull ends the call with no upload and no message.
        if (BasicUtils.judgeNotNull(recordPath)) {
            File voiceFile = new File(recordPath);

            String category = paths[2];

            if (!ClientField.getInstense().isLogin()) {
                CommonUtil.showLoginDialog(activity);
            } else {
                AppServices.getInstance().uploadManager.put(voiceFile, category, ArticleCategories.getInstance().uploadToken,
                        new VoiceUploadCompleteListener(this,paths), null);
            }
        }
    }

}
