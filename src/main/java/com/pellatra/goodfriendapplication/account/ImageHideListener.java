/*
 * Click listener that hides the ImageView given at construction rather than the clicked view; GONE
 * also gives up the image's layout space.
 */
package com.pellatra.goodfriendapplication.account;

import android.view.View;
import android.widget.ImageView;

class ImageHideListener implements View.OnClickListener {
    final AccountActivity activity;
    
    final ImageView imageView;

    ImageHideListener(AccountActivity activity, ImageView view) {
        this.activity = activity;
        this.imageView = view;
    }

    @Override
    public void onClick(View view) {
        /*隐藏图像控件*/
        imageView.setVisibility(View.GONE);
    }
}
