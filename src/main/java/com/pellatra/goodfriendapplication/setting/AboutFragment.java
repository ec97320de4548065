/*
 * Shows an about screen whose version line is filled when the view is created. Click handlers
 * injected by xUtils go back, open DielFragment inside the host's content container, or open a
 * fixed web page in an outside viewer.
 */
package com.pellatra.goodfriendapplication.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.login2.DeviceInfo;

public class AboutFragment extends Fragment{

    @ViewInject(R.id.ver_tv)
    TextView ver_tv;

    @OnClick(R.id.ic_back)
    public void OnBack(View view){
        getActivity().onBackPressed();
    }

    @OnClick(R.id.about_diel)
    public void OnSeeDiel(View view){
        // Replacing content_fl and adding the transaction to the back stack lets a later back
        // press return to this screen.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_fl,new DielFragment()).addToBackStack("").commit();
    }

    @OnClick(R.id.about_webSite)
    public void OnSeeWeb(View view){
        Uri uri = Uri.parse("http://www.vendor.example/");
        // ACTION_VIEW with an http Uri hands the page to whatever app the system resolves for it,
        // not to a WebView in this app.
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        getActivity().startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_about, null);
        // Injection must run before ver_tv is used on the next line, because the field is only set
        // by it.
        ViewUtils.inject(this, view);
        // The version line is the "buildtype" value from DeviceInfo, then a space, then the string
        // returned by BasicUtils.getVersionName for this activity.
        ver_tv.setText(DeviceInfo.getInstance(getActivity()).getValue("buildtype")+" "+ BasicUtils.getVersionName(getActivity()));
        return view;
    }
}
