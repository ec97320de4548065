/* Stand-in for UltimateAndroid's custom-shape image views (com.marshalchen.common.uimodule.customshapeimageview),
 * not served by any registry: the shared base of CircleImageView and RectangleImageView, an ImageView that
 * clips its drawing to the outline its subclass builds. */
package com.marshalchen.common.uimodule.customshapeimageview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

abstract class ShapeImageView extends ImageView {

	private final Path clipPath = new Path();

	ShapeImageView(Context context) {
		super(context);
	}

	ShapeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Builds the outline for a view of the given size into the (reset) path. */
	abstract void buildShape(Path path, float width, float height);

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		clipPath.reset();
		if (w > 0 && h > 0) {
			buildShape(clipPath, w, h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (clipPath.isEmpty()) {
			super.onDraw(canvas);
			return;
		}
		int saved = canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restoreToCount(saved);
	}
}
