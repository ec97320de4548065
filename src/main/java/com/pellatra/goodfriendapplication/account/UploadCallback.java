/*
 * Completes the image upload started by PartyCreateTask. It writes into the list the task returns,
 * then wakes the task, which waits on its own monitor. Success adds the url; failure closes the
 * progress dialog, shows a toast and adds nothing, so the task ends with an empty list.
 */
package com.pellatra.goodfriendapplication.account;

import com.marshalchen.common.ui.ToastUtil;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.login2.ProgressDialogUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCallback implements UpCompletionHandler {
    final PartyCreateTask task;
    final List urls;

    UploadCallback(PartyCreateTask task, List urls) {
        this.task = task;
        this.urls = urls;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            String imageUrl = null;
            try {
                imageUrl = response.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The url is added before notify, so the woken task finds it in the list.
            urls.add(imageUrl);
            synchronized (task) {
                task.notify();
            }
        } else {
            ProgressDialogUtil.dismissProgressDialog();
            ToastUtil.show(GFApplication.getContext(), "图片上传失败");
            // Release the waiting task so it finishes with an empty result
            synchronized (task) {
                task.notify();
            }
        }
    }
}
