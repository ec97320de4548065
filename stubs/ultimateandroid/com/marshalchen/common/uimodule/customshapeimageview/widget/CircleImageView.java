/* Stand-in for UltimateAndroid's CircleImageView (com.marshalchen.common.uimodule.customshapeimageview.widget),
 * not served by any registry: an ImageView whose picture is clipped to the largest centred circle. */
package com.marshalchen.common.uimodule.customshapeimageview.widget;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public class CircleImageView extends ShapeImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	void buildShape(Path path, float width, float height) {
		path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
	}
}
