package com.pellatra.goodfriendapplication.login2;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.f;
import com.pellatra.goodfriendapplication.GFApplication;
import com.marshalchen.common.commonUtils.a.a;

import java.io.File;

final class DownloadRecordCallback extends d<File> {
    final String url;

    DownloadRecordCallback(String url) {
        this.url = url;
    }

    @Override
    public void onSuccess(f<File> responseInfo) {
        String path = responseInfo.a.getPath();
        if (a.a(path)) {
            a.b(GFApplication.getContext(), "urlpath", url, path);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        com.marshalchen.common.commonUtils.logUtils.a.a("下载文件失败===");
    }
}
