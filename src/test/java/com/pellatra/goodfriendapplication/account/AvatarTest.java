/*
 * Drives the avatar change from my page. The avatar button's dialog leads to
 * MultiImageSelectorActivity with request code 2, and the picked paths come back in the
 * select_result list. A text file is returned first, which must upload nothing and leave the
 * headshot unchanged. A real PNG follows, after which user 1's headshot on the server must be a
 * URL on the stub server and the same URL must be stored locally.
 */
package com.pellatra.goodfriendapplication.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.marshalchen.common.uimodule.multi_image_selector.MultiImageSelectorActivity;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Change my avatar from my page: pick an image, upload it, the server keeps it as headshot. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AccountPageTest.login();
	}

	@Test
	public void pickedImageIsUploadedAndBecomesMyHeadshot() throws Exception {
		// An upload needs a token in ArticleCategories, so one is requested directly here.
		ApiClient.getInstance().requestUploadToken();
		AccountActivity page = AccountPageTest.openFromHome();
		// Both the token and the stored profile are needed before the old headshot can be read.
		AppRun.waitFor(() -> ArticleCategories.getInstance().uploadToken != null && UserInfo.readFordb() != null);
		String before = UserInfo.readFordb().getHeadshot();

		page.findViewById(R.id.account_avatar).performClick();
		// Confirming the avatar dialog's positive button starts the picker.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult pick;
		// Skips any activities started earlier for a result until reaching the one with request
		// code 2.
		do {
			pick = shadowOf(page).getNextStartedActivityForResult();
		} while (pick.requestCode != 2);
		assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(2, pick.requestCode);

		// a file that is no image uploads nothing, its progress dialog closes, and the headshot stays
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		File note = new File(page.getCacheDir(), "note.txt");
		try (FileOutputStream out = new FileOutputStream(note)) {
			out.write("不是图片".getBytes("UTF-8"));
		}
		ArrayList<String> wrong = new ArrayList<String>();
		wrong.add(note.getPath());
		// Hands the picker's result to the page as if the user had chosen this file.
		shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("select_result", wrong));
		// The dialog opened on receiving this result must close even though the upload fails.
		AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
		AppRun.waitFor(() -> !failed.isShowing());
		assertEquals(before, UserInfo.readFordb().getHeadshot());

		File photo = new File(page.getCacheDir(), "me.png");
		// A solid red 40 by 40 bitmap, written as a PNG so that it decodes.
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ArrayList<String> chosen = new ArrayList<String>();
		chosen.add(photo.getPath());
		shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("select_result", chosen));
		// The dialog opened for this second upload closes once the upload and the profile update
		// have finished.
		AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
		AppRun.waitFor(() -> !progress.isShowing());

		String headshot = AppRun.server.store().first("users", "userid", 1).get("headshot").getAsString();
		assertFalse(headshot.equals(before));
		// The new headshot points at a file on the stub server.
		assertTrue(headshot.startsWith(AppRun.server.baseUrl()));
		assertEquals(headshot, UserInfo.readFordb().getHeadshot());
	}
}
