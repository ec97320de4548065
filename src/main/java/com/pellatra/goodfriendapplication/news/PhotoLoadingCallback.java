/*
 * Bitmap load callback for the photo screen. It lets the default xUtils handling show the loaded
 * image or the failure drawable, then hides the activity's progress bar, so the spinner goes away
 * whether the load succeeds or fails.
 */
package com.pellatra.goodfriendapplication.news;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.marshalchen.common.uimodule.photoview.PhotoView;

class PhotoLoadingCallback extends DefaultBitmapLoadCallBack<PhotoView> {
	
	final PhotoActivity activity;
	PhotoLoadingCallback(PhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadCompleted(PhotoView container, String uri,
			Bitmap bitmap, BitmapDisplayConfig config,
			BitmapLoadFrom from) {
		// The superclass call runs first, so the image is set before the spinner is hidden.
		super.onLoadCompleted(container, uri, bitmap, config, from);
		activity.progressBar.setVisibility(RelativeLayout.GONE);
	}
	
	@Override
	public void onLoadFailed(PhotoView container, String uri,
			Drawable drawable) {
		super.onLoadFailed(container, uri, drawable);
		activity.progressBar.setVisibility(RelativeLayout.GONE);
	}
}
