/*
 * Click handler that hides the given image view with GONE, so the view no longer takes layout
 * space.
 */
package com.pellatra.goodfriendapplication.news;

import android.view.View;
import android.widget.ImageView;

class HideImageClickListener implements View.OnClickListener {

	final NewsActivity activity;
	final ImageView imageView;
	
	HideImageClickListener(NewsActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		imageView.setVisibility(ImageView.GONE);
	}

}
