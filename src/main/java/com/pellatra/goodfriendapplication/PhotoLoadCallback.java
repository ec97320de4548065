/*
 * Second stage of the suffixed load started by PhotoFragment. The suffixed image is shown first,
 * then set as the default loading image. After that, the plain path for the fragment's page is
 * loaded into the same view.
 */
package com.pellatra.goodfriendapplication;

import android.graphics.Bitmap;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.marshalchen.common.uimodule.photoview.PhotoView;

class PhotoLoadCallback extends DefaultBitmapLoadCallBack<PhotoView> {

	final PhotoFragment fragment;

	PhotoLoadCallback(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadCompleted(PhotoView container, String uri, Bitmap bitmap, BitmapDisplayConfig configuration,
			final BitmapLoadFrom from) {
		super.onLoadCompleted(container, uri, bitmap, configuration, from);
		// Because the finished bitmap becomes the loading image, the suffixed picture stays
		// visible while the plain one loads. The setting is on the activity's shared BitmapUtils.
		this.fragment.activity.bitmapUtils.configDefaultLoadingImage(bitmap);
		this.fragment.activity.bitmapUtils
				.display(container, fragment.activity.paths.get(this.fragment.position));
	}
}
