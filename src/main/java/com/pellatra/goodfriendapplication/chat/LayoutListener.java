package com.pellatra.goodfriendapplication.chat;

import android.view.View;
import android.view.ViewTreeObserver;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChatActivity activity;
    final View view;

    LayoutListener(ChatActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        int screenHeight = BasicUiUtils.getScreenHeight(activity);
        int statusBarHeight = BasicUiUtils.getStatusBarHeight(activity);
        // screenHeight minus statusBarHeight minus the root height. For example, 1920 - 72 - 1100
        // gives 748, which counts as the keyboard. Values of 100 or less are ignored, and the last
        // height is kept.
        int heightDifference = screenHeight - statusBarHeight - view.getHeight();

        if (heightDifference > 100)
            activity.keyboardHeight = heightDifference;
    }
}
