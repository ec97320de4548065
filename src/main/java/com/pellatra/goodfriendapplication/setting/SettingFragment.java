/*
 * Builds the main settings screen. It shows the cache size from CacheUtil and the font name stored
 * under hzy_setting/font_size, falling back to the middle entry of FONTS. Row taps open dialogs
 * whose choices go to FontSizeListener, CacheClearListener or LogoutListener. Feedback and About
 * instead replace this fragment in content_fl through show, which adds each to the back stack.
 */
package com.pellatra.goodfriendapplication.setting;

import android.app.AlertDialog;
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
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.login2.CacheUtil;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.protocol.ClientField;

/**
 * Settings: the default font size of the article and deal pages, clearing the cache, feedback,
 * about and logging out.
 */
public class SettingFragment extends Fragment {

    /** The names NewsWebActivity and ShopWebActivity read from hzy_setting/font_size. */
    static final String[] FONTS = {"超小字体", "小字体", "默认字体", "大字体", "超大字体"};

    @ViewInject(R.id.cache_tv)
    TextView cache_tv;
    @ViewInject(R.id.font_tv)
    TextView font_tv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own LayoutParams are not applied.
        View view = inflater.inflate(R.layout.fragment_setting, null);
        ViewUtils.inject(this, view);
        cache_tv.setText(CacheUtil.getTotalCacheSize(getContext()));
        String font = PreferencesUtils.getString(getContext(), "hzy_setting", "font_size");
        // When the stored value fails judgeNotNull, FONTS[2] is shown as the current size.
        font_tv.setText(BasicUtils.judgeNotNull(font) ? font : FONTS[2]);
        return view;
    }

    @OnClick(R.id.ic_back)
    public void onBack(View view) {
        // The back arrow finishes the whole activity instead of popping the back stack.
        getActivity().finish();
    }

    @OnClick(R.id.fontsize)
    public void onFontSize(View view) {
        // The same FONTS array goes to the listener, so the index tapped maps back to the name
        // shown.
        new AlertDialog.Builder(getActivity()).setTitle("默认字体大小")
                .setItems(FONTS, new FontSizeListener(this, FONTS)).show();
    }

    @OnClick(R.id.clean_cache)
    public void onCleanCache(View view) {
        // A negative button with a null listener only dismisses the dialog.
        new AlertDialog.Builder(getActivity()).setMessage("确定清除缓存吗？")
                .setPositiveButton("确定", new CacheClearListener(this)).setNegativeButton("取消", null).show();
    }

    @OnClick(R.id.feedback)
    public void onFeedback(View view) {
        // the feedback sends the stored profile's nickname: for a logged-in user
        if (!ClientField.getInstense().isLogin()) {
            CommonUtil.showLoginDialog(getActivity());
            return;
        }
        show(new FeedbackFragment());
    }

    @OnClick(R.id.about)
    public void onAbout(View view) {
        show(new AboutFragment());
    }

    @OnClick(R.id.exit_btn)
    public void onLogout(View view) {
        new AlertDialog.Builder(getActivity()).setMessage("确定退出登录吗？")
                .setPositiveButton("确定", new LogoutListener(this)).setNegativeButton("取消", null).show();
    }

    private void show(Fragment fragment) {
        // addToBackStack lets Back pop the replacement and show SettingFragment again instead of
        // finishing the activity.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_fl, fragment).addToBackStack("").commit();
    }
}
