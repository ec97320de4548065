/*
 * Robolectric tests for the circles tab of the community screen. openCommunity builds the activity
 * and finds the CommunityFragment. The adapter holds two groups: followed circles at index 0 and
 * all circles at index 1. Tapping a row's selected mark follows or unfollows the circle. The tests
 * check the mark, the followed group's order and the server's circle_focus rows. Other tests cover
 * a response that arrives after the screen is destroyed and a failed load followed by retry.
 */
package com.pellatra.goodfriendapplication.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.bbs.group.GroupActivity;
import com.pellatra.goodfriendapplication.protocol.CircleCatalogList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Handler;

/** The community screen's circles, following one, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AppRun.logIn();
	}

	private CommunityFragment openCommunity() {
		CommunityActivity activity = Robolectric.buildActivity(CommunityActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)).setup().get();
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof CommunityFragment) {
				return (CommunityFragment) f;
			}
		}
		// Fails the test instead of returning null when the activity has no circles tab.
		throw new AssertionError("no circles tab");
	}

	/**
	 * Keeps the adapter's order, so the assertions also check where a newly followed circle lands.
	 */
	private static List<Integer> ids(List<CircleCatalogList.Circle> circles) {
		List<Integer> ids = new ArrayList<Integer>();
		for (CircleCatalogList.Circle c : circles) {
			ids.add(c.circleid);
		}
		return ids;
	}

	@Test
	public void browseFollowAndOpenACircle() throws Exception {
		final CommunityFragment fragment = openCommunity();
		AppRun.waitFor(() -> fragment.adapter != null && fragment.adapter.getGroupCount() == 2);
		assertEquals(Arrays.asList("已关注的圈子", "全部圈子"), fragment.adapter.getGroupTitles());
		// In the seed data, user 1 follows circles 1 and 3. Group 1 lists every stored circle.
		assertEquals(Arrays.asList(1, 3), ids(fragment.adapter.getCircleLists().get(0)));
		assertEquals(AppRun.server.store().list("circles").size(), fragment.adapter.getChildrenCount(1));

		// circle 2 (all circles, row 1) is not followed: its mark is off; tapping it follows
		ExpandableListView list = fragment.listView;
		// A row is built once and its mark is both clicked and watched. isSelected therefore
		// reflects what the adapter does to that view.
		View row = fragment.adapter.getChildView(1, 1, false, null, list);
		View mark = row.findViewById(R.id.imageView_selected_viewSubcategoryCatalogItem);
		assertEquals("户外徒步", ((TextView) row.findViewById(
				R.id.textView_title_viewSubcategoryCatalogItem)).getText().toString());
		assertTrue(!mark.isSelected());
		mark.performClick();
		AppRun.waitFor(() -> mark.isSelected());
		// A newly followed circle is appended, and user 1's circle_focus rows go from 2 to 3.
		assertEquals(Arrays.asList(1, 3, 2), ids(fragment.adapter.getCircleLists().get(0)));
		List<JsonObject> focus = AppRun.server.store().where("circle_focus", "userid", 1);
		assertEquals(3, focus.size());

		// tapping it again unfollows
		mark.performClick();
		AppRun.waitFor(() -> !mark.isSelected());
		assertEquals(Arrays.asList(1, 3), ids(fragment.adapter.getCircleLists().get(0)));
		assertEquals(2, AppRun.server.store().where("circle_focus", "userid", 1).size());

		// tapping the circle's row opens its feed
		list.expandGroup(1);
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 1));
		list.performItemClick(row, flat, 0);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GroupActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, ((CircleCatalogList.Circle) next.getSerializableExtra("circle")).circleid);
	}

	/** A circle followed before the visit, unfollowed from 全部圈子, leaves 已关注的圈子; following it brings it back. */
	@Test
	public void unfollowFromAllCirclesLeavesTheFollowedGroup() throws Exception {
		final CommunityFragment fragment = openCommunity();
		AppRun.waitFor(() -> fragment.adapter != null && fragment.adapter.getGroupCount() == 2);
		// Child 0 of all circles is circle 1, which is already followed. Unfollowing it leaves [3]
		// in the followed group.
		View row = fragment.adapter.getChildView(1, 0, false, null, fragment.listView);
		View mark = row.findViewById(R.id.imageView_selected_viewSubcategoryCatalogItem);
		assertEquals("摄影爱好者", ((TextView) row.findViewById(
				R.id.textView_title_viewSubcategoryCatalogItem)).getText().toString());
		assertTrue(mark.isSelected());
		mark.performClick();
		AppRun.waitFor(() -> !mark.isSelected());
		assertEquals(Arrays.asList(3), ids(fragment.adapter.getCircleLists().get(0)));
		assertEquals(1, AppRun.server.store().where("circle_focus", "userid", 1).size());
		// A freshly built row must show the mark off too, so the adapter's data changed and not
		// only the clicked view.
		assertTrue(!fragment.adapter.getChildView(1, 0, false, null, fragment.listView)
				.findViewById(R.id.imageView_selected_viewSubcategoryCatalogItem).isSelected());

		mark.performClick();
		AppRun.waitFor(() -> mark.isSelected());
		// Following it again appends it after 3.
		assertEquals(Arrays.asList(3, 1), ids(fragment.adapter.getCircleLists().get(0)));
	}

	@Test
	public void circlesThatArriveAfterTheScreenIsLeftAreStillCached() throws Exception {
		// a slow answer: the user has left before it comes
		final Handler circles = AppRun.server.handlers().get("Circles.getCircles");
		// Wraps the stored handler with a 500 ms delay, while the activity is set up and destroyed
		// at once. The late answer must still write both lists to the "hzy_cache" preferences.
		AppRun.server.register("Circles.getCircles", call -> {
			Thread.sleep(500);
			return circles.handle(call);
		});
		Robolectric.buildActivity(CommunityActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)).setup().pause().stop().destroy();
		AppRun.waitFor(() -> !BasicUtils.getSharedPreferences(RuntimeEnvironment.getApplication(), "hzy_cache", "focusCatalogList").isEmpty());
		assertTrue(BasicUtils.getSharedPreferences(RuntimeEnvironment.getApplication(), "hzy_cache", "allCatalogList").contains("户外徒步"));
	}

	@Test
	public void failedLoadShowsRetryWhichReloads() throws Exception {
		// The server is stopped before the screen opens, so the first load fails, load_fail shows
		// and the list stays empty.
		AppRun.server.stop();
		final CommunityFragment fragment = openCommunity();
		AppRun.waitFor(() -> fragment.load_fail.getVisibility() == View.VISIBLE);
		assertEquals(0, fragment.listView.getCount());

		AppRun.startServer();
		fragment.getView().findViewById(R.id.retry).performClick();
		// The retry click hides the failure view at once, before the reload completes.
		assertEquals(View.GONE, fragment.load_fail.getVisibility());
		AppRun.waitFor(() -> fragment.adapter != null && fragment.adapter.getGroupCount() == 2);
		assertEquals("全部圈子", fragment.adapter.getGroupTitles().get(1));
	}
}
