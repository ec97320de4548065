/*
 * Opens GroupActivity for a tapped circle and passes the circle object as the "circle" extra. The
 * group and child positions index straight into the adapter's getCircleLists(), so that list order
 * must match the displayed group order.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.pellatra.goodfriendapplication.bbs.group.GroupActivity;

class CommunityChildClickListener implements ExpandableListView.OnChildClickListener {
    final CommunityFragment fragment;
    CommunityChildClickListener(CommunityFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {

        Intent intent = new Intent(fragment.getActivity(),
                GroupActivity.class);
        intent.putExtra(
                "circle",
                fragment.adapter.getCircleLists().get(groupPosition)
                        .get(childPosition));

        fragment.getActivity().startActivity(intent);
        // Returning true marks the child click as handled.
        return true;
    }
}
