/*
 * Lets the user pick the home screen's background from a grid loaded with GetBackground. The
 * chosen item's url is stored in shared preferences. onCreate wires the tap listener and sends the
 * request. bg_btn writes the adapter's selected item under HOME_BACKGROUND, and
 * HomeActivity.onResume reads that key back.
 */
package com.pellatra.goodfriendapplication;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.GetBackground;

/**
 * The home screen's backgrounds: System.getBackgrounds fills the grid (BackgroundCallback), a tap
 * selects one (BackgroundItemClickListener), bg_btn keeps its url for HomeActivity.
 */
@ContentView(R.layout.activity_background)
public class BackgroundActivity extends Activity {

	/** The preference that holds the url of the home screen's background. */
	static final String HOME_BACKGROUND = "home_background";

	/**
	 * Never assigned in this class and stays null until set from outside; onSetBackground checks
	 * it so the button does nothing while it is unset.
	 */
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

	@OnClick(R.id.bg_btn)
	public void onSetBackground(View view) {
		if (adapter != null) {
			PreferencesUtils.putString(this, HOME_BACKGROUND, adapter.getItem(adapter.getSelectedIndex()).url);
			// The activity finishes only after the url is saved, so HomeActivity's onResume, which
			// runs on return, reads the new value.
			finish();
		}
	}
}
