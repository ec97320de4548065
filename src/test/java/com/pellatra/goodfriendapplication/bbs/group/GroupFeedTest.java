/*
 * Opens a circle's feed in GroupActivity against the stub server and checks paging, a like, an
 * inline reply, a logged-out reply and the photo viewer. openCircle gives the activity a circle
 * read from the server's store and waits for its adapter; row builds a fresh row and returns its
 * PostDetailHolder so a test can click its controls. Changes are checked both on the shown items
 * and in the store's posts, praises and post_replies lists. PostingTest reuses both helpers.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.MultiPhotoActivity;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.protocol.CircleCatalogList;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

/** A circle's feed, like, inline reply, a post's photos. */
@RunWith(RobolectricTestRunner.class)
public class GroupFeedTest {

	@Before
	public void setUp() throws Exception {
		// Only the server is started; tests that act as a user log in themselves, so the
		// logged-out test runs signed out.
		AppRun.reset();
		AppRun.startServer();
	}

	static GroupActivity openCircle(int circleid) throws Exception {
		// The circle's store row is converted with Gson into the Circle type the activity takes as
		// its "circle" extra.
		CircleCatalogList.Circle circle = new Gson().fromJson(
				AppRun.server.store().first("circles", "circleid", circleid), CircleCatalogList.Circle.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class).putExtra("circle", circle);
		final GroupActivity activity = Robolectric.buildActivity(GroupActivity.class, intent).setup().get();
		// A non-null adapter is taken as the sign that the first page of posts has loaded.
		AppRun.waitFor(() -> activity.adapter != null);
		return activity;
	}

	static PostDetailHolder row(GroupActivity activity, int position) {
		// No view is given for recycling, so the holder is freshly bound to the item at position;
		// clicks on it act on that item.
		return (PostDetailHolder) activity.adapter.getView(position, null, activity.listView).getTag();
	}

	@Test
	public void feedPagesToTheEndAndALikeAndAReplyAreStored() throws Exception {
		AppRun.logInWithProfile();
		final GroupActivity activity = openCircle(1);
		final int inCircle = AppRun.server.store().where("posts", "circleid", 1).size();
		// The first page holds 10 posts, so circle 1 must have more than 10 for the paging below
		// to load anything.
		assertEquals(10, activity.adapter.getCount());
		assertEquals("摄影爱好者", activity.titleView.getText().toString());

		// scrolling to the end loads the rest, and once more shows the end of the feed
		activity.listView.setSelection(9);
		// Row 9 is the last of the 10 first-page rows, so selecting it starts the next load; the
		// wait ends when every post of circle 1 is shown.
		AppRun.waitFor(() -> activity.adapter.getCount() == inCircle);
		activity.listView.setSelection(inCircle - 1);
		// The end-of-feed footer is the list's only footer.
		AppRun.waitFor(() -> activity.listView.getFooterViewsCount() == 1);
		assertEquals(inCircle, activity.adapter.getCount());

		// like the first post
		CirclePostList.PostItem post = activity.adapter.getItems().get(0);
		int likes = post.praisecount;
		PostDetailHolder holder = row(activity, 0);
		holder.praiseText.performClick();
		// The count changes on the click itself, before the server answers; the wait after it is
		// for the stored praise.
		assertEquals("" + (likes + 1), holder.praiseText.getText().toString());
		AppRun.waitFor(() -> !AppRun.server.store().where("praises", "who", "u1").isEmpty());
		JsonObject praise = AppRun.server.store().where("praises", "who", "u1").get(0);
		// The stored praise names the post by its postid with praisetype "3", and who is "u1" for
		// the logged-in user 1.
		assertEquals(post.postid, praise.get("id").getAsLong());
		assertEquals("3", praise.get("praisetype").getAsString());

		// reply to it through the inline box
		int replies = post.replycount;
		holder.commentButton.performClick();
		assertEquals(View.VISIBLE, activity.replyBox.getVisibility());
		activity.inputEdit.setText("光线真好");
		activity.sendButton.performClick();
		// The reply box hides once the send succeeds, so this wait marks the server's answer.
		AppRun.waitFor(() -> activity.replyBox.getVisibility() == View.GONE);
		// The reply is added to the shown post object itself, first in its replylist, under the
		// logged-in user's nickname.
		assertEquals(replies + 1, post.replycount);
		assertEquals("光线真好", post.replylist.get(0).content);
		assertEquals("小林", post.replylist.get(0).nickname);
		List<JsonObject> stored = AppRun.server.store().where("post_replies", "postid", post.postid);
		assertEquals(replies + 1, stored.size());
		boolean found = false;
		for (JsonObject r : stored) {
			// The post already had replies, so the new one is looked for among all of them by
			// content and userid.
			found |= r.get("content").getAsString().equals("光线真好") && r.get("userid").getAsInt() == 1;
		}
		assertTrue(found);
	}

	@Test
	public void replyingLoggedOutAsksToLogInAndSendsNothing() throws Exception {
		final GroupActivity activity = openCircle(1);
		int before = AppRun.server.store().list("post_replies").size();
		row(activity, 0).commentButton.performClick();
		activity.inputEdit.setText("你好");
		activity.sendButton.performClick();
		// Without a login the send shows a dialog instead; the wait after it gives any request
		// time to reach the store before the counts are compared.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		AppRun.settle(300);
		assertEquals(before, AppRun.server.store().list("post_replies").size());
		assertEquals(View.VISIBLE, activity.replyBox.getVisibility());
	}

	@Test
	public void aPostsPhotosOpenSwipeAndOneIsSaved() throws Exception {
		// Marks external storage as mounted so saving a photo to the album has somewhere to write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final GroupActivity activity = openCircle(1);
		int p = 0;
		// Finds the first post with at least two images, so grid cell 1 exists.
		while (activity.adapter.getItems().get(p).images == null || activity.adapter.getItems().get(p).images.size() < 2) {
			p++;
		}
		final List<String> images = activity.adapter.getItems().get(p).images;
		GridView grid = row(activity, p).imageGrid;
		final View cell = grid.getAdapter().getView(1, null, grid);
		// The cell is clicked only after its image has loaded.
		AppRun.waitFor(() -> ((ImageGridHolder) cell.getTag()).loaded);
		// Position 1 is the second image, and the viewer is told to open on it.
		grid.performItemClick(cell, 1, 0);

		Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MultiPhotoActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(images, viewer.getStringArrayListExtra("path"));
		assertEquals(1, viewer.getIntExtra("position", -1));

		ActivityController<MultiPhotoActivity> viewing = Robolectric.buildActivity(MultiPhotoActivity.class, viewer).setup();
		MultiPhotoActivity photos = viewing.get();
		TextView indicator = (TextView) photos.findViewById(R.id.page_indicator);
		// The indicator counts from 1, so the second image shows "2/n"; moving to page 0 below
		// shows "1/n".
		assertEquals("2/" + images.size(), indicator.getText().toString());
		((android.support.v4.view.ViewPager) photos.findViewById(R.id.pager)).setCurrentItem(0);
		AppRun.settle(200);
		assertEquals("1/" + images.size(), indicator.getText().toString());

		final File album = new File(Environment.getExternalStorageDirectory(), "好知音图片库");
		// The first image must be in the disk cache before the download; the check after compares
		// the saved file's length with that cached file's.
		AppRun.waitFor(() -> AppServices.getInstance().bitmapUtils.getBitmapFileFromDiskCache(images.get(0)) != null);
		photos.findViewById(R.id.download).performClick();
		File[] saved = album.listFiles();
		assertEquals(1, saved.length);
		assertEquals(AppServices.getInstance().bitmapUtils.getBitmapFileFromDiskCache(images.get(0)).length(),
				saved[0].length());

		// turned sideways, the viewer is built anew on the page it showed
		photos = viewing.recreate().get();
		AppRun.settle(200);
		// Before recreating, the viewer was on page 0 while its intent still asks for position 1,
		// so "1/n" shows the page that was on screen is the one restored.
		assertEquals("1/" + images.size(), ((TextView) photos.findViewById(R.id.page_indicator)).getText().toString());
		assertTrue(((android.support.v4.view.ViewPager) photos.findViewById(R.id.pager)).getChildCount() > 0);
	}
}
