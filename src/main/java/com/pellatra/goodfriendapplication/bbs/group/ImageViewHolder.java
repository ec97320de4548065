/*
 * Holds the injected remove and photo image views for one PostingImageAdapter cell, with that
 * cell's index kept alongside them.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;

class ImageViewHolder {
    @ViewInject(2131755844)
    ImageView removeImage;
    @ViewInject(2131755544)
    ImageView photoImage;
    int index;
    final PostingImageAdapter adapter;

    ImageViewHolder(PostingImageAdapter postingImageAdapter) {
        this.adapter = postingImageAdapter;
    }
}
