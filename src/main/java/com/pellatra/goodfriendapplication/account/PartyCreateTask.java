/*
 * Creates a party in two stages. In the background it compresses the first selected image, uploads
 * it with the stored upload token and waits until UploadCallback fills the shared list and
 * notifies this task. Back on the UI thread, the first url becomes the post's image field and the
 * post is sent. An empty list only closes the progress dialog.
 */
package com.pellatra.goodfriendapplication.account;

import android.os.AsyncTask;

import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.login2.ProgressDialogUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

class PartyCreateTask extends AsyncTask {
    final PartyCreatActivity activity;

    PartyCreateTask(PartyCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        final List<String> urls = new ArrayList<>();
        // Only the first selected image is uploaded, and at least one must be selected.
        byte[] bytes = CommonUtil.compressBitmap(activity.selectedImages.get(0));
        String uploadToken = PreferencesUtils.getString(activity, "uploadToken");
        AppServices.getInstance().uploadManager.put(bytes, null, uploadToken, new UploadCallback(this, urls), null);
        // Block until the upload callback notifies this task
        synchronized (this) {
            try {
                // The check under the lock skips waiting when the callback has already added a url
                // before this block starts.
                if (urls.size() == 0) {
                    this.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return urls;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        List<String> urls = (List<String>) result;
        if (urls.size() != 0) {
            activity.postAction.indexingimages = urls.get(0);
            ApiClient.getInstance().post(activity.postAction, new PartyCreateCallback(this, false));
        } else {
            ProgressDialogUtil.dismissProgressDialog();
        }
    }
}
