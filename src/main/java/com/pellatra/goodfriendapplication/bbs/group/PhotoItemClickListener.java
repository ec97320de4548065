/*
 * Item click handler for a post's photo grid, created with PostAdapter so it can start
 * MultiPhotoActivity from that adapter's context with the grid's paths and the tapped position.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.MultiPhotoActivity;
import com.marshalchen.common.ui.ActivityAnimator;
import com.marshalchen.common.ui.ToastUtil;

import java.util.ArrayList;

/**
 * Opens a post's photos in the viewer at the tapped one. An image that has not loaded yet shows a
 * toast and opens nothing.
 */
class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final PostAdapter adapter;

    PhotoItemClickListener(PostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(parent.getContext(), MultiPhotoActivity.class);
        // Rows without an ImageGridHolder tag skip the loaded check and send no suffix extra.
        if (view.getTag() instanceof ImageGridHolder) {
            ImageGridHolder holder = (ImageGridHolder) view.getTag();
            if (!holder.loaded) {
                ToastUtil.show(GFApplication.getContext(), "图片加载失败");
                return;
            }
            intent.putExtra("suffix", holder.sizeSuffix);
        }
        // Assumes the grid's adapter is an ImageGridAdapter; the paths are copied into an
        // ArrayList because putStringArrayListExtra needs one.
        ImageGridAdapter gridAdapter = (ImageGridAdapter) parent.getAdapter();
        intent.putStringArrayListExtra("path", new ArrayList<String>(gridAdapter.getPaths()));
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
        // The zoom-out transition needs an Activity, so any other context opens the viewer without
        // it.
        if (adapter.context instanceof Activity) {
            new ActivityAnimator().unzoomAnimation((Activity) adapter.context);
        }
    }
}
