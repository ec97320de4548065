/*
 * Upload completion handler for a recorded voice clip, called by the Qiniu SDK: on success it
 * builds the message's JSON content from the returned url and params[0], records params[1] under
 * that url, and sends the message through the activity.
 */
package com.pellatra.goodfriendapplication.chat;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class VoiceUploadCallback implements UpCompletionHandler {
    final RecordFinishedHandler owner;
    final String[] params;
    final ChatMessage message;

    VoiceUploadCallback(RecordFinishedHandler owner, String[] params, ChatMessage message) {
        this.owner = owner;
        this.params = params;
        this.message = message;
    }

    @Override public void complete(String key, ResponseInfo info, JSONObject response) {
        // A failed upload returns at once, leaving the message unchanged and nothing sent.
        if (!info.isOK())return;
        String urlpath = null;
        try {
            urlpath = response.getString("url");
            // Stores params[1] under the url in the "urlpath" preferences, which
            // ChatMessageAdapter reads as the clip's local path so it skips downloading it.
            BasicUtils.putSharedPreferences(owner.activity, "urlpath",urlpath,params[1]);
            if (BasicUtils.judgeNotNull(urlpath)){
                // Builds content as JSON like {"url":"...","second":5}. The chat adapter and the
                // play listener parse "url" and "second" from it.
                message.content = "{\"url\":\""+urlpath+"\",\"second\":"+params[0]+"} ";
                owner.activity.resendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
