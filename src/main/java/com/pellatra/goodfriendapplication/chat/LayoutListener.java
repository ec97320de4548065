package com.pellatra.goodfriendapplication.chat;

import android.view.View;
import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChatActivity activity;
    final View view;

    LayoutListener(ChatActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        int screenHeight = com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils.getScreenHeight(activity);
        int statusBarHeight = com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils.getStatusBarHeight(activity);
        // screenHeight minus statusBarHeight minus the root height. For example, 1920 - 72 - 1100
        // gives 748, which counts as the keyboard. Values of 100 or less are ignored, and the last
        // height is kept.
        int heightDifference = screenHeight - statusBarHeight - view.getHeight();

        if (heightDifference > 100)
            activity.keyboardHeight = heightDifference;
    }
}
