package com.pellatra.goodfriendapplication;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.GetBackground;

/**
 * The home screen's backgrounds: System.getBackgrounds fills the grid (BackgroundCallback), a tap
 * selects one (BackgroundItemClickListener).
 */
@ContentView(R.layout.activity_background)
public class BackgroundActivity extends Activity {

	BackgroundAdapter adapter;
	@ViewInject(R.id.gridView)
	GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		gridView.setOnItemClickListener(new BackgroundItemClickListener(this));
		ApiClient.getInstance().post(new GetBackground(), new BackgroundCallback(this, false));
	}

	@OnClick(R.id.ic_back)
	public void onBack(View view) {
		finish();
	}
}
