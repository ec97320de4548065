/*
 * Calls onOpenImg on the adapter's activity; null is enough because onOpenImg never reads its View
 * argument and checks the remaining photo count itself.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;

/**
 * Every click opens the image selector with a null argument, whichever view was tapped.
 */
class AddPhotoClickListener implements View.OnClickListener {
    final PostingImageAdapter adapter;

    AddPhotoClickListener(PostingImageAdapter postingImageAdapter) {
        this.adapter = postingImageAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.onOpenImg(null);
    }
}
