/*
 * Adapter over CommunityPageActivity.members, read at each call so it shows whatever list
 * ActionDetailCallback last assigned. Each row shows a member's avatar, nickname and
 * createdatetime through a recycled MemberViewHolder.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.protocol.ActionDetials;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

class MemberListAdapter extends BaseAdapter {
    final CommunityPageActivity activity;

    MemberListAdapter(CommunityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null members list counts as zero rows, so the adapter can be attached before any
        // detail response arrives.
        return activity.members == null ? 0 : activity.members.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there are no rows; otherwise position must lie within members.
        return getCount() == 0 ? null : activity.members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and injected only when no view is offered for reuse; recycled rows
        // reuse the holder kept in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.view_communitypage_memberitem, null);
            MemberViewHolder holder = new MemberViewHolder(this);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        }
        MemberViewHolder viewHolder = (MemberViewHolder) convertView.getTag();

        ActionDetials.ActionMember object = activity.members.get(position);
        // Falls back to a fixed local image when BasicUtils.judgeNotNull rejects the headshot, so a recycled row never
        // keeps another member's avatar.
        if (BasicUtils.judgeNotNull(object.headshot)) {
            AppServices.getInstance().bitmapUtils
                    .display(viewHolder.avatarView, object.headshot);
        } else {
            viewHolder.avatarView.setImageResource(2130903142);
        }

        // Name and time are set on every bind, so a recycled row never shows a previous member's
        // text.
        viewHolder.nameView.setText(object.nickname);
        viewHolder.timeView.setText(object.createdatetime);
        return convertView;
    }
}
