/*
 * Grid adapter for background choices: each cell shows the item's title on a radio button and a
 * thumbnail loaded from the item's url. The adapter keeps one selected index.
 * BackgroundItemClickListener sets it on a tap, and getView checks only the cell at that index.
 */
package com.pellatra.goodfriendapplication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.protocol.GetBackground;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.uimodule.listviewanimations.ArrayAdapter;

import java.util.List;

class BackgroundAdapter extends ArrayAdapter<GetBackground.Background> {

	final BackgroundActivity activity;

	public BackgroundAdapter(BackgroundActivity activity, List list) {
		super(list);
		this.activity = activity;
	}

	/**
	 * Starts at 0, so the first item shows as checked before any tap.
	 */
	private int selectedIndex;

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		// A redraw happens only when the index changes, so tapping the already selected cell does
		// nothing.
		if (this.selectedIndex != selectedIndex) {
			this.selectedIndex = selectedIndex;
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(
					parent.getContext()).inflate(
					R.layout.grid_background_single_item,
					null);
			BackgroundViewHolder viewHolder = new BackgroundViewHolder(this);
			ViewUtils.inject(viewHolder, convertView);
			convertView.setTag(viewHolder);
		}

		BackgroundViewHolder holder = (BackgroundViewHolder) convertView.getTag();
		GetBackground.Background bean = getItem(position);
		holder.radioButton.setText(bean.title);
		// The check is cleared first because convertView is recycled and may still be checked from
		// another position.
		holder.radioButton.setChecked(false);
		if (selectedIndex == position)
			holder.radioButton.setChecked(true);

		if (BasicUtils.judgeNotNull(getItem(position))) {
			AppServices.getInstance().bitmapUtils
					.display(holder.thumbnail, getItem(position).url);
		}
		return convertView;
	}
}
