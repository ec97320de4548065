package com.pellatra.goodfriendapplication.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

public class AccountItemAdapter extends BaseAdapter {
    private List<AccountItem> items;

    public AccountItemAdapter() {
    }

    public void setItems(List<AccountItem> list) {
        items = list;
    }

    public int getCount() {
        // Before setItems is called, the list reports no rows.
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        // Returns null when no list has been set.
        return items == null ? null : items.get(position);
    }

    public long getItemId(int position) {
        return 0x7f040023L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AccountItemHolder holder;
        // A holder is created and tagged only on a freshly inflated row. Recycled rows already
        // carry one, so the tag read below is always an AccountItemHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(0x7f040023, null);
            holder = new AccountItemHolder(this);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        }
        holder = (AccountItemHolder) convertView.getTag();
        holder.titleView.setText(items.get(position).title);
        holder.subtitleView.setText(items.get(position).subtitle);
        return convertView;
    }
}
