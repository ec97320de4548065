/*
 * Binds MyCollectionActivity's collections list to list rows: count, items and row views all read
 * that list directly, so it must not be null whenever the list asks. getView reuses a
 * CollectionViewHolder kept in each row's tag, fills in the image, title and checkbox, and appends
 * the checkbox to the activity's checkBoxes list.
 */
package com.pellatra.goodfriendapplication.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;

class CollectionAdapter extends BaseAdapter {
    final MyCollectionActivity activity;

    CollectionAdapter(MyCollectionActivity myCollectionActivity) {
        this.activity = myCollectionActivity;
    }

    @Override
    public int getCount() {
        return activity.collections.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.collections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays with a given entry only while the order
        // of collections does not change.
        return position;
    }
    /**
     * Holds the holder of the row bound most recently; every getView call overwrites it.
     */
    public CollectionViewHolder holder;
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if(view == null){
            view = LayoutInflater.from(activity).inflate(R.layout.collecton_item, null);

            holder = new CollectionViewHolder(this);
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        }
        else{
            // A recycled row carries the holder set in its tag when it was first inflated, so the
            // view lookup is not repeated.
            holder = (CollectionViewHolder)view.getTag();
        }
        CollectionItem item = activity.collections.get(position);
        String url = activity.collections.get(position).imageUrl;
        // A null or empty URL makes the image INVISIBLE, so it keeps its space in the row; a URL
        // makes it visible again on a recycled row.
        boolean bEmpty = (url==null) | "".equals(url);
        if(bEmpty){
            holder.imageView.setVisibility(View.INVISIBLE);
        }else{
            holder.imageView.setVisibility(View.VISIBLE);
            AppServices.getInstance().bitmapUtils.display(holder.imageView,url);
        }
        holder.textView.setText(activity.collections.get(position).title);
        // Tags the checkbox with its current position and unchecks it, so a recycled checkbox
        // keeps neither the old position nor the old checked state.
        holder.checkBox.setTag(position);
        holder.checkBox.setChecked(false);
        // Each call appends, recycled rows included, so the same CheckBox object can appear in
        // checkBoxes more than once.
        activity.checkBoxes.add(holder.checkBox);
        return view;
    }
}
