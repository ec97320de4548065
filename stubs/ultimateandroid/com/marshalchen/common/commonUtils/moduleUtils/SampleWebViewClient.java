/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.moduleUtils.SampleWebViewClient, the WebViewClient base: links open inside the same
 * WebView. The app's clients extend it. Written from the app's calls. */
package com.marshalchen.common.commonUtils.moduleUtils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SampleWebViewClient extends WebViewClient {

    public SampleWebViewClient() {
        super();
    }

    /** Loads the link in the same WebView instead of handing it to a browser. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
