/*
 * Completion handler for a Qiniu upload of a reply image. On success it reads the url field from
 * the JSON response, records it in shared preferences and posts it as a type 2 comment; on failure
 * it shows a toast.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.ui.ToastUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class QiniuUploadCallback implements UpCompletionHandler {
    final UploadListener parent;
    final String[] paths;

    QiniuUploadCallback(UploadListener uploadListener, String[] paths) {
        this.parent = uploadListener;
        this.paths = paths;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            try {
                // getString throws if url is missing; the catch below swallows that, so no comment
                // is posted.
                String url = response.getString("url");
                // The url is stored against paths[1], the local path, before it is checked.
                BasicUtils.putSharedPreferences(this.parent.activity, "urlpath", url, this.paths[1]);
                if (BasicUtils.judgeNotNull(url)) {
                    this.parent.activity.postComment(url, 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(this.parent.activity, "评论失败，请稍后重试", 1000);
        }
    }
}
