/* Stand-in for UltimateAndroid's PhotoView (com.marshalchen.common.uimodule.photoview), not served by any
 * registry: an ImageView that shows its picture fitted to the view and lets the user zoom it (pinch or
 * double tap, up to 4x) and pan it while zoomed. A single tap performs the view's click. */
package com.marshalchen.common.uimodule.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

	/**
	 * Pinch zoom stops at 4x in this stub, while PhotoView's default maximum scale is 3x.
	 */
	private static final float MAX_SCALE = 4f;
	/**
	 * A double tap in this stub toggles between 1x and 2x around the tapped point. PhotoView
	 * instead steps through its minimum, medium (1.75x by default) and maximum scales.
	 */
	private static final float DOUBLE_TAP_SCALE = 2f;

	/** Fits the drawable into the view (centre inside). */
	private Matrix baseMatrix;
	/** The user's zoom and pan, applied after baseMatrix. */
	private Matrix zoomMatrix;
	private Matrix drawMatrix;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public PhotoView(Context context) {
		super(context);
		init(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		baseMatrix = new Matrix();
		zoomMatrix = new Matrix();
		drawMatrix = new Matrix();
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scale = getZoom();
				float factor = detector.getScaleFactor();
				float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
				factor = target / scale;
				zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (getZoom() <= 1f) {
					return false;
				}
				zoomMatrix.postTranslate(-distanceX, -distanceY);
				applyMatrix();
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (getZoom() > 1f) {
					zoomMatrix.reset();
				} else {
					zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
				}
				applyMatrix();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return performClick();
			}
		});
		resetMatrices();
	}

	/**
	 * This stub ignores every scale type and always fits the picture centre-inside. PhotoView
	 * applies the requested scale type to how the picture fits, and throws
	 * IllegalArgumentException for MATRIX.
	 */
	@Override
	public void setScaleType(ScaleType scaleType) {
		// The picture is always placed by this view's own matrix.
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		resetMatrices();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		resetMatrices();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetMatrices();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (zoomMatrix == null || getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// While zoomed the pan belongs to this view, not to an enclosing pager.
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(getZoom() > 1f);
		}
		return true;
	}

	private float getZoom() {
		float[] values = new float[9];
		zoomMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/** Fits the current drawable to the current size and drops any zoom. */
	private void resetMatrices() {
		if (zoomMatrix == null) {
			return; // called from the super constructor, before init
		}
		zoomMatrix.reset();
		baseMatrix.reset();
		Drawable drawable = getDrawable();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (drawable != null && width > 0 && height > 0
				&& drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, width, height);
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	/** Keeps the zoomed picture over the view (centred when smaller), then shows it. */
	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(zoomMatrix);
		Drawable drawable = getDrawable();
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawMatrix.mapRect(rect);
			float width = getWidth() - getPaddingLeft() - getPaddingRight();
			float height = getHeight() - getPaddingTop() - getPaddingBottom();
			float dx = offset(rect.left, rect.right, width);
			float dy = offset(rect.top, rect.bottom, height);
			if (dx != 0 || dy != 0) {
				zoomMatrix.postTranslate(dx, dy);
				drawMatrix.postTranslate(dx, dy);
			}
		}
		setImageMatrix(drawMatrix);
	}

	private static float offset(float start, float end, float size) {
		float length = end - start;
		if (length <= size) {
			return (size - length) / 2f - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}
}
