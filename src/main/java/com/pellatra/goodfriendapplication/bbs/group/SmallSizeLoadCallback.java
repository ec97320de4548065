/*
 * Bitmap callback for ImageGridAdapter cells of the five-or-more type. On completion it first lets
 * the default callback put the bitmap into the view, then sets loaded on the holder that was
 * captured when getView started the load.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

class SmallSizeLoadCallback extends DefaultBitmapLoadCallBack<ImageView> {
    final ImageGridAdapter adapter;
    final ImageGridHolder holder;

    SmallSizeLoadCallback(ImageGridAdapter adapter, ImageGridHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadCompleted(ImageView imageView, String uri, Bitmap bitmap, BitmapDisplayConfig displayOption, BitmapLoadFrom from) {
        super.onLoadCompleted(imageView, uri, bitmap, displayOption, from);
        holder.loaded = true;

    }

}
