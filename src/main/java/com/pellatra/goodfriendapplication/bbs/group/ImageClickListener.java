package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;

/**
 * Every click opens the image viewer with a null argument, whichever view was tapped.
 */
class ImageClickListener implements View.OnClickListener {
    final PostingImageAdapter holder;

    ImageClickListener(PostingImageAdapter postingImageAdapter) {
        this.holder = postingImageAdapter;
    }

    @Override
    public void onClick(View view) {
        this.holder.activity.onOpenImg(null);
    }
}
