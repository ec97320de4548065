/*
 * Finishes a voice upload. On an OK response it reads the "url" field from the JSON reply, stores
 * it in shared preferences along with the local path paths[1], and posts it as a type 2 reply. A
 * failed upload posts nothing.
 */
package com.pellatra.goodfriendapplication.comment;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class VoiceUploadCompleteListener implements UpCompletionHandler
{
    final String[] paths;
    final VoiceRecordSendListener parent;
    VoiceUploadCompleteListener(VoiceRecordSendListener parent, String[] paths){
        this.parent=parent;
        this.paths=paths;
    }
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            try {
                String voiceUrl = response.getString("url");
                // This is written under the "urlpath" preferences before the URL is checked, so it
                // runs even when the URL then fails judgeNotNull.
                BasicUtils.putSharedPreferences(parent.activity, "urlpath", voiceUrl, paths[1]);
                if (BasicUtils.judgeNotNull(voiceUrl)) {
                    // Type 2 marks a voice reply. CircleReplyAdapter treats type 2 content as a
                    // playable URL.
                    parent.activity.postReply(voiceUrl, 2);
                }
            } catch (JSONException e) {
                // getString throws when "url" is absent, so such a reply stores and posts nothing.
                e.printStackTrace();
            }
        }
    }
}
