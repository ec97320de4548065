/*
 * Backs an expandable list of circle groups held as two parallel lists, where groupTitles[i] heads
 * circleLists[i]. Group rows show a title, a child count and an expand arrow; child rows show a
 * circle with a select button marking whether it also sits in group 0. FollowResponseCallback
 * edits both lists in place after a follow request succeeds, then calls notifyDataSetChanged so
 * every row is bound again.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.protocol.CircleCatalogList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleCatalogAdapter extends BaseExpandableListAdapter {
    /**
     * The group count comes from this list while headings are read from groupTitles at the same
     * index, so both lists must grow and shrink together.
     */
    List<List<CircleCatalogList.Circle>> circleLists = new ArrayList<List<CircleCatalogList.Circle>>();
    List<String> groupTitles = new ArrayList<String>();

    /**
     * Returns the field itself, so changes made through it alter what the adapter shows on its
     * next bind.
     */
    public List<List<CircleCatalogList.Circle>> getCircleLists() {
        return circleLists;
    }

    public List<String> getGroupTitles() {
        return groupTitles;
    }

    @Override
    public int getGroupCount() {
        return circleLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return circleLists.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return circleLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return circleLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return R.layout.view_subcategory_indicator;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return R.layout.view_subcategory_catalog_item;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subcategory_indicator, null);
            GroupViewHolder holder = new GroupViewHolder(this);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        }
        GroupViewHolder viewHolder = (GroupViewHolder) convertView.getTag();
        viewHolder.titleView.setText(groupTitles.get(groupPosition));
        // The count reflects the group's current size, e.g. a group of three circles shows "(3)".
        viewHolder.countView.setText("(" + getChildrenCount(groupPosition) + ")");
        if (isExpanded) {
            viewHolder.indicatorIcon.setImageResource(android.R.drawable.arrow_down_float);
        } else {
            viewHolder.indicatorIcon.setImageResource(android.R.drawable.arrow_up_float);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subcategory_catalog_item, null);
            ChildViewHolder holder = new ChildViewHolder(this);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        }
        ChildViewHolder viewHolder = (ChildViewHolder) convertView.getTag();
        viewHolder.titleView.setText(circleLists.get(groupPosition).get(childPosition).title);
        viewHolder.introView.setText(circleLists.get(groupPosition).get(childPosition).introduction);
        // The thumbnail is only requested when BasicUtils.judgeNotNull accepts the image field, with "-small200"
        // appended. Otherwise the recycled row's image is left untouched.
        if (BasicUtils.judgeNotNull(circleLists.get(groupPosition).get(childPosition).indexingimage)) {
            AppServices.getInstance().bitmapUtils
                    .display(viewHolder.thumbView, circleLists.get(groupPosition).get(childPosition).indexingimage + "-small200");
        }
        // A fresh listener is attached on every bind, so after notifyDataSetChanged it carries the
        // row's current positions rather than ones from before a group was inserted or removed.
        viewHolder.selectView.setOnClickListener(new FollowClickListener(this, groupPosition, childPosition));
        // In the group titled "全部圈子" a row is selected only if a second group exists and group 0
        // holds a circle with the same title; rows in every other group always show selected. The
        // size check matters because with a single group, group 0 is this very group and every
        // title would match. Example: groups ["已关注的圈子" {A}, "全部圈子" {A, B}] mark A selected and B
        // not.
        if (groupTitles.get(groupPosition).equals("全部圈子")) {
            if (circleLists.size() > 1 && containsTitle(circleLists.get(groupPosition).get(childPosition).title)) {
                viewHolder.selectView.setSelected(true);
            } else {
                viewHolder.selectView.setSelected(false);
            }
        } else {
            viewHolder.selectView.setSelected(true);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Linear scan of group 0 by title equality; each title in group 0 must be non-null, or equals
     * throws NullPointerException.
     */
    private boolean containsTitle(String title) {
        for (int i = 0; i < circleLists.get(0).size(); i++) {
            if (circleLists.get(0).get(i).title.equals(title))
                return true;
        }
        return false;
    }
}
