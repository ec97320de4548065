/*
 * Handles a finished voice take from RecordButton for ChatActivity. If the user is logged in, it
 * adds a local voice message marked as not yet sent, scrolls to it and uploads the file. The
 * file's name is the upload key, and the upload uses uploadManager. VoiceUploadCallback gets this
 * handler, the take's data and the message object, so the later steps can update that same
 * message.
 */
package com.pellatra.goodfriendapplication.chat;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.pellatra.goodfriendapplication.login2.CommonUtil;

import java.io.File;

class RecordFinishedHandler implements UrlsCallback {
    final ChatActivity activity;

    RecordFinishedHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilesReady(String[] resultArray) {
        // Continues only if BasicUtils.judgeNotNull accepts the path. When not
        // logged in, only the login dialog is shown and the file stays on disk.
        if (BasicUtils.judgeNotNull(resultArray[1])) {
            File audio = new File(resultArray[1]);
            // The key is the bare file name: the recorder's prefix plus a timestamp, without
            // ".amr".
            String saveKey = resultArray[2];
            final ClientField clientField = ClientField.getInstense();
            if (!clientField.isLogin()) {
                CommonUtil.showLoginDialog(activity);
            } else {
                UserInfo userInfo = UserInfo.readFordb();
                ChatMessage message = new ChatMessage(activity);
                // contentType 3 marks voice, the same value resendMessage sends as msgtype.
                // content stays unset at this point.
                message.contentType = 3;
                message.viewType = 1;
                message.time = CommonUtil.getCurrentTime();
                message.nickname = userInfo.getNickname();
                message.headshot = userInfo.getHeadshot();
                message.sendStatus = 0;
                // The message is added before the upload starts, so it appears at once with
                // sendStatus 0.
                activity.adapter.add(message);
                // Used only for scrolling; the callback finds the message by reference, not by
                // this index.
                int msgPosition = activity.adapter.getCount() - 1;
                activity.messageList.setSelection(msgPosition);
                // Uploaded with the ArticleCategories upload token, with null as the last argument.
                AppServices.getInstance().uploadManager.put(audio, saveKey, ArticleCategories.getInstance().uploadToken, new VoiceUploadCallback(this, resultArray, message), null);
            }
        }
    }
}
