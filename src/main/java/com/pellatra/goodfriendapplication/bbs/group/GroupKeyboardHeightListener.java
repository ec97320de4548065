/*
 * Estimates the soft keyboard height for GroupActivity from how far the root view falls short of
 * the screen, and stores it in the activity's keyboardHeight field.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;
import android.view.ViewTreeObserver;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;

class GroupKeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GroupActivity activity;
    final View contentView;

    /**
     * The view is the activity's root_view, the same view whose tree observer this listener is
     * registered on.
     */
    GroupKeyboardHeightListener(GroupActivity groupActivity, View view) {
        this.activity = groupActivity;
        this.contentView = view;
    }

    @Override
    public void onGlobalLayout() {
        // space left over beside the content view; only kept when it is large enough
        int keyboardHeight = BasicUiUtils.getScreenHeight(this.activity) - (BasicUiUtils.getStatusBarHeight(this.activity) + this.contentView.getHeight());
        // Runs on every layout pass, and a value of 100 or less leaves the last kept value.
        // Example: 1920 - (75 + 1200) = 645 is kept, while 1920 - (75 + 1800) = 45 is not.
        if (keyboardHeight > 100) {
            this.activity.keyboardHeight = keyboardHeight;
        }
    }
}
