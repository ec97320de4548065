/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: called on the main thread when BitmapUtils has loaded
 * (or failed to load) the image for a view: puts the bitmap (or the drawable) into the view, as the
 * image of an ImageView, as the background of any other view. Subclasses call super and then add
 * their own step. */
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/**
 * xUtils 2 derives this class from the abstract BitmapLoadCallBack and can animate the bitmap in.
 * This stub has no superclass and sets the bitmap at once.
 */
public class DefaultBitmapLoadCallBack<T extends View> {

    public void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageBitmap(bitmap);
        } else {
            container.setBackgroundDrawable(new BitmapDrawable(container.getResources(), bitmap));
        }
    }

    public void onLoadFailed(T container, String uri, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        if (container instanceof ImageView) {
            ((ImageView) container).setImageDrawable(drawable);
        } else {
            container.setBackgroundDrawable(drawable);
        }
    }
}
