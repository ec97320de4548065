/*
 * Loads a fixed remote web page into the WebView from fragment_web_view, the same layout
 * DielFragment uses.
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

public class WebFragment extends Fragment{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, null);
        WebView webView = (WebView) view.findViewById(R.id.web_wv);

        // The page is fetched each time the view is created, so it needs network access.
        webView.loadUrl("http://vendor.example/");

        return view;
    }


}
