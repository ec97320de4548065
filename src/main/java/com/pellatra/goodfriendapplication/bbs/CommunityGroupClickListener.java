/*
 * Turns the community list into an accordion: tapping a group header collapses every group and
 * then expands only the tapped one.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.view.View;
import android.widget.ExpandableListView;

class CommunityGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final CommunityFragment fragment;

    CommunityGroupClickListener(CommunityFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {

        if (fragment.adapter != null) {
            for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
                fragment.listView.collapseGroup(i);
            }
            fragment.listView.expandGroup(groupPosition);

        }
        // Returning true consumes the click, so the list's own toggle never runs; a tapped open
        // group stays open, and nothing happens while there is no adapter.
        return true;
    }

}
