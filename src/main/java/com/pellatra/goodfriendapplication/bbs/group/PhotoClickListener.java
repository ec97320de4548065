/*
 * Opens MultiPhotoActivity on a tap, passing the adapter's whole path list as the "path" extra and
 * the tapped item's index as "position", then runs an unzoom transition on the adapter's activity.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.common.ui.ActivityAnimator;
import com.pellatra.goodfriendapplication.MultiPhotoActivity;

class PhotoClickListener implements View.OnClickListener {
    final PostingImageAdapter adapter;
    final ViewGroup parent;
    final ImageViewHolder item;

    PhotoClickListener(PostingImageAdapter adapter, ViewGroup parent, ImageViewHolder item) {
        this.adapter = adapter;
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.getContext(), MultiPhotoActivity.class);
        // putStringArrayListExtra takes an ArrayList<String>, so adapter.paths must have that
        // type.
        intent.putStringArrayListExtra("path", adapter.paths);
        // item.index is read at click time, so it reflects the holder's current binding rather
        // than the binding when the listener was made.
        intent.putExtra("position", item.index);
        adapter.activity.startActivity(intent);
        new ActivityAnimator().unzoomAnimation(adapter.activity);
    }
}
