/*
 * Removes the tapped photo's path at item.index from the adapter's list and refreshes, so rows
 * after it move down one index when rebound.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;

class RemovePhotoListener implements View.OnClickListener {
    final PostingImageAdapter adapter;
    final ImageViewHolder item;

    RemovePhotoListener(PostingImageAdapter adapter, ImageViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.paths.remove(item.index);
        adapter.notifyDataSetChanged();
    }
}
