/*
 * Click handler for a circle row's select button that posts a FocusCircle request for the row's
 * circleid; the button's selection is left alone until FollowResponseCallback sees a successful
 * result.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.view.View;

import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.FocusCircle;

class FollowClickListener implements View.OnClickListener {
    final CircleCatalogAdapter adapter;
    final int groupPosition;
    final int childPosition;

    FollowClickListener(CircleCatalogAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        FocusCircle request = new FocusCircle();
        request.circleid = adapter.circleLists.get(groupPosition).get(childPosition).circleid;
        // A selected button sends type 2, whose success removes the circle from group 0; an
        // unselected one sends type 1, whose success adds it.
        if (v.isSelected()) {
            request.type = 2;
        } else {
            request.type = 1;
        }
        ApiClient.getInstance().post(request, new FollowResponseCallback(this, false, v));
    }
}
