/*
 * Robolectric tests for AppMessageActivity and its two pager tabs, SysMessageFragment and
 * UserMessageFragment. They check the order, paging and row text of each list, and which screen a
 * row click starts. setUp builds the activity fresh for every test, and page() then finds a tab's
 * fragment among the attached fragments. Expected values are taken from the server's store or its
 * dispatch, so the tests follow the seed data rather than copies of it.
 */
package com.pellatra.goodfriendapplication.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppMessageTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Built anew in setUp, so each test sees freshly attached fragments and lists being loaded.
	 */
	private AppMessageActivity activity;

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AppRun.logIn();
		activity = Robolectric.buildActivity(AppMessageActivity.class,
				new Intent(app, AppMessageActivity.class)).setup().get();
	}

	/**
	 * Returns the first attached fragment of the given class; the cast is guarded by isInstance.
	 * When no such fragment exists it throws AssertionError, so a missing tab fails with its name.
	 */
	@SuppressWarnings("unchecked")
	private <T extends Fragment> T page(Class<T> type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return (T) f;
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/**
	 * Throws ClassCastException if the id does not belong to a TextView.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The two tabs; the recommended articles as the server ranks them; a row opens its article. */
	@Test
	public void centreTabsShowRecommendedArticlesAndARowOpensIt() throws Exception {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		assertEquals("系统消息", pager.getAdapter().getPageTitle(0));
		assertEquals("用户消息", pager.getAdapter().getPageTitle(1));
		SysMessageFragment sys = page(SysMessageFragment.class);
		AppRun.waitFor(() -> sys.adapter.getCount() > 0);

		// Asks the server's dispatch for the recommended list with type 1 and reads data.list. The
		// expected order is therefore the server's own ranking.
		JsonArray ranked = JsonParser.parseString(AppRun.server.dispatch(
				"{\"handler\":\"Message.getSysRecommentList\",\"data\":{\"type\":1}}"))
				.getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
		assertEquals(ranked.size(), sys.adapter.getCount());
		JsonObject second = ranked.get(1).getAsJsonObject();
		// Position 1 is used instead of 0 so that the test also checks order. A null convertView
		// makes the adapter inflate a fresh row.
		View row = sys.adapter.getView(1, null, sys.listView);
		assertEquals(second.get("title").getAsString(), text(row, R.id.title));
		assertEquals(second.get("resume").getAsString(), text(row, R.id.summary));

		// Clicking that row must start NewsWebActivity with the same articleid as the server's
		// second item.
		sys.listView.performItemClick(row, 1, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewsWebActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(second.get("articleid").getAsInt(), next.getIntExtra("articleid", 0));
	}

	/** A refresh the server answers with an error ends, so the next pull refreshes the list. */
	@Test
	public void aFailedRefreshLetsTheNextPullRefresh() throws Exception {
		SysMessageFragment sys = page(SysMessageFragment.class);
		AppRun.waitFor(() -> sys.adapter.getCount() > 1);
		List<JsonObject> articles = AppRun.server.store().list("articles");
		JsonObject first = articles.get(0);
		// With no articles left, the next refresh gets an error answer; settle gives it 300 ms to
		// come back.
		articles.clear();
		sys.listView.refresh();
		AppRun.settle(300);
		articles.add(first);
		sys.listView.refresh();
		// A count of 1 proves the second pull really reloaded. It shows that the failed refresh
		// had ended rather than staying in progress.
		AppRun.waitFor(() -> sys.adapter.getCount() == 1);
	}

	/** The user's notifications newest first, a page of 10 then the rest; rows open their screens. */
	@Test
	public void notificationsNewestFirstPagedAndRowsOpenDetailsOrFriendRequest() throws Exception {
		UserMessageFragment user = page(UserMessageFragment.class);
		// The first page holds exactly 10 notifications.
		AppRun.waitFor(() -> user.adapter.getCount() == 10);
		List<String> stored = new ArrayList<String>();
		// Each key is a 19-character timestamp, a space, then the msgid. Reverse string order
		// therefore puts the newest first, and ties are ordered by msgid text.
		for (JsonObject m : AppRun.server.store().where("messages", "userid", 1)) {
			stored.add(m.get("createdatetime").getAsString() + " " + m.get("msgid").getAsString());
		}
		Collections.sort(stored, Collections.<String>reverseOrder());

		// Selecting row 9, the last one of the first page, makes the list load the remaining
		// notifications.
		user.listView.setSelection(9);
		AppRun.waitFor(() -> user.adapter.getCount() == stored.size());
		int voice = -1;
		int request = -1;
		for (int i = 0; i < stored.size(); i++) {
			String msgid = user.adapter.getMessages().get(i).msgid;
			// substring(20) drops the timestamp and the space, leaving only the msgid: for a key
			// ending in " 502", the result is "502".
			assertEquals(stored.get(i).substring(20), msgid);
			// Positions stay -1 if msgid "502" or "1" is missing; the getView calls below then
			// fail.
			voice = msgid.equals("502") ? i : voice;
			request = msgid.equals("1") ? i : request;
		}
		assertEquals("您有一条语音消息： ", text(user.adapter.getView(voice, null, user.listView), R.id.content));
		View requestRow = user.adapter.getView(request, null, user.listView);
		assertEquals("老周", text(requestRow, R.id.title));
		assertEquals("您有一条好友请求", text(requestRow, R.id.content));

		user.listView.performItemClick(requestRow, request, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddFriendMsgActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("msgid"));
		// A null view still works here, because the click is routed by position alone.
		user.listView.performItemClick(null, voice, 0);
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MessageDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("502", next.getStringExtra("msgid"));
	}
}
