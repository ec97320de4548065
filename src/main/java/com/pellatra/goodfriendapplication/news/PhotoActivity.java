/*
 * Shows one image full screen from the intent's "url" extra and can copy it to a folder on
 * external storage. Loading uses a new local BitmapUtils configured to show the original, and
 * PhotoLoadingCallback handles the result. Saving reads the file from the disk cache of the
 * app-wide bitmapUtils instead.
 */
package com.pellatra.goodfriendapplication.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.login2.StorageUtil;
import com.marshalchen.common.commonUtils.fileUtils.FileUtils;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;
import com.marshalchen.common.ui.ToastUtil;
import com.marshalchen.common.uimodule.photoview.PhotoView;

import java.io.File;
import java.io.IOException;

@ContentView(R.layout.activity_photo)
public class PhotoActivity extends Activity {

	@ViewInject(R.id.pv)
	PhotoView photoView;
	@ViewInject(R.id.progress_bar)
	ProgressBar progressBar;

	private String imageUrl;

	@OnClick({ R.id.header_back })
	public void onBack(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		imageUrl = getIntent().getStringExtra("url");
		BitmapUtils bitmapUtils = new BitmapUtils(this);
		bitmapUtils.configDefaultShowOriginal(true);
		bitmapUtils.display(photoView, imageUrl, new PhotoLoadingCallback(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without adding items leaves the options menu empty.
		return true;
	}

	@OnClick({ R.id.img_download })
	public void onDownloadPic(View view) {
		if (!StorageUtil.isStorageAvailable()) {
			BasicUiUtils.popAlertDialog(this, "保存提示", "没有内存卡无法保存图片!");
			return;
		}

		try {
			File imgFile = AppServices.getInstance().bitmapUtils.getBitmapFileFromDiskCache(imageUrl);
			// When the image is not in the disk cache, the method returns without saving or
			// showing a message.
			if(imgFile==null){
				return;
			}
			String dirString = StorageUtil.getStoragePath()+"好知音图片库"+File.separator;
			// The file name comes from the current time, so each save normally writes a new file
			// named after that time with a .png ending.
			String fileNameString = CommonUtil.getCurrentTime()+".png";
			
			// The directory is created first and then the file, so the copy below has a
			// destination.
			FileUtils.makeDirs(dirString);
			FileUtils.createFile(dirString, fileNameString);
			// Copy the cached image into the gallery folder
			FileUtils.copyFile(imgFile.getPath(), dirString+fileNameString);
			ToastUtil.show(this, "图片已保存在内存卡[好知音图片库]文件夹中");

		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
