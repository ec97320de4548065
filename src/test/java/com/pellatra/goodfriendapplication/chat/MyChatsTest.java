/*
 * Checks MyChatsActivity, the list of conversations: with none it shows a dialog, and after chats
 * are opened through ChatTest.open it lists one row per peer, with each peer's name, last message
 * and avatar, and opens the chat on a click.
 */
package com.pellatra.goodfriendapplication.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyChatsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		ChatTest.login(1, "seed-token-1", "小林");
	}

	private MyChatsActivity open() {
		return Robolectric.buildActivity(MyChatsActivity.class, new Intent(app, MyChatsActivity.class)).setup().get();
	}

	/** None yet gives the exit dialog; after chatting, each conversation is listed and opens its chat. */
	@Test
	public void conversationsListedAfterChattingAndARowOpensTheChat() throws Exception {
		// Removing user 3's headshot makes that row fall back to the default head.
		AppRun.server.store().first("users", "userid", 3).remove("headshot");
		open();
		AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你暂无好友私信!", shadowOf(exit).getMessage().toString());

		// Opening these two chats stores a ChatLog for each peer, which the list reads on its next
		// open.
		ChatTest.open(1, 2);
		ChatTest.open(1, 3);
		MyChatsActivity chats = open();
		AppRun.waitFor(() -> chats.chatList.getAdapter() != null);
		ChatLogAdapter adapter = (ChatLogAdapter) chats.chatList.getAdapter();
		assertEquals(2, adapter.getCount());
		// zhou is the position of user 3's row, found by userid since the test does not fix the
		// order.
		int zhou = adapter.get(0).getUserid() == 3 ? 0 : 1;
		// a row that showed another user's avatar shows the default head for a user without one
		View row = adapter.getView(zhou, adapter.getView(1 - zhou, null, chats.chatList), chats.chatList);
		ChatLogViewHolder holder = (ChatLogViewHolder) row.getTag();
		// getCreatedFromResId names the resource the drawable was made from, proving the recycled
		// view's previous avatar was replaced.
		assertEquals(R.mipmap.default_head, shadowOf(holder.avatarView.getDrawable()).getCreatedFromResId());
		assertEquals("老周", holder.nameView.getText().toString());
		assertEquals("谢谢周老师", holder.contentView.getText().toString());

		chats.chatList.performItemClick(row, zhou, 0);
		Intent next = shadowOf(chats).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
		// The chat opens with the logged-in user as userid and the row's peer as receiveid.
		assertEquals(1, next.getIntExtra("userid", 0));
		assertEquals(3, next.getIntExtra("receiveid", 0));
	}
}
