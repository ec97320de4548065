/* Stand-in for UltimateAndroid's image slider (com.marshalchen.common.uimodule.slider), not served by any
 * registry: BaseSliderView is one slide of a SliderLayout: a description, an image address loaded in the
 * background, a scale type, a click listener and a Bundle the caller keeps its own values in. */
package com.marshalchen.common.uimodule.slider.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public abstract class BaseSliderView {

	public enum ScaleType {
		CenterCrop, Fit
	}

	/** The slide click listener; onSliderClick(slider) is called with the slide the user tapped. */
	public interface OnSliderClickListener {

		void onSliderClick(BaseSliderView slider);
	}

	private final Context context;
	private final Bundle bundle = new Bundle();
	private String description;
	private String imageUrl;
	private ScaleType scaleType = ScaleType.Fit;
	private OnSliderClickListener onSliderClickListener;
	private View view;

	protected BaseSliderView(Context context) {
		this.context = context;
	}

	/** Sets the text shown over the slide. */
	public void description(String description) {
		// description and image return nothing in this stub, unlike the library, where each
		// returns the slide itself so calls can be chained.
		this.description = description;
	}

	/** Sets the address (http(s) URL or file path) of the slide's picture. */
	public void image(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setScaleType(ScaleType scaleType) {
		this.scaleType = scaleType;
	}

	public void setOnSliderClickListener(OnSliderClickListener listener) {
		this.onSliderClickListener = listener;
	}

	public Context getContext() {
		return context;
	}

	public Bundle getBundle() {
		return bundle;
	}

	protected String getDescription() {
		return description;
	}

	/** The slide's view, built once and kept, for SliderLayout's pager. */
	public View getView() {
		if (view == null) {
			view = createView();
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onSliderClickListener != null) {
						onSliderClickListener.onSliderClick(BaseSliderView.this);
					}
				}
			});
		}
		return view;
	}

	protected abstract View createView();

	/** Applies the scale type to target and loads the picture into it in the background. */
	protected void bindImage(ImageView target) {
		target.setScaleType(scaleType == ScaleType.CenterCrop
				? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
		SliderImageLoader.load(imageUrl, target);
	}
}
