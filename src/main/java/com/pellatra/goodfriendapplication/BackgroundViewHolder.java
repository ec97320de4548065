/*
 * Holds the radio button and thumbnail of one grid cell. ViewUtils.inject fills the annotated
 * fields, and the adapter keeps the holder in the cell's tag for reuse.
 */
package com.pellatra.goodfriendapplication;

import android.widget.ImageView;
import android.widget.RadioButton;

import com.lidroid.xutils.view.annotation.ViewInject;

class BackgroundViewHolder {

	final BackgroundAdapter adapter;

	BackgroundViewHolder(BackgroundAdapter adapter) {
		this.adapter = adapter;
	}

	@ViewInject(R.id.index)
	RadioButton radioButton;
	@ViewInject(R.id.thumbnail)
	ImageView thumbnail;
}
