/* Stand-in for UltimateAndroid's image slider (com.marshalchen.common.uimodule.slider), not served by any
 * registry: SliderLayout is a FrameLayout holding a ViewPager of slides (SliderTypes.BaseSliderView) and a
 * row of page dots. While attached it moves to the next slide every setDuration(ms) milliseconds (pausing
 * while the user touches it). addSlider(slide) adds a slide, removeAllSliders() removes them all. */
package com.marshalchen.common.uimodule.slider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.marshalchen.common.uimodule.slider.SliderTypes.BaseSliderView;
import com.marshalchen.common.uimodule.slider.Animations.DescriptionAnimation;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {

	/**
	 * Only Default exists in this stub. The library's SliderLayout.Transformer also offers preset
	 * page transformers such as Accordion, Fade and ZoomOut.
	 */
	public enum Transformer {
		/** Plain horizontal paging. */
		Default
	}

	/**
	 * Only Right_Bottom exists in this stub. The library's PresetIndicators also has
	 * Center_Bottom, Left_Bottom, Center_Top, Right_Top and Left_Top.
	 */
	public enum PresetIndicators {
		Right_Bottom(Gravity.RIGHT | Gravity.BOTTOM);

		final int gravity;

		PresetIndicators(int gravity) {
			this.gravity = gravity;
		}
	}

	private static final long DEFAULT_CYCLE_MS = 4000;

	private final List<BaseSliderView> sliders = new ArrayList<BaseSliderView>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ViewPager pager;
	private SlideAdapter adapter;
	private LinearLayout indicator;
	private DescriptionAnimation customAnimation;
	private long cycleMs = DEFAULT_CYCLE_MS;
	private int currentPosition;
	private boolean attached;
	private boolean cycling;

	private final Runnable cycleTask = new Runnable() {
		@Override
		public void run() {
			cycling = false;
			int count = sliders.size();
			if (count > 1) {
				int next = (pager.getCurrentItem() + 1) % count;
				pager.setCurrentItem(next, true);
			}
			startCycle();
		}
	};

	public SliderLayout(Context context) {
		super(context);
		init(context);
	}

	public SliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		pager = new ViewPager(context);
		pager.setId(View.generateViewId());
		adapter = new SlideAdapter();
		pager.setAdapter(adapter);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				int previous = currentPosition;
				currentPosition = position;
				updateIndicator();
				if (customAnimation != null) {
					if (previous != position && previous < sliders.size()) {
						customAnimation.onCurrentItemDisappear(sliders.get(previous).getView());
					}
					if (position < sliders.size()) {
						customAnimation.onNextItemAppear(sliders.get(position).getView());
					}
				}
			}
		});

		indicator = new LinearLayout(context);
		indicator.setOrientation(LinearLayout.HORIZONTAL);
		addView(indicator);
		setPresetIndicator(PresetIndicators.Right_Bottom);
	}

	/** Adds a slide at the end. */
	public void addSlider(BaseSliderView slider) {
		sliders.add(slider);
		adapter.notifyDataSetChanged();
		rebuildIndicator();
		if (sliders.size() == 1 && customAnimation != null) {
			customAnimation.onNextItemAppear(slider.getView());
		}
		startCycle();
	}

	/** Removes all slides. */
	public void removeAllSliders() {
		stopCycle();
		sliders.clear();
		adapter.notifyDataSetChanged();
		currentPosition = 0;
		rebuildIndicator();
	}

	public void setPresetTransformer(Transformer transformer) {
		switch (transformer) {
			case Default:
			default:
				pager.setPageTransformer(false, null);
				break;
		}
	}

	public void setPresetIndicator(PresetIndicators presetIndicators) {
		int margin = dp(8);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				presetIndicators.gravity);
		params.setMargins(margin, margin, margin, margin);
		indicator.setLayoutParams(params);
	}

	public void setCustomAnimation(DescriptionAnimation animation) {
		customAnimation = animation;
		if (animation != null && currentPosition < sliders.size()) {
			animation.onNextItemAppear(sliders.get(currentPosition).getView());
		}
	}

	/** Sets how long each slide stays before the next one comes in, in milliseconds. */
	public void setDuration(int duration) {
		cycleMs = duration > 0 ? duration : DEFAULT_CYCLE_MS;
		stopCycle();
		startCycle();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		startCycle();
	}

	@Override
	protected void onDetachedFromWindow() {
		attached = false;
		stopCycle();
		super.onDetachedFromWindow();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			stopCycle();
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			startCycle();
		}
		return super.dispatchTouchEvent(ev);
	}

	private void startCycle() {
		if (attached && !cycling && sliders.size() > 1) {
			cycling = true;
			handler.postDelayed(cycleTask, cycleMs);
		}
	}

	private void stopCycle() {
		cycling = false;
		handler.removeCallbacks(cycleTask);
	}

	private void rebuildIndicator() {
		indicator.removeAllViews();
		if (sliders.size() > 1) {
			int size = dp(6);
			int gap = dp(3);
			for (int i = 0; i < sliders.size(); i++) {
				View dot = new View(getContext());
				GradientDrawable shape = new GradientDrawable();
				shape.setShape(GradientDrawable.OVAL);
				dot.setBackground(shape);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				params.setMargins(gap, 0, gap, 0);
				indicator.addView(dot, params);
			}
		}
		updateIndicator();
	}

	private void updateIndicator() {
		for (int i = 0; i < indicator.getChildCount(); i++) {
			GradientDrawable shape = (GradientDrawable) indicator.getChildAt(i).getBackground();
			shape.setColor(i == currentPosition ? 0xFFFFFFFF : 0x88FFFFFF);
		}
	}

	private int dp(float value) {
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	private class SlideAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return sliders.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = sliders.get(position).getView();
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			for (int i = 0; i < sliders.size(); i++) {
				if (sliders.get(i).getView() == object) {
					return i;
				}
			}
			return POSITION_NONE;
		}
	}
}
