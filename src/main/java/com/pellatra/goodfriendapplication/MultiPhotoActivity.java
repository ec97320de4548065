/*
 * Full-screen pager over photo paths passed in the intent, opened at a given position. Mode 1
 * shows a delete button, and any other mode shows a download button. Download copies the current
 * photo's cached file into an album folder. PageChangeListener and PhotoPagerAdapter track the
 * page as the user swipes, and PhotoFragment reads paths, suffix and bitmapUtils from this
 * activity.
 */
package com.pellatra.goodfriendapplication;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.login2.StorageUtil;
import com.marshalchen.common.commonUtils.fileUtils.FileUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;
import com.marshalchen.common.ui.ActivityAnimator;
import com.marshalchen.common.ui.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

@ContentView(R.layout.photo_multi_pager_activity)
public class MultiPhotoActivity extends ActionBarActivity {

	@ViewInject(R.id.pager)
	private ViewPager viewPager;
	@ViewInject(R.id.page_indicator)
	TextView pageIndicator;
	BitmapUtils bitmapUtils;
	/**
	 * Comes from the "path" extra. The adapter count and the page indicator both use its size.
	 */
	List<String> paths;
	PhotoPagerAdapter pagerAdapter;
	@ViewInject(R.id.download)
	TextView downloadButton;
	@ViewInject(R.id.top_delete)
	private TextView deleteButton;
	/**
	 * 1 selects delete mode. The extra defaults to 0, which selects download mode.
	 */
	int mode;
	int position;
	/**
	 * Optional text added to each path for the first, suffixed load in PhotoFragment.
	 */
	String suffix;

	public void refreshViews() {
		// The indicator is 1-based: position 2 of 5 paths reads 3/5.
		pageIndicator.setText((position + 1) + "/" + paths.size());
		if (mode == 1) {
			deleteButton.setVisibility(View.VISIBLE);
			downloadButton.setVisibility(View.GONE);
		} else {
			deleteButton.setVisibility(View.GONE);
			downloadButton.setVisibility(View.VISIBLE);
		}
	}

	public void setupPager() {
		pagerAdapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// The listener is attached after this jump, so the first indicator text comes from
		// refreshViews and not from onPageSelected.
		viewPager.setCurrentItem(position);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	@OnClick(R.id.back)
	public void onBack(View view) {
		onBackPressed();
		new ActivityAnimator().unzoomAnimation(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		// A bitmapUtils for the pages only. Download instead looks in the disk cache of the shared
		// AppServices bitmapUtils.
		bitmapUtils = new BitmapUtils(this);
		paths = getIntent().getStringArrayListExtra("path");
		position = getIntent().getIntExtra("position", 0);
		mode = getIntent().getIntExtra("mode", 0);
        suffix = getIntent().getStringExtra("suffix");

		// The extras must be read before this call, because the adapter's count uses paths.
		setupPager();
		refreshViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.register_activity_second_main_home, menu);
		return true;
	}

	@OnClick(R.id.top_delete)
	public void onDeletePhoto(View view) {
		Logs.d(" onDeletePhoto ");
	}

	@OnClick(R.id.download)
	public void onDownLoadPhoto(View view) {
		if (!StorageUtil.isStorageAvailable()) {
			BasicUiUtils.popAlertDialog(this, "保存提示", "没有内存卡无法保存图片!");
		} else {
			try {
				// The index comes from the adapter's primary page, not from the position field.
				String path = paths.get(this.pagerAdapter.getCurrentPosition());
				File destFile = AppServices.getInstance().bitmapUtils
						.getBitmapFileFromDiskCache(path);
				// If the image is not in the shared disk cache, nothing is copied and no message
				// is shown.
				if (destFile != null) {
					String albumdir = StorageUtil.getStoragePath()
							+ "好知音图片库" + File.separator;
					// The copy is named from CommonUtil.getCurrentTime() with a .png ending,
					// whatever the source format.
					String newFilePath = CommonUtil.getCurrentTime() + ".png";
					FileUtils.makeDirs(albumdir);
					FileUtils.createFile(albumdir, newFilePath);
					FileUtils.copyFile(destFile.getPath(), albumdir + newFilePath);
					ToastUtil.show(
							this,
							"图片已保存在内存卡["
									+ "好知音图片库" + "]文件夹中");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
