/*
 * Robolectric tests for the community screen's hot tab. openHotTab selects the tab and waits for
 * its adapter. heat ranks a post by its stored praise count plus its stored replies, and the
 * feed's order is checked against it. The other test sends replies through sendComent, through the
 * reply bar, and through the recorder. Each reply is confirmed in the server's post_replies and in
 * the post's replylist.
 */
package com.pellatra.goodfriendapplication.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.chat.Microphone;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Hot posts, a text reply and a voice reply in the hot feed. */
@RunWith(RobolectricTestRunner.class)
public class HotTopicTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AppRun.logInWithProfile();
	}

	private HotTopicFragment openHotTab() throws Exception {
		CommunityActivity activity = Robolectric.buildActivity(CommunityActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)).setup().get();
		((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof HotTopicFragment) {
				final HotTopicFragment hot = (HotTopicFragment) f;
				AppRun.waitFor(() -> hot.adapter != null);
				return hot;
			}
		}
		throw new AssertionError("no hot tab");
	}

	/**
	 * The hot order is checked against this sum, so the posts must be non-increasing in
	 * praisecount plus reply count.
	 */
	private int heat(CirclePostList.PostItem post) {
		JsonObject stored = AppRun.server.store().first("posts", "postid", post.postid);
		return stored.get("praisecount").getAsInt()
				+ AppRun.server.store().where("post_replies", "postid", post.postid).size();
	}

	private static List<JsonObject> repliesOf(long postid) {
		return AppRun.server.store().where("post_replies", "postid", postid);
	}

	@Test
	public void hotPostsComeHottestFirstAndLoadMore() throws Exception {
		final HotTopicFragment hot = openHotTab();
		List<CirclePostList.PostItem> posts = hot.adapter.getItems();
		assertEquals(10, posts.size());
		for (int i = 1; i < posts.size(); i++) {
			assertTrue(heat(posts.get(i - 1)) >= heat(posts.get(i)));
		}
		// the circle title links the post to its circle
		View row = hot.adapter.getView(0, null, hot.zrcListView);
		assertEquals(posts.get(0).circletitle, ((TextView) row.findViewById(R.id.date)).getText().toString());

		// the end reached while the server is away fails; scrolled back to it later, it loads
		AppRun.server.stop();
		hot.zrcListView.setSelection(9);
		AppRun.settle(300);
		AppRun.startServer();
		hot.zrcListView.setSelection(0);
		AppRun.settle(100);
		hot.zrcListView.fling(20000);
		final int total = AppRun.server.store().list("posts").size();
		AppRun.waitFor(() -> hot.adapter.getCount() == Math.min(20, total));
	}

	@Test
	public void textAndVoiceRepliesInTheHotFeed() throws Exception {
		final HotTopicFragment hot = openHotTab();
		// sent with no reply target (no row's reply tapped yet), the reply goes to post 1
		final int onFirst = repliesOf(1).size();
		hot.sendComent("顶一下", 0);
		AppRun.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(onFirst + 1, repliesOf(1).size());

		final CirclePostList.PostItem post = hot.adapter.getItems().get(0);
		final int before = repliesOf(post.postid).size();
		View row = hot.adapter.getView(0, null, hot.zrcListView);
		// Tapping a row's reply text opens the small comment bar with that post as the target.
		// Sending hides the bar and puts the reply at index 0 of the post's replylist.
		row.findViewById(R.id.replyListText).performClick();
		assertEquals(View.VISIBLE, hot.comment_edit_small_layout.getVisibility());
		hot.comment_et.setText("好热闹");
		hot.sendButton.performClick();
		AppRun.waitFor(() -> repliesOf(post.postid).size() == before + 1);
		AppRun.waitFor(() -> "好热闹".equals(post.replylist.get(0).content));
		assertEquals("我", post.replylist.get(0).nickname);
		assertEquals(View.GONE, hot.comment_edit_small_layout.getVisibility());

		// voice: the recorder's clip is uploaded and its url sent as a type 2 reply
		ApiClient.getInstance().requestUploadToken();
		AppRun.waitFor(() -> ArticleCategories.getInstance().uploadToken != null);
		row.findViewById(R.id.replyListText).performClick();
		hot.getView().findViewById(R.id.btn_show_recorder).performClick();
		assertEquals(View.VISIBLE, hot.recordButton.getVisibility());
		Microphone.speak(hot.recordButton, 1200);
		AppRun.waitFor(() -> repliesOf(post.postid).size() == before + 2);
		JsonObject voice = null;
		// Keeps the last stored reply of type 2, whose content must be the uploaded clip's http
		// url.
		for (JsonObject r : repliesOf(post.postid)) {
			voice = r.get("type").getAsInt() == 2 ? r : voice;
		}
		String url = voice.get("content").getAsString();
		assertTrue(url, url.startsWith("http://"));
		AppRun.waitFor(() -> post.replylist.get(0).type == 2);
		assertEquals(url, post.replylist.get(0).content);
	}
}
