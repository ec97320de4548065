/*
 * Click handler for the party page header; it reaches both introduction views through
 * activity.header, so that holder and its injected views must be set before the first click.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.view.View;

import com.pellatra.widget.ViewClickListener;
import com.marshalchen.common.ui.ToastUtil;

/**
 * Shows the full introduction and hides the preview; CollapseIntroListener does the reverse. The
 * text "点击效果" is passed to ToastUtil.show first.
 */
class ExpandIntroListener implements ViewClickListener {
    final CommunityPageActivity activity;

    ExpandIntroListener(CommunityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        ToastUtil.show(activity, "点击效果");
        activity.header.introFullView.setVisibility(View.VISIBLE);
        activity.header.introPreviewView.setVisibility(View.GONE);
    }
}
