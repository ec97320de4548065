/*
 * Handles a click on a community page header by swapping which of its two intro views is visible.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.view.View;

import com.pellatra.widget.ViewClickListener;

/**
 * Reverses ExpandIntroListener: it hides the full introduction and shows the preview again.
 */
class CollapseIntroListener implements ViewClickListener {
    /**
     * The listener keeps the page itself, so the header's views are looked up at click time, not
     * when the listener is built.
     */
    final CommunityPageActivity activity;

    CollapseIntroListener(CommunityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        activity.header.introFullView.setVisibility(View.GONE);
        activity.header.introPreviewView.setVisibility(View.VISIBLE);
    }
}
