/*
 * On click, finds the post's circle in the catalog JSON cached in shared preferences and opens
 * GroupActivity with that circle as an extra.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.content.Intent;
import android.view.View;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CircleCatalogList;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;

class CircleClickListener implements View.OnClickListener {
    final PostAdapter adapter;
    final CirclePostList.PostItem item;

    CircleClickListener(PostAdapter postAdapter, CirclePostList.PostItem postItem) {
        this.adapter = postAdapter;
        this.item = postItem;
    }

    @Override
    public void onClick(View view) {
        String catalogJson = BasicUtils.getSharedPreferences(this.adapter.context, "hzy_cache", "allCatalogList");
        // With no cached catalog the click does nothing.
        if (BasicUtils.judgeNotNull(catalogJson)) {
            for (CircleCatalogList.Circle circle : new ApiResponse(catalogJson).parseData(CircleCatalogList.Response.class).list) {
                // Only the first circle whose id matches starts an activity; if none matches, the
                // click has no effect.
                if (circle.circleid == this.item.circleid) {
                    Intent intent = new Intent(this.adapter.context, GroupActivity.class);
                    // The whole Circle object goes into the intent, so putExtra needs it to be
                    // Serializable or Parcelable.
                    intent.putExtra("circle", circle);
                    this.adapter.context.startActivity(intent);
                    break;
                }
            }
        }
    }
}
