package com.pellatra.goodfriendapplication.account;

import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

/**
 * imageView is filled from R.id.photo_image when PhotoGridAdapter binds a new cell.
 */
class PhotoHolder {
	@ViewInject(R.id.photo_image)
	ImageView imageView;
	final PhotoGridAdapter adapter;

	PhotoHolder(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}
}
