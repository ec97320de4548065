/*
 * Handles the result of one image upload started by PostSubmitTask. A successful response adds its
 * "url" field to the shared list when judgeNotNull accepts it, and a failure shows a toast. Either
 * outcome counts toward the task's total, and the completion that brings the count to the number
 * of selected images updates the dialog message and wakes the waiting doInBackground.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import com.pellatra.goodfriendapplication.GFApplication;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.ui.ToastUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCompleteHandler implements UpCompletionHandler {
    final PostSubmitTask task;
    final List uploadedUrls;

    UploadCompleteHandler(PostSubmitTask task, List uploadedUrls) {
        this.task = task;
        this.uploadedUrls = uploadedUrls;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        try {
            if (info.isOK()) {
                String url = response.getString("url");
                if (BasicUtils.judgeNotNull(url)) {
                    uploadedUrls.add(url);
                }
            } else {
                ToastUtil.show(GFApplication.getContext(), "图片上传失败");
            }
            task.uploadedCount++;
            if (task.uploadedCount == task.activity.selectedPaths.size()) {
                // notify needs the task's monitor, the same one doInBackground waits on.
                synchronized(task) {
                    task.progressDialog.setMessage("信息发布完成，返回圈子主页中。。。");
                    task.notify();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
