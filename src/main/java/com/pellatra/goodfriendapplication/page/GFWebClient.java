/*
 * Handles WebView page events for the article screen. When a page finishes loading, it attaches a
 * click handler to every img element that calls the imagelistner JavaScript bridge and turns
 * automatic image loading back on. After a 100 ms delay it fetches comments and swaps the progress
 * bar for the page and its action bar. SSL errors cancel the load. It reads the activity's
 * package-visible web, progressBar and pager_tack fields directly, so those must be injected
 * before any page finishes.
 */
package com.pellatra.goodfriendapplication.page;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.marshalchen.common.commonUtils.moduleUtils.SampleWebViewClient;

class GFWebClient extends SampleWebViewClient {

    private final NewsWebActivity activity;

    GFWebClient(NewsWebActivity activity) {
        super();
        this.activity = activity;
    }

    // 注入js函数监听
    private void addImageClickListner() {
        // The script calls imagelistner.openImage, the name under which
        // NewsWebActivity.initWebView registers JsInterface, so renaming either side stops image
        // taps from reaching Java.
        activity.web.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{    "
                + "objs[i].onclick=function()  " + "    {  "
                + "        imagelistner.openImage(this.src);  " + "    }  }"
                + "})()");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        addImageClickListner();
        //web加载完成后恢复设置
        if (!activity.web.getSettings().getLoadsImagesAutomatically()) {
            activity.web.getSettings().setLoadsImagesAutomatically(true);
        }
        // Posting to the view runs this block on the UI thread; getComments only starts a request,
        // and its callback fills the comment list later.
        activity.web.postDelayed(new Runnable() {

            @Override
            public void run() {
                activity.getComments();
                activity.web.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                activity.pager_tack.setVisibility(View.VISIBLE);
            }
        }, 100L);

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // 证书无效时不继续加载
        handler.cancel();
    }

}
