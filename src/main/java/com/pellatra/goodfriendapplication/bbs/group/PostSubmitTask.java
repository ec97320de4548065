/*
 * Publishes a circle post in two stages. doInBackground compresses each selected image and starts
 * its upload with its own UploadCompleteHandler, which appends the returned URL and counts the
 * completion; the background thread then blocks on this task's monitor until the count reaches the
 * number of selected images. onPostExecute, back on the main thread, builds the PostToCircle
 * request from the typed text, the collected URLs and a location, and sends it with a PostCallback
 * that closes the dialog opened in onPreExecute.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.PostToCircle;

import java.util.ArrayList;
import java.util.List;

class PostSubmitTask extends AsyncTask {
    final PostingActivity activity;

    PostSubmitTask(PostingActivity activity) {
        this.activity = activity;
    }

    /**
     * Created in onPreExecute; UploadCompleteHandler changes its message and PostCallback
     * dismisses it.
     */
    ProgressDialog progressDialog;
    int uploadedCount;

    @Override
    protected Object doInBackground(Object[] params) {
        // Shared with every upload handler; URLs land in the order uploads finish, and failed
        // uploads add nothing, so the list can be shorter than the selection.
        final List<String> uploadedUrls = new ArrayList<String>();
        if (activity.selectedPaths != null) {
            for (String path : activity.selectedPaths) {
                byte[] data = CommonUtil.compressBitmap(path);
                AppServices.getInstance().uploadManager.put(data, null, ArticleCategories.getInstance().uploadToken, new UploadCompleteHandler(this, uploadedUrls), null);
            }
        }
        synchronized(this) {
            try {
                // Waits until every upload has reported back; uploads that finished before this
                // point are already counted. With no images, the empty URL list goes straight to
                // posting.
                while (activity.selectedPaths != null && uploadedCount < activity.selectedPaths.size()) {
                    this.wait();
                 }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return uploadedUrls;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        PostToCircle postToCircle = new PostToCircle();
        postToCircle.circleid = activity.circleId;
        postToCircle.content = activity.contentEdit.getText().toString();
        Logs.d(" postToCircle.content ="+postToCircle.content);

        postToCircle.images = (List<String>) result;
        // Checked: the stored city and district strings joined with nothing between; unchecked: a
        // fixed text saying the address is not visible.
        if (activity.optionBox.isChecked()) {
            postToCircle.location = PreferencesUtils.getString(activity, "city")
                    + PreferencesUtils.getString(activity, "district");
        } else {
            postToCircle.location = "地址不可见";
        }
        ApiClient.getInstance().postToCircle(postToCircle, new PostCallback(this, false));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = activity.showProgressDialog();
    }
}
