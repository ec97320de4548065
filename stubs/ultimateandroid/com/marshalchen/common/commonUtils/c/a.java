/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.c.a, the WebViewClient base under its ProGuard name: links open inside the same
 * WebView. The app's clients extend it. Written from the app's calls. */
package com.marshalchen.common.commonUtils.c;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class a extends WebViewClient {

    public a() {
        super();
    }

    /** Loads the link in the same WebView instead of handing it to a browser. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
