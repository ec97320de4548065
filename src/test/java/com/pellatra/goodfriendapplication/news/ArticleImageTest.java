/*
 * Robolectric tests for PhotoActivity as opened from an article page. openImage calls the page's
 * JsInterface as the page script would, and builds PhotoActivity from the intent that call starts.
 * It then waits until the image has loaded. The download button should copy the cached image into
 * the "好知音图片库" folder on external storage only while storage is mounted.
 */
package com.pellatra.goodfriendapplication.news;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.page.JsInterface;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.page.NewsWebActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ArticleImageTest {

	/**
	 * The folder that saved images go to; the tests check how many files it holds, and whether it
	 * exists at all.
	 */
	private final File gallery = new File(Environment.getExternalStorageDirectory(), "好知音图片库");

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
	}

	/** Taps the article's image: the page script calls imagelistner.openImage(src). */
	private PhotoActivity openImage(String src) throws Exception {
		NewsWebActivity page = NewsWebActivityTest.open(1);
		JsInterface js = (JsInterface) shadowOf((WebView) page.findViewById(R.id.web)).getJavascriptInterface("imagelistner");
		js.openImage(src);
		Intent intent = shadowOf(page).getNextStartedActivity();
		PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
		AppRun.waitFor(() -> photo.progressBar.getVisibility() == View.GONE);
		return photo;
	}

	@Test
	public void anArticleImageOpensFullScreenAndIsSaved() throws Exception {
		String src = AppRun.server.baseUrl() + "/files/seed/news3.png";
		PhotoActivity photo = openImage(src);
		// Storage is mounted after the image has loaded but before the download click.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		photo.findViewById(R.id.img_download).performClick();
		File[] saved = gallery.listFiles();
		assertEquals(1, saved.length);
		// Exactly one file must be saved, with the same bytes as the disk-cache file for src.
		assertArrayEquals(Files.readAllBytes(AppServices.getInstance().bitmapUtils.getBitmapFileFromDiskCache(src).toPath()),
				Files.readAllBytes(saved[0].toPath()));
	}

	@Test
	public void withoutStorageNothingIsSaved() throws Exception {
		// another image than the other test's: the stand-in's memory cache outlives a test
		PhotoActivity photo = openImage(AppRun.server.baseUrl() + "/files/seed/news1.png");
		// With storage unmounted, the click shows an alert instead of saving, and the gallery
		// folder is never created.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		photo.findViewById(R.id.img_download).performClick();
		assertEquals("没有内存卡无法保存图片!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(gallery.exists());
	}
}
