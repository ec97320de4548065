/*
 * Tests the login form hosted as a fragment in LoginActivity against the test server: code login
 * with a nickname prompt for a new number, token login on a second visit, loading an existing
 * user's profile, QQ sign-in, and local and server refusals. The login field holds the activity
 * built most recently and gate holds the AccountActivity controller from openFromGate, so after
 * login the gate's nickname can be checked. getCode reads the issued code from the server's
 * smscodes rows. Session results are read from ClientField, UserInfo.readFordb and the PushManager
 * log tag.
 */
package com.pellatra.goodfriendapplication.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.account.AccountActivity;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private LoginActivity login;
	private ActivityController<AccountActivity> gate;

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		// Push is initialized so that binding the alias after login is logged under the
		// PushManager tag checked in the first test.
		PushManager.getInstance().initialize(app);
	}

	/** The gate as a logged-out user meets it (my page's edit button), leading to the login form. */
	private LoginActivityFragment openFromGate() {
		gate = Robolectric.buildActivity(AccountActivity.class).setup();
		gate.get().findViewById(R.id.account_edit).performClick();
		// A logged-out tap on edit shows a dialog whose negative button leads to the login screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the click's posted work, so the started LoginActivity intent
		// is recorded.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		return open(next);
	}

	private LoginActivityFragment open(Intent intent) {
		login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		return (LoginActivityFragment) login.getSupportFragmentManager().findFragmentById(R.id.login_fragment);
	}

	/** Asks the server for a code and returns the one it issued (printed to its log). */
	private String getCode(LoginActivityFragment form, String phone) throws Exception {
		form.phone_et.setText(phone);
		form.getCode_btn.performClick();
		// A disabled button shows the request was accepted and the countdown began, after which
		// the server has a smscodes row for the number.
		AppRun.waitFor(() -> !form.getCode_btn.isEnabled());
		return AppRun.server.store().first("smscodes", "mobile", phone).get("code").getAsString();
	}

	private static boolean dialogTitled(String title) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// True only when the latest dialog exists and its title equals the given text.
		return d != null && title.equals(String.valueOf(shadowOf(d).getTitle()));
	}

	@Test
	public void newUserLogsInWithCodeNamesThemselvesAndLaterLogsInWithStoredToken() throws Exception {
		LoginActivityFragment form = openFromGate();
		form.code_et.setText(getCode(form, "13912345678"));
		// The countdown starts at 120 seconds.
		assertEquals("120秒后重新获取", form.getCode_btn.getText().toString());
		login.findViewById(R.id.login_btn).performClick();
		AppRun.waitFor(() -> dialogTitled("请输入昵称"));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(prompt).getView()).setText("小新");
		// In this prompt the negative button keeps the typed nickname; the positive one, used in
		// the next test, skips naming.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		JsonObject user = AppRun.server.store().first("users", "mobile", "13912345678");
		// Store.stringOf with a null default covers the time before the server row gets a
		// nickname.
		AppRun.waitFor(() -> "小新".equals(Store.stringOf(user.get("nickname"), null)));
		int userid = user.get("userid").getAsInt();
		assertEquals(userid, ClientField.getInstense().userid);
		assertTrue(ClientField.getInstense().isLogin());
		assertEquals("小新", UserInfo.readFordb().getNickname());
		List<ShadowLog.LogItem> push = ShadowLog.getLogsForTag("PushManager");
		// The newest PushManager log entry binds the alias to the new userid.
		assertEquals("alias bound: " + userid, push.get(push.size() - 1).msg);
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// Pausing and resuming the gate makes it show the new nickname.
		gate.pause().resume();
		assertEquals("小新", ((TextView) gate.get().findViewById(R.id.account_nickname)).getText().toString());

		// a second login of the number: the code box hides and the stored token is used
		String token = ClientField.getInstense().logintoken;
		// The session is changed through example() and saved, and then the form is opened fresh
		// with a new intent.
		ClientField.getInstense().example();
		ClientField.getInstense().save();
		LoginActivityFragment again = open(new Intent(app, LoginActivity.class));
		again.phone_et.setText("13912345678");
		// Entering the number hides the code box, because a token is stored for it.
		assertEquals(View.GONE, again.code_layout.getVisibility());
		login.findViewById(R.id.login_btn).performClick();
		assertEquals("欢迎回来", ShadowToast.getTextOfLatestToast());
		assertEquals(userid, ClientField.getInstense().userid);
		// The second login keeps the same userid and the token from the first.
		assertEquals(token, ClientField.getInstense().logintoken);
		assertTrue(login.isFinishing());
	}

	@Test
	public void skippingTheNamePromptNamesTheUserAfterTheMaskedNumber() throws Exception {
		LoginActivityFragment form = open(new Intent(app, LoginActivity.class));
		form.code_et.setText(getCode(form, "13912345678"));
		login.findViewById(R.id.login_btn).performClick();
		AppRun.waitFor(() -> dialogTitled("请输入昵称"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		JsonObject user = AppRun.server.store().first("users", "mobile", "13912345678");
		AppRun.waitFor(() -> user.has("nickname"));
		// The default nickname keeps the first four and last two digits and masks the rest:
		// 13912345678 becomes 1391****78.
		assertEquals("1391****78", user.get("nickname").getAsString());
		assertEquals("1391****78", UserInfo.readFordb().getNickname());
		assertTrue(login.isFinishing());
	}

	@Test
	public void returningUserLoadsTheServersProfile() throws Exception {
		LoginActivityFragment form = open(new Intent(app, LoginActivity.class));
		// This number already belongs to seeded user 31, so login loads that user's nickname and
		// headshot.
		form.code_et.setText(getCode(form, "13800000031"));
		login.findViewById(R.id.login_btn).performClick();
		AppRun.waitFor(() -> login.isFinishing());
		JsonObject amy = AppRun.server.store().first("users", "userid", 31);
		assertEquals(31, ClientField.getInstense().userid);
		assertEquals(amy.get("nickname").getAsString(), UserInfo.readFordb().getNickname());
		assertEquals(amy.get("headshot").getAsString(), UserInfo.readFordb().getHeadshot());
		assertEquals("欢迎回来", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
	}

	@Test
	public void qqSignInFillsSessionAndProfile() throws Exception {
		ShareSDK.initSDK(GFApplication.getContext());
		open(new Intent(app, LoginActivity.class));
		login.findViewById(R.id.qqlogin).performClick();
		AppRun.waitFor(() -> login.isFinishing());
		// The QQ openid from ShareSDK's platform store must have a type 2 identity row that points
		// at the logged-in user.
		String openid = ShareSDK.getPlatform(QQ.NAME).getDb().getUserId();
		JsonObject identity = AppRun.server.store().first("identities", "openid", openid);
		assertEquals(2, identity.get("type").getAsInt());
		assertEquals(identity.get("userid").getAsInt(), ClientField.getInstense().userid);
		assertTrue(ClientField.getInstense().isLogin());
		assertEquals(ShareSDK.getPlatform(QQ.NAME).getDb().getUserName(), UserInfo.readFordb().getNickname());
		assertEquals("授权成功，欢迎回来！", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
	}

	@Test
	public void shortNumberShortCodeAndWrongCodeAreRefused() throws Exception {
		LoginActivityFragment form = open(new Intent(app, LoginActivity.class));
		form.phone_et.setText("1391234567");
		form.getCode_btn.performClick();
		// A ten-digit number is refused locally and the button stays enabled, so no code is
		// requested.
		assertEquals("手机号码不正确，不够11位", ShadowToast.getTextOfLatestToast());
		assertTrue(form.getCode_btn.isEnabled());

		String code = getCode(form, "13912345678");
		form.code_et.setText("12");
		login.findViewById(R.id.login_btn).performClick();
		// A two-digit code is refused before anything is sent.
		assertEquals("手机号码或验证码长度不正确！", ShadowToast.getTextOfLatestToast());

		// Picks whichever of two codes differs from the issued one, so the server must answer
		// wrong code, create no user and leave the screen open.
		form.code_et.setText(code.equals("111111") ? "222222" : "111111");
		login.findViewById(R.id.login_btn).performClick();
		AppRun.waitFor(() -> "登录失败！验证码错误！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ClientField.getInstense().isLogin());
		assertNull(AppRun.server.store().first("users", "mobile", "13912345678"));
		assertFalse(login.isFinishing());
	}
}
