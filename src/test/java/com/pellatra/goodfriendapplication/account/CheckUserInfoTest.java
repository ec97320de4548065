/*
 * Opens CheckUserInfoActivity for a given user id and checks it against the stub server's seed
 * while user 1 is logged in. For a stranger, the add button shows, the photo grid counts every
 * image in that user's posts, and a friend request lands as a type 90 message for that user; a
 * second request gets a different toast. For a friend, the delete button shows, the friendship is
 * removed from the server, and the snackbar's action closes the page.
 */
package com.pellatra.goodfriendapplication.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Another user's profile; a friend request, and deleting a friend. */
@RunWith(RobolectricTestRunner.class)
public class CheckUserInfoTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AccountPageTest.login();
	}

	/**
	 * Waits until the nickname is filled in, which marks the profile as loaded, so callers get a
	 * populated page.
	 */
	static CheckUserInfoActivity open(int userid) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckUserInfoActivity.class);
		intent.putExtra("userid", userid);
		CheckUserInfoActivity page = Robolectric.buildActivity(CheckUserInfoActivity.class, intent).setup().get();
		AppRun.waitFor(() -> page.nicknameView.getText().length() > 0);
		return page;
	}

	private static void ok(AlertDialog dialog) {
		// No looper idle follows the click; the callers wait for the outcome instead.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void aStrangersProfileSendsOneFriendRequest() throws Exception {
		// In the seed, user 3 is not a friend of user 1, so the add button shows.
		CheckUserInfoActivity page = open(3);
		assertEquals("老周", page.nicknameView.getText().toString());
		assertTrue(page.detailView.getText().toString().contains("男"));
		// Totals the images over all of user 3's posts, with posts that have no images array
		// adding zero; posts with 2, none and 1 images give 3.
		int images = 0;
		for (JsonObject post : AppRun.server.store().where("posts", "userid", 3)) {
			images += post.has("images") ? post.getAsJsonArray("images").size() : 0;
		}
		assertEquals(images, page.photoGrid.getAdapter().getCount());
		assertEquals(View.VISIBLE, page.addButton.getVisibility());
		assertEquals(View.GONE, page.deleteButton.getVisibility());

		page.addButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) Shadows.shadowOf(dialog).getView()).setText("我是小林");
		ok(dialog);
		// The toast appears after the server answers.
		AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("好友请求发送成功!", ShadowToast.getTextOfLatestToast());
		JsonObject request = null;
		// Keeps the last message addressed to user 3 whose type is 90; intOf gives 0 when the type
		// is missing, so such messages are skipped.
		for (JsonObject m : AppRun.server.store().where("messages", "userid", 3)) {
			if (Store.intOf(m.get("type"), 0) == 90) {
				request = m;
			}
		}
		assertEquals("我是小林", request.getAsJsonObject("data").get("content").getAsString());
		// The request's data carries the sender, user 1, together with the typed text.
		assertEquals(1, request.getAsJsonObject("data").get("userid").getAsInt());

		// Cleared so that the wait below sees only the second request's toast.
		ShadowToast.reset();
		// The second request is confirmed without typing any text, and the server reports that a
		// request was already sent.
		page.addButton.performClick();
		ok(ShadowAlertDialog.getLatestAlertDialog());
		AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("好友请求已经发送，请注意系统消息!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFriendsProfileDeletesTheFriendshipAndBacksOut() throws Exception {
		// In the seed, user 31 is a friend of user 1, so the delete button shows.
		CheckUserInfoActivity page = open(31);
		assertEquals("Amy", page.nicknameView.getText().toString());
		assertEquals(View.GONE, page.addButton.getVisibility());
		assertEquals(View.VISIBLE, page.deleteButton.getVisibility());

		page.deleteButton.performClick();
		ok(ShadowAlertDialog.getLatestAlertDialog());
		// The success snackbar appears once the server has confirmed the deletion.
		AppRun.waitFor(() -> SnackbarManager.getCurrentSnackbar() != null
				&& "好友删除成功".equals(SnackbarManager.getCurrentSnackbar().getText().toString()));
		Snackbar snackbar = SnackbarManager.getCurrentSnackbar();
		// No friend row of user 1 may still point at user 31.
		for (JsonObject f : AppRun.server.store().where("friends", "userid", 1)) {
			assertFalse(Store.intOf(f.get("friendid"), 0) == 31);
		}
		// The snackbar's action button closes the page.
		snackbar.findViewById(com.nispok.snackbar.R.id.sb__action).performClick();
		assertTrue(page.isFinishing());
	}
}
