package com.pellatra.goodfriendapplication.message;

import android.view.View;
import android.view.ViewTreeObserver;

import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;

class MessageDetailsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MessageDetailsActivity activity;
    final View view;

    MessageDetailsLayoutListener(MessageDetailsActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Space not covered by the view; only differences above 100 are stored
        int availableHeight = BasicUiUtils.getScreenHeight(activity) - BasicUiUtils.getStatusBarHeight(activity);
        int heightDifference = availableHeight - view.getHeight();
        // For example, availableHeight of 1200 with a view height of 700 gives 500, which is
        // stored, while a gap of 60 is ignored. This runs on every layout pass.
        if (heightDifference > 100) {
            // The last gap over 100 is kept, and later smaller gaps leave it unchanged.
            activity.keyboardHeight = heightDifference;
        }
    }
}
