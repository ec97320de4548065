/*
 * Caches a downloaded voice recording. On success it stores the file path under its URL in the
 * urlpath preferences, where RecordPlayer.playRecord looks first and so plays without downloading
 * again. A failed download is only logged and leaves nothing cached.
 */
package com.pellatra.goodfriendapplication.login2;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellatra.goodfriendapplication.GFApplication;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;

import java.io.File;

final class DownloadRecordCallback extends RequestCallBack<File> {
    final String url;

    DownloadRecordCallback(String url) {
        this.url = url;
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        String path = responseInfo.result.getPath();
        if (BasicUtils.judgeNotNull(path)) {
            BasicUtils.putSharedPreferences(GFApplication.getContext(), "urlpath", url, path);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Logs.d("下载文件失败===");
    }
}
