package com.pellatra.goodfriendapplication.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.marshalchen.common.uimodule.listviewanimations.ArrayAdapter;

import java.util.List;

/**
 * Grid of photo strings for CheckUserInfoActivity. Each cell hands its string and its ImageView to
 * the shared bitmapUtils.
 */
public class PhotoGridAdapter extends ArrayAdapter<String> {
	final CheckUserInfoActivity activity;

	public PhotoGridAdapter(CheckUserInfoActivity activity, List list) {
		super(list);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PhotoHolder photoHolder;
		// Only freshly inflated cells get a new PhotoHolder. Recycled cells keep the tag from
		// their first binding, so the cast below holds.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_grid_item, null);
			photoHolder = new PhotoHolder(this);
			ViewUtils.inject(photoHolder, convertView);
			convertView.setTag(photoHolder);
		}
		photoHolder = (PhotoHolder) convertView.getTag();
		AppServices.getInstance().bitmapUtils.display(photoHolder.imageView, getItem(position));
		return convertView;
	}
}
