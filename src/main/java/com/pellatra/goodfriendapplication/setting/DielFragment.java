/*
 * Shows a page bundled with the app in a WebView from fragment_web_view. AboutFragment opens this
 * screen.
 */
package com.pellatra.goodfriendapplication.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pellatra.goodfriendapplication.R;

public class DielFragment extends Fragment{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, null);
        WebView webView = (WebView) view.findViewById(R.id.web_wv);
        // The android_asset scheme reads the page from the APK's assets folder, so it loads
        // without network access.
        webView.loadUrl("file:///android_asset/www/clientdiel.html");

        return view;
    }
}
