/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: how BitmapUtils shows one image (placeholder drawables,
 * original size or the largest size to decode). A snapshot of the BitmapUtils defaults is made for
 * each display call and handed to the load callback. */
package com.lidroid.xutils.bitmap;

import android.graphics.drawable.Drawable;

public class BitmapDisplayConfig {

    private Drawable loadingDrawable;
    private Drawable loadFailedDrawable;
    private boolean showOriginal;
    private int maxWidth;
    private int maxHeight;

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public Drawable getLoadFailedDrawable() {
        return loadFailedDrawable;
    }

    public void setLoadFailedDrawable(Drawable loadFailedDrawable) {
        this.loadFailedDrawable = loadFailedDrawable;
    }

    public boolean isShowOriginal() {
        return showOriginal;
    }

    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
    }

    /** 0 means not set. */
    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * The xUtils 2 class takes a BitmapSize through setBitmapMaxSize and also holds animation,
     * bitmap config and auto-rotation settings. This stub keeps two ints and none of those
     * settings.
     */
    public void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public BitmapDisplayConfig copy() {
        BitmapDisplayConfig c = new BitmapDisplayConfig();
        c.loadingDrawable = loadingDrawable;
        c.loadFailedDrawable = loadFailedDrawable;
        c.showOriginal = showOriginal;
        c.maxWidth = maxWidth;
        c.maxHeight = maxHeight;
        return c;
    }
}
