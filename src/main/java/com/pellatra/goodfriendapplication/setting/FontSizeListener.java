/*
 * Dialog list handler for SettingFragment. The chosen index picks a label from fonts, which is
 * shown in font_tv and stored as a preference. For example, which 2 selects and saves the third
 * label.
 */
package com.pellatra.goodfriendapplication.setting;

import android.content.DialogInterface;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;

class FontSizeListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;
    final String[] fonts;
    FontSizeListener(SettingFragment fragment,String[] fonts){
        this.fragment = fragment;
        this.fonts = fonts;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is used directly as an index, so the dialog's items must line up with this array.
        fragment.font_tv.setText(fonts[which]);
        // The same label is passed to PreferencesUtils.putString under "hzy_setting" / "font_size".
        PreferencesUtils.putString(fragment.getContext(),"hzy_setting","font_size",fonts[which]);
    }
}
