/* Stand-in for UltimateAndroid's BadgeView (com.marshalchen.common.uimodule.badgeview), not served by any
 * registry: a small red rounded label (a TextView) shown over the top-right corner of a target view.
 * The constructor puts the target into a FrameLayout that takes the target's place (index and layout
 * params) in its parent, with the badge above it; show() shows the badge, hide() hides it. */
package com.marshalchen.common.uimodule.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {

	private final View target;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		float density = getResources().getDisplayMetrics().density;
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.parseColor("#CCFF0000"));
		background.setCornerRadius(8 * density);
		setBackground(background);
		setTextColor(Color.WHITE);
		setTypeface(Typeface.DEFAULT_BOLD);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		setGravity(Gravity.CENTER);
		setMinWidth((int) (16 * density));
		int padH = (int) (5 * density);
		int padV = (int) (1 * density);
		setPadding(padH, padV, padH, padV);
		setVisibility(View.GONE);
		attachToTarget();
	}

	/** Shows the badge. */
	public void show() {
		attachToTarget();
		setVisibility(View.VISIBLE);
	}

	/** Hides the badge. */
	public void hide() {
		setVisibility(View.GONE);
	}

	/** Wraps the target in a FrameLayout holding the badge, once the target has a parent. */
	private void attachToTarget() {
		if (getParent() != null || target == null) {
			return;
		}
		ViewParent parent = target.getParent();
		if (!(parent instanceof ViewGroup)) {
			return;
		}
		ViewGroup group = (ViewGroup) parent;
		int index = group.indexOfChild(target);
		ViewGroup.LayoutParams targetParams = target.getLayoutParams();
		group.removeView(target);

		FrameLayout container = new FrameLayout(getContext());
		container.addView(target, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT);
		int margin = (int) (4 * getResources().getDisplayMetrics().density);
		badgeParams.setMargins(margin, margin, margin, margin);
		container.addView(this, badgeParams);
		group.addView(container, index, targetParams);
	}
}
