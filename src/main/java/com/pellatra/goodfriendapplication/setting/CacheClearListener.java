/*
 * Dialog button handler for SettingFragment that clears the app cache through CacheUtil, then
 * shows a cleared message in the fragment's cache_tv.
 */
package com.pellatra.goodfriendapplication.setting;

import android.content.DialogInterface;

import com.pellatra.goodfriendapplication.login2.CacheUtil;

class CacheClearListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;
    CacheClearListener(SettingFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        CacheUtil.clearCache(fragment.getContext());
        fragment.cache_tv.setText("已经清除缓存");
    }
}
