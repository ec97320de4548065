/*
 * Shows the guide layout; when guide_enter is tapped it opens HomeActivity and closes itself.
 */
package com.pellatra.goodfriendapplication;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

/**
 * Shown on the first run only; its button leads on to the home screen.
 */
@ContentView(R.layout.activity_guide)
public class GuideActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
	}

	@OnClick(R.id.guide_enter)
	public void onEnterClick(View view) {
		BasicUtils.sendIntent(this, HomeActivity.class);
		// Finishing takes the guide off the back stack, so Back on the home screen does not return
		// here.
		finish();
	}
}
