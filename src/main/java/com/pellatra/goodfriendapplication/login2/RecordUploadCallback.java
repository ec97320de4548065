/*
 * Finishes a voice upload. On success it reads the url field of the server's JSON reply and maps
 * that URL to the local recording, so the sender's own clip plays without downloading. It then
 * posts SEND_RECORD_COMPLETE, carrying the URL under recordurl, to the listener's Handler. A
 * failed upload is ignored without any message.
 */
package com.pellatra.goodfriendapplication.login2;

import android.os.Bundle;
import android.os.Message;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.bbs.HotTopicFragment;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class RecordUploadCallback
        implements UpCompletionHandler {
    final RecordFinishedListener listener;
    final String[] paths;

    RecordUploadCallback(RecordFinishedListener listener, String[] paths) {
        this.listener = listener;
        this.paths = paths;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject obj) {
        if (info.isOK()) {
            try {
                // A reply without url throws JSONException, which is caught below, so nothing is
                // cached or posted.
                String url = obj.getString("url");
                //存放在本地中，方便重复使用
                BasicUtils.putSharedPreferences(GFApplication.getContext(), "urlpath", url, paths[1]);
                if (BasicUtils.judgeNotNull(url)) {
                    Message msg = Message.obtain();
                    msg.what = HotTopicFragment.SEND_RECORD_COMPLETE;
                    Bundle bundle = new Bundle();
                    bundle.putString("recordurl", url);
                    msg.setData(bundle);
                    listener.handler.sendMessage(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
