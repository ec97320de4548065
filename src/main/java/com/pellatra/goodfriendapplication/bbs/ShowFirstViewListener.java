package com.pellatra.goodfriendapplication.bbs;

import android.view.View;

import com.pellatra.widget.ViewClickListener;
import com.marshalchen.common.ui.ToastUtil;

/**
 * Shows the share content view and hides the share title view; HideFirstViewListener does the
 * reverse. The text "点击效果" is passed to ToastUtil.show first.
 */
class ShowFirstViewListener implements ViewClickListener {
    final CommunityPageActivity activity;

    ShowFirstViewListener(CommunityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        ToastUtil.show(activity, "点击效果");
        activity.header.shareContentView.setVisibility(View.VISIBLE);
        activity.header.shareTitleView.setVisibility(View.GONE);
    }
}
