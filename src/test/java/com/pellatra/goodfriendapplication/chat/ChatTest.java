/*
 * Checks ChatActivity against the stub server: the history with a peer, sending a text, and the
 * cases where a send is not made or fails. login sets ClientField and a local UserInfo directly,
 * without the server, and open starts the chat and waits for the peer's nickname to load. Sent
 * messages are followed through their sendStatus, seen here as 0 while sending, 1 once sent and 2
 * on failure, and through the ChatLog row kept for the peer. MyChatsTest reuses login and open.
 */
package com.pellatra.goodfriendapplication.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lidroid.xutils.db.sqlite.Selector;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.ChatLog;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	private static final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		login(1, "seed-token-1", "小林");
	}

	static void login(int userid, String token, String nickname) {
		// ClientField is saved so its userid and token persist, and the UserInfo row gives the app
		// the user's own nickname, which the rows of sent messages show.
		ClientField client = ClientField.getInstense();
		client.userid = userid;
		client.logintoken = token;
		client.save();
		UserInfo me = new UserInfo();
		me.setUserid(userid);
		me.setNickname(nickname);
		me.saveTodb();
	}

	/** ChatActivity as ChatLogItemClickListener and the chat push open it, with the peer's history loaded. */
	static ChatActivity open(int userid, int receiveid) throws Exception {
		Intent intent = new Intent(app, ChatActivity.class).putExtra("userid", userid).putExtra("receiveid", receiveid);
		ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
		// A non-null peerNickname is taken as the sign that the history has loaded.
		AppRun.waitFor(() -> activity.peerNickname != null);
		return activity;
	}

	static ChatLog log(int userid) throws Exception {
		// The log is looked up by userid, and the tests pass the peer's id, so the row found is
		// that conversation's, holding its last message.
		return AppServices.getInstance().dbUtils.findFirst(Selector.from(ChatLog.class).where("userid", "=", userid));
	}

	static ChatViewHolder row(ChatActivity activity, int position) {
		return (ChatViewHolder) activity.adapter.getView(position, null, activity.messageList).getTag();
	}

	private static ChatMessage send(ChatActivity activity, String text) {
		activity.inputEdit.setText(text);
		activity.sendButton.performClick();
		// Returns the last item shown; when the send adds nothing, that is the message that was
		// already last.
		return activity.adapter.get(activity.adapter.getCount() - 1);
	}

	/** The history with the peer, both sides; a text with emoji is sent, stored, shown sent and logged. */
	@Test
	public void historyShowsBothSidesAndATextIsSentAndLogged() throws Exception {
		ChatActivity activity = open(1, 2);
		List<JsonObject> chats = AppRun.server.store().list("chats");
		int between = 0;
		for (JsonObject c : chats) {
			int s = c.get("sendid").getAsInt(), r = c.get("receiveid").getAsInt();
			// Counts stored chats in either direction between users 1 and 2, which the history
			// must show in full.
			between += (s == 1 && r == 2) || (s == 2 && r == 1) ? 1 : 0;
		}
		assertEquals(between, activity.adapter.getCount());
		// viewType 0 is a received message; the first one comes from user 2 and shows the peer's
		// name.
		assertEquals(0, activity.adapter.get(0).viewType);
		assertEquals("阿梅", row(activity, 0).nameView.getText().toString());
		assertEquals("在吗？周末有空吗", row(activity, 0).contentView.getText().toString());
		// the message is in the bubble, beside the voice icon; the name is the label under it
		for (ChatViewHolder row : new ChatViewHolder[] {row(activity, 0), row(activity, 1)}) {
			// Rows from both sides keep the text in the same parent as the voice icon.
			assertSame(row.voiceIcon.getParent(), row.contentView.getParent());
		}
		assertEquals("小林", row(activity, 1).nameView.getText().toString());
		assertEquals("收到，八点半见", log(2).getContent());

		ChatMessage sent = send(activity, "好的 😄");
		// The message is shown at once with sendStatus 0 and the input is cleared, before the
		// server answers.
		assertEquals(0, sent.sendStatus);
		assertEquals("", activity.inputEdit.getText().toString());
		AppRun.waitFor(() -> sent.sendStatus == 1);
		assertEquals(View.GONE, row(activity, activity.adapter.getCount() - 1).progressBar.getVisibility());
		JsonObject stored = AppRun.server.store().first("chats", "content", "好的 😄");
		assertEquals(1, stored.get("sendid").getAsInt());
		assertEquals(2, stored.get("receiveid").getAsInt());
		// The chat is stored with msgtype 1 and the emoji text unchanged, and the peer's ChatLog
		// takes it as its content.
		assertEquals(1, stored.get("msgtype").getAsInt());
		assertEquals("好的 😄", log(2).getContent());
	}

	/** Empty text sends nothing; logged out asks for a login; a send that is refused or fails is marked failed. */
	@Test
	public void emptyOrLoggedOutNotSentAndAFailedSendIsMarked() throws Exception {
		ChatActivity activity = open(1, 3);
		int shown = activity.adapter.getCount();
		// Empty text adds no message.
		send(activity, "");
		assertEquals(shown, activity.adapter.getCount());

		// An empty token counts as logged out: nothing is added and a login dialog is shown.
		ClientField.getInstense().logintoken = "";
		send(activity, "在吗");
		assertEquals(shown, activity.adapter.getCount());
		AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(login);

		ClientField.getInstense().logintoken = "seed-token-1";
		// With user 3 gone from the server's users the send is refused, and the message turns to
		// status 2.
		AppRun.server.store().list("users").removeIf(u -> u.get("userid").getAsInt() == 3);
		ChatMessage refused = send(activity, "在吗");
		AppRun.waitFor(() -> refused.sendStatus == 2);

		// With the server stopped the request fails, which also ends in status 2 and shows the
		// fail icon on its row.
		AppRun.server.stop();
		ChatMessage failed = send(activity, "在吗");
		AppRun.waitFor(() -> failed.sendStatus == 2);
		assertEquals(View.VISIBLE, row(activity, activity.adapter.getCount() - 1).sendFailIcon.getVisibility());
	}
}
