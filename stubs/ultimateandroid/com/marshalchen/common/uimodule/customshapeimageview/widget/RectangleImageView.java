/* Stand-in for UltimateAndroid's RectangleImageView (com.marshalchen.common.uimodule.customshapeimageview.widget),
 * not served by any registry: an ImageView whose picture is clipped to its bounds with rounded corners. */
package com.marshalchen.common.uimodule.customshapeimageview.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RectangleImageView extends ShapeImageView {

	/** Corner radius in dp. */
	private static final float CORNER_DP = 6f;

	public RectangleImageView(Context context) {
		super(context);
	}

	public RectangleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RectangleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	void buildShape(Path path, float width, float height) {
		float radius = CORNER_DP * getResources().getDisplayMetrics().density;
		radius = Math.min(radius, Math.min(width, height) / 2f);
		path.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
	}
}
