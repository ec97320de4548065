package com.pellatra.goodfriendapplication.bbs;

import android.view.View;

import com.pellatra.widget.ViewClickListener;

/**
 * Reverses ShowFirstViewListener: it hides the share content view and shows the share title view
 * again.
 */
class HideFirstViewListener implements ViewClickListener {
    final CommunityPageActivity activity;

    HideFirstViewListener(CommunityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        activity.header.shareContentView.setVisibility(View.GONE);
        activity.header.shareTitleView.setVisibility(View.VISIBLE);
    }
}
