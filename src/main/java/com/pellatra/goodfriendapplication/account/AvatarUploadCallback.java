/*
 * Handles the end of an avatar image upload. On success it reads the uploaded file's url from the
 * reply and posts a user-info update that carries only that url as the headshot. The follow-up
 * callback receives this object, and through it reaches the activity's avatar view and the
 * progress dialog, which it closes.
 */
package com.pellatra.goodfriendapplication.account;

import android.app.ProgressDialog;

import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.UpdateUserInfo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback implements UpCompletionHandler {
    final AccountActivity activity;
    final ProgressDialog progressDialog;

    AvatarUploadCallback(AccountActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // When info.isOK() is false, nothing is sent and the progress dialog is dismissed.
        if (info.isOK()) {
            try {
                String avatarUrl = response.getString("url");
                UpdateUserInfo updateData = new UpdateUserInfo();
                updateData.headshot = avatarUrl;
                // The same request object goes to the callback, so the headshot it stores is
                // exactly the url that was sent.
                ApiClient.getInstance().post(updateData, new UserInfoUpdateCallback(this, false, updateData));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            progressDialog.dismiss();
        }
    }
}
