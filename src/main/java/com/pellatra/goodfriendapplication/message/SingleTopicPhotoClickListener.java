/*
 * Opens MultiPhotoActivity on a tapped cell of a topic's photo grid, passing all of the grid
 * adapter's paths and the tapped position. A cell whose holder reports its image as not loaded
 * shows a toast and opens nothing.
 */
package com.pellatra.goodfriendapplication.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.MultiPhotoActivity;
import com.pellatra.goodfriendapplication.bbs.group.ImageGridAdapter;
import com.pellatra.goodfriendapplication.bbs.group.ImageGridHolder;
import com.marshalchen.common.ui.ActivityAnimator;
import com.marshalchen.common.ui.ToastUtil;

import java.util.ArrayList;

class SingleTopicPhotoClickListener implements AdapterView.OnItemClickListener {
	final SingleTopicActivity activity;

	SingleTopicPhotoClickListener(SingleTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		Intent intent = new Intent(parent.getContext(),
				MultiPhotoActivity.class);
		// A view without an ImageGridHolder tag skips the load check and opens without a "suffix"
		// extra.
		if ((view.getTag() instanceof ImageGridHolder)) {
			ImageGridHolder holder = (ImageGridHolder) view
					.getTag();
			if (holder.loaded) {
				intent.putExtra("suffix", holder.sizeSuffix);
			} else {
				ToastUtil.show(GFApplication.getContext(), "图片加载失败");
				return;
			}
		}
		ImageGridAdapter adapter = (ImageGridAdapter) parent
				.getAdapter();
		adapter.getPaths().get(position);
		// putStringArrayListExtra takes an ArrayList, hence the cast of the adapter's path list.
		intent.putStringArrayListExtra("path",
				(ArrayList) adapter.getPaths());
		intent.putExtra("position", position);
		activity.startActivity(intent);
		// The transition animation is applied after startActivity, to the calling activity.
		new ActivityAnimator().unzoomAnimation(activity);
	}
}
