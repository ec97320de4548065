/*
 * Tests my page, AccountActivity, as reached from home's account tile, and supplies the login and
 * openFromHome helpers that the other account tests reuse. When logged in, the page shows the
 * server's profile and each of its six menu rows starts a screen. When logged out, rows 1 to 5,
 * the edit button and the avatar refuse with a login dialog, while row 0 still opens messages.
 */
package com.pellatra.goodfriendapplication.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.HomeActivity;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.chat.MyChatsActivity;
import com.pellatra.goodfriendapplication.message.AppMessageActivity;
import com.pellatra.goodfriendapplication.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** My page, opened from the home screen's account tile, and its menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountPageTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
	}

	/**
	 * Shared entry point, so that every account test logs in the same way.
	 */
	static void login() {
		AppRun.logIn();
	}

	/** The account tile of a fresh home screen opens my page; returns it set up. */
	static AccountActivity openFromHome() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.user_view).performClick();
		// Idles the main looper so that the tile's click has started its activity before the
		// intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Reads from home's own shadow, so only an intent that home started is taken.
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
	}

	@Test
	public void myPageShowsTheServersProfileAndOpensTheMenuScreens() throws Exception {
		login();
		// Changing the nickname in the server's store before the page opens proves that the name
		// shown comes from the server.
		JsonObject me = AppRun.server.store().first("users", "userid", 1);
		me.addProperty("nickname", "林一");
		AccountActivity page = openFromHome();
		// The nickname is filled in after the profile request returns.
		AppRun.waitFor(() -> "林一".equals(page.nicknameView.getText().toString()));
		// The fetched profile is also written to the local database that UserInfo.readFordb reads.
		assertEquals("林一", UserInfo.readFordb().getNickname());
		assertEquals(me.get("headshot").getAsString(), UserInfo.readFordb().getHeadshot());

		// The entry at index i is the screen that menu row i must open.
		Class<?>[] screens = {AppMessageActivity.class, MyFriendsActivity.class, MyTopicActivity.class,
				MyCommentActivity.class, MyChatsActivity.class,
				MyCollectionActivity.class};
		for (int i = 0; i < screens.length; i++) {
			page.menuList.performItemClick(null, i, i);
			Intent next = shadowOf(page).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// Row 2 opens MyTopicActivity, which must receive type 0 and the logged-in user's id,
			// 1.
			if (i == 2) {
				assertEquals(0, next.getIntExtra("type", -1));
				assertEquals(1, next.getIntExtra("userid", 0));
			}
		}
	}

	@Test
	public void loggedOutMenuItemsOneToFiveAndEditAskForLogin() throws Exception {
		AccountActivity page = openFromHome();
		// Without a login, the nickname field shows the not-logged-in text.
		assertEquals("未登录", page.nicknameView.getText().toString());
		for (int i = 1; i <= 5; i++) {
			page.menuList.performItemClick(null, i, i);
			assertNull(shadowOf(page).getNextStartedActivity());
			assertEquals("登录之后才能操作", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			// Clearing the dialog record keeps the next row's check from reading this row's
			// dialog.
			ShadowAlertDialog.reset();
		}
		// Edit and avatar are both tapped before the checks, so the null intent shows that neither
		// started an activity, while only the latest dialog's message is compared.
		page.findViewById(R.id.account_edit).performClick();
		page.findViewById(R.id.account_avatar).performClick();
		assertNull(shadowOf(page).getNextStartedActivity());
		assertEquals("登录之后才能操作", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Row 0 is exempt from the login check and opens messages.
		page.menuList.performItemClick(null, 0, 0);
		assertEquals(AppMessageActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}
