/*
 * Checks PostingActivity as started from a circle: photos come back from the image selector as a
 * result, the text and photos are sent with the stored city and district, and the circle shows the
 * new post first once the result is handed back. setUp opens circle 2 and taps its top-right
 * button, so each test first takes the started intent through openPosting, which keeps it in
 * postingIntent for answering later.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.uimodule.multi_image_selector.MultiImageSelectorActivity;

/** Posting text and two photos with the stored location to a circle. */
@RunWith(RobolectricTestRunner.class)
public class PostingTest {

	private GroupActivity group;
	/**
	 * The intent the group started PostingActivity with; receiveResult needs it to match the
	 * result to the request.
	 */
	private Intent postingIntent;

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AppRun.logInWithProfile();
		group = GroupFeedTest.openCircle(2);
		// This tap starts PostingActivity for a result rather than creating it, so openPosting
		// builds it from the intent the group started.
		group.findViewById(R.id.top_right_btn).performClick();
	}

	private PostingActivity openPosting() {
		postingIntent = shadowOf(group).getNextStartedActivityForResult().intent;
		assertEquals(PostingActivity.class.getName(), postingIntent.getComponent().getClassName());
		return Robolectric.buildActivity(PostingActivity.class, postingIntent).setup().get();
	}

	private static String photo(String name) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		// Parent directories are made first, since the folder under external storage may not exist
		// yet.
		file.getParentFile().mkdirs();
		// A small 40 by 30 bitmap written as PNG gives each chosen path a real image file.
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	@Test
	public void postWithTwoPhotosAndLocationComesFirstInTheFeed() throws Exception {
		PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "city", "杭州市");
		PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "district", "西湖区");
		// The upload token is requested and awaited before the posting page opens, so photo
		// uploads have a token when send is pressed.
		ApiClient.getInstance().requestUploadToken();
		AppRun.waitFor(() -> ArticleCategories.getInstance().uploadToken != null);
		final PostingActivity posting = openPosting();

		posting.findViewById(R.id.add_photo_button).performClick();
		Intent selector = shadowOf(posting).getNextStartedActivityForResult().intent;
		assertEquals(MultiImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
		// The selector is started allowing up to 9 photos.
		assertEquals(9, selector.getIntExtra("max_select_count", 0));
		ArrayList<String> chosen = new ArrayList<String>();
		chosen.add(photo("DCIM/a.png"));
		chosen.add(photo("DCIM/b.png"));
		shadowOf(posting).receiveResult(selector, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("select_result", chosen));
		assertEquals(chosen, posting.selectedPaths);
		// The grid holds one cell more than the two chosen photos.
		assertEquals(3, posting.imageGrid.getAdapter().getCount());

		posting.contentEdit.setText("山顶的日出");
		// With optionBox checked, the post's location is the stored city and district joined,
		// "杭州市西湖区".
		posting.optionBox.setChecked(true);
		final int before = AppRun.server.store().list("posts").size();
		posting.findViewById(R.id.send_button).performClick();
		AppRun.waitFor(() -> AppRun.server.store().list("posts").size() == before + 1);
		// The page finishes with RESULT_OK only after the post is stored.
		AppRun.waitFor(posting::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(posting).getResultCode());

		List<JsonObject> posts = AppRun.server.store().list("posts");
		// The newest post is the last in the store's list.
		JsonObject post = posts.get(posts.size() - 1);
		assertEquals("山顶的日出", post.get("content").getAsString());
		assertEquals(2, post.get("circleid").getAsInt());
		assertEquals("杭州市西湖区", post.get("location").getAsString());
		assertEquals(2, post.getAsJsonArray("images").size());

		// back in the circle the new post is first
		shadowOf(group).receiveResult(postingIntent, Activity.RESULT_OK, posting.getIntent());
		final long postid = post.get("postid").getAsLong();
		// Once the result is handed back under the intent the group started with, the group's
		// first item turns into the new post, images included.
		AppRun.waitFor(() -> group.adapter.getItems().get(0).postid == postid);
		assertEquals(2, group.adapter.getItems().get(0).images.size());
	}

	@Test
	public void anEmptyPostIsNotSent() throws Exception {
		PostingActivity posting = openPosting();
		int before = AppRun.server.store().list("posts").size();
		// Only spaces and no photos count as empty: a toast is shown, nothing is stored and the
		// page stays open.
		posting.contentEdit.setText("   ");
		posting.findViewById(R.id.send_button).performClick();
		AppRun.settle(300);
		assertEquals("请输入内容或选择图片", ShadowToast.getTextOfLatestToast());
		assertEquals(before, AppRun.server.store().list("posts").size());
		assertFalse(posting.isFinishing());
	}
}
