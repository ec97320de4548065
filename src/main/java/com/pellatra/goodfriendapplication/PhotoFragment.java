package com.pellatra.goodfriendapplication;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.uimodule.photoview.PhotoView;

/**
 * Lint's constructor check is suppressed. The activity and page index come through the
 * constructor; the index is also kept in the fragment arguments, so that the fragment manager can
 * re-create the page through the empty constructor after a rotation or a restore.
 */
@SuppressLint("ValidFragment")
public class PhotoFragment extends Fragment {

	MultiPhotoActivity activity;
	int position;

	public PhotoFragment() {
	}

	public PhotoFragment(MultiPhotoActivity activity, int position) {
		this.activity = activity;
		this.position = position;
		Bundle arguments = new Bundle();
		arguments.putInt("position", position);
		setArguments(arguments);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = (MultiPhotoActivity) getActivity();
		position = getArguments().getInt("position");
		PhotoView photoView = new PhotoView(activity);

		// with a suffix, load the suffixed image first; the callback then loads the plain path
		if (BasicUtils.judgeNotNull(activity.suffix)) {
			activity.bitmapUtils.display(photoView, activity.paths.get(position) + activity.suffix,
					new PhotoLoadCallback(this));
		} else {
			activity.bitmapUtils.display(photoView, activity.paths.get(position));
		}
		return photoView;
	}
}
