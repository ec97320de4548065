package com.pellatra.goodfriendapplication.comment;

import android.view.View;
import android.view.ViewTreeObserver;

import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;

/**
 * Records the keyboard height each time the window layout changes.
 */
class CircleCommentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CircleCommentActivity activity;
    final View rootView;
    CircleCommentLayoutListener(CircleCommentActivity activity,View rootView){
        this.activity=activity;
        this.rootView=rootView;
    }
    @Override
    public void onGlobalLayout() {
        // For example, if the two BasicUiUtils values are 1920 and 60 and the root view is 1100 tall,
        // heightDiff is 760.
        int heightDiff = BasicUiUtils.getScreenHeight(activity) - BasicUiUtils.getStatusBarHeight(activity) - rootView.getHeight();
        // Differences of 100 or less are ignored. keyboardHeight is never reset here, so it keeps
        // the last large value after the keyboard closes.
        if (heightDiff > 100) {
            activity.keyboardHeight = heightDiff;
        }
    }
}
