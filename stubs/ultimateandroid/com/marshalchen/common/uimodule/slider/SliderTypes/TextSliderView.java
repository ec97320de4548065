/* Stand-in for UltimateAndroid's image slider (com.marshalchen.common.uimodule.slider), not served by any
 * registry: TextSliderView is the text slide: the picture filling the
 * slide with the description on a dark bar along its bottom. The UI is built in code. */
package com.marshalchen.common.uimodule.slider.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextSliderView extends BaseSliderView {

	/** Tag of the description bar; the slider's description animation finds it by this tag. */
	static final String DESCRIPTION_TAG = "description_layout";

	public TextSliderView(Context context) {
		super(context);
	}

	@Override
	protected View createView() {
		Context context = getContext();
		float density = context.getResources().getDisplayMetrics().density;

		FrameLayout root = new FrameLayout(context);
		root.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		ImageView image = new ImageView(context);
		root.addView(image, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		bindImage(image);

		LinearLayout bar = new LinearLayout(context);
		// Only a tag is set on the bar here, unlike the library, whose slide layout gives the bar
		// the id description_layout and whose DescriptionAnimation looks it up by that id.
		bar.setTag(DESCRIPTION_TAG);
		bar.setBackgroundColor(0x77000000);
		int padH = (int) (10 * density);
		int padV = (int) (6 * density);
		bar.setPadding(padH, padV, padH, padV);
		TextView text = new TextView(context);
		text.setTextColor(Color.WHITE);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		text.setSingleLine(true);
		text.setEllipsize(TextUtils.TruncateAt.END);
		text.setText(getDescription());
		bar.addView(text, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bar.setVisibility(TextUtils.isEmpty(getDescription()) ? View.GONE : View.VISIBLE);
		root.addView(bar, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		return root;
	}
}
