/* Stand-in for UltimateAndroid's image slider (com.marshalchen.common.uimodule.slider), not served by any
 * registry: DescriptionAnimation is the description animation. Given to
 * SliderLayout.setCustomAnimation, it hides the leaving slide's description bar and slides and fades the
 * arriving slide's bar in from the bottom. */
package com.marshalchen.common.uimodule.slider.Animations;

import android.view.View;

public class DescriptionAnimation {

	/** Tag the text slide puts on its description bar (SliderTypes.TextSliderView). */
	private static final String DESCRIPTION_TAG = "description_layout";
	private static final long DURATION_MS = 400;

	public DescriptionAnimation() {
	}

	/** Called by SliderLayout for the slide that is leaving the screen. */
	public void onCurrentItemDisappear(View slideView) {
		View bar = findBar(slideView);
		if (bar != null) {
			bar.animate().cancel();
			bar.setAlpha(0f);
		}
	}

	/** Called by SliderLayout for the slide that has just been shown. */
	public void onNextItemAppear(View slideView) {
		View bar = findBar(slideView);
		if (bar == null) {
			return;
		}
		float distance = bar.getHeight() > 0 ? bar.getHeight()
				: 32 * bar.getResources().getDisplayMetrics().density;
		bar.animate().cancel();
		bar.setAlpha(0f);
		bar.setTranslationY(distance);
		bar.animate().alpha(1f).translationY(0f).setDuration(DURATION_MS).start();
	}

	private static View findBar(View slideView) {
		if (slideView == null) {
			return null;
		}
		View bar = slideView.findViewWithTag(DESCRIPTION_TAG);
		return bar != null && bar.getVisibility() != View.GONE ? bar : null;
	}
}
