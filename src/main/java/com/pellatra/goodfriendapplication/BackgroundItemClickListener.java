/*
 * Passes a tap on the background grid to the activity's current adapter, which marks that position
 * selected and redraws only if the selection changed.
 */
package com.pellatra.goodfriendapplication;

import android.view.View;
import android.widget.AdapterView;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener {

	final BackgroundActivity activity;

	BackgroundItemClickListener(BackgroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		this.activity.adapter.setSelectedIndex(position);
	}
}
