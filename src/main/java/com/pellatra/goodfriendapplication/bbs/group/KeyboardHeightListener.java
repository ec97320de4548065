package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;
import android.view.ViewTreeObserver;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;

/**
 * Runs on every global layout of rootView and keeps the last keyboard height seen in
 * activity.keyboardHeight.
 */
class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PostingActivity activity;
    final View rootView;

    KeyboardHeightListener(PostingActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        // Space the root view does not fill is taken as the soft keyboard's height
        int keyboardHeight = BasicUiUtils.getScreenHeight(activity)
                - BasicUiUtils.getStatusBarHeight(activity) - rootView.getHeight();
        // Gaps of 100 or less are ignored, so a layout without the keyboard leaves the last stored
        // height in keyboardHeight.
        if (keyboardHeight > 100) {
            activity.keyboardHeight = keyboardHeight;
        }
    }
}
