/*
 * Adapter over a private list of ActionInfo that PartyFragment fills from the cache and its
 * callbacks: setActions replaces the list, addActions appends to it, and getView binds one row
 * through a PartyViewHolder kept in the row's tag.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.ActionInfo;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the party list (PartyFragment.adapter).
 */
class PartyListAdapter extends BaseAdapter {
    final Context context;
    private List<ActionInfo> actions = new ArrayList<>();

    PartyListAdapter(Context context) {
        this.context = context;
    }

    public void setActions(List<ActionInfo> actions) {
        // Copies the given list, so later changes to the caller's list (such as the one saved to
        // the cache) do not alter the rows; null gives zero rows.
        this.actions = actions == null ? new ArrayList<ActionInfo>() : new ArrayList<>(actions);
    }

    public void addActions(List<ActionInfo> more) {
        // Appends in place and does not call notifyDataSetChanged, so the caller must; a null list
        // throws in addAll.
        actions.addAll(more);
    }

    public List<ActionInfo> getActions() {
        // Returns the live list, not a copy; PartyItemClickListener reads it by position.
        return actions;
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public Object getItem(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.party_listview_item, null);
            PartyViewHolder holder = new PartyViewHolder();
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        }
        PartyViewHolder holder = (PartyViewHolder) convertView.getTag();
        ActionInfo action = actions.get(position);
        if (BasicUtils.judgeNotNull(action.indexingimages)) {
            AppServices.getInstance().bitmapUtils.display(holder.imageView, action.indexingimages);
        } else {
            // Setting the default here also clears a picture left on a recycled row.
            holder.imageView.setImageResource(R.drawable.h_default_picture_de);
        }
        holder.titleView.setText(action.title);
        holder.timeView.setText(action.actiondatetime);
        holder.addressView.setText(action.address);
        holder.nicknameView.setText("发起人：" + action.nickname);
        // Example: joinnum 3 and peoplenum 10 show "已报名 3/10 人".
        holder.numView.setText("已报名 " + action.joinnum + "/" + action.peoplenum + " 人");
        return convertView;
    }
}
