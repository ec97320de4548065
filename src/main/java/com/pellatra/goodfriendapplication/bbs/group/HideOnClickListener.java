package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;
import android.widget.ImageView;

class HideOnClickListener implements View.OnClickListener {
    final GroupActivity activity;
    final ImageView hideTarget;

    HideOnClickListener(GroupActivity groupActivity, ImageView imageView) {
        this.activity = groupActivity;
        this.hideTarget = imageView;
    }

    /**
     * Hides the captured view, not the clicked one, as GONE, so the space it took is
     * released.
     */
    @Override
    public void onClick(View view) {
        this.hideTarget.setVisibility(View.GONE);
    }
}
