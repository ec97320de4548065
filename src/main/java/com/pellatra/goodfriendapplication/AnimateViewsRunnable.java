/*
 * Plays a BounceIn animation on six views of the home activity, giving each view its own random
 * duration. The first three views last 4000 to 4499 ms and the last three 6000 to 6999 ms, so the
 * two groups settle at different times.
 */
package com.pellatra.goodfriendapplication;

import com.marshalchen.common.uimodule.androidanimations.Techniques;
import com.marshalchen.common.uimodule.androidanimations.YoYo;

import java.util.Random;

class AnimateViewsRunnable implements Runnable {

	final HomeActivity activity;
	final Random random;

	AnimateViewsRunnable(HomeActivity activity, Random random) {
		this.activity = activity;
		this.random = random;
	}

	@Override
	public void run() {
		YoYo.with(Techniques.BounceIn).duration(random.nextInt(500) + 4000)
				.playOn(activity.cheapView);
		YoYo.with(Techniques.BounceIn).duration(random.nextInt(500) + 4000)
				.playOn(activity.groupView);
		YoYo.with(Techniques.BounceIn).duration(random.nextInt(500) + 4000)
				.playOn(activity.bannerView);
		// nextInt(1000) returns 0 to 999, so a draw of 250 gives a 6250 ms bounce.
		YoYo.with(Techniques.BounceIn).duration(random.nextInt(1000) + 6000)
				.playOn(activity.newsView);
		YoYo.with(Techniques.BounceIn).duration(random.nextInt(1000) + 6000)
				.playOn(activity.findView);
		YoYo.with(Techniques.BounceIn).duration(random.nextInt(1000) + 6000)
				.playOn(activity.userView);
	}
}
