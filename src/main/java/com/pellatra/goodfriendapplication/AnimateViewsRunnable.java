package com.pellatra.goodfriendapplication;

import com.marshalchen.common.uimodule.androidanimations.Techniques;
import com.marshalchen.common.uimodule.androidanimations.b_2;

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
		// The first three views get 4000–4499, the last three 6000–6999. Each draw is random.
		b_2.a(Techniques.BounceIn).a(random.nextInt(500) + 4000)
				.a(activity.cheapView);
		b_2.a(Techniques.BounceIn).a(random.nextInt(500) + 4000)
				.a(activity.groupView);
		b_2.a(Techniques.BounceIn).a(random.nextInt(500) + 4000)
				.a(activity.bannerView);
		b_2.a(Techniques.BounceIn).a(random.nextInt(1000) + 6000)
				.a(activity.newsView);
		b_2.a(Techniques.BounceIn).a(random.nextInt(1000) + 6000)
				.a(activity.findView);
		b_2.a(Techniques.BounceIn).a(random.nextInt(1000) + 6000)
				.a(activity.userView);
	}
}
