/*
 * Drives the background picker end to end under Robolectric against the stub server that setUp
 * starts for each test. Home's banner tile starts BackgroundActivity, whose grid fills from the
 * server's backgrounds list. A tap there moves the single checked radio button, and the set button
 * keeps the choice so that a newly built home shows it. Every test reaches the screen through
 * openFromHome, so the activity is built from the intent that home actually fires.
 */
package com.pellatra.goodfriendapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.RadioButton;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// Runs before every test; the tests then read and change the store of the server started
		// on the next line.
		AppRun.reset();
		AppRun.startServer();
	}

	/** Taps home's background tile and opens the screen it starts. */
	private BackgroundActivity openFromHome() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.bannerView.performClick();
		// Drains queued main-thread work so that anything the click posted has run before the
		// started intent is taken.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(BackgroundActivity.class.getName(), next.getComponent().getClassName());
		// Building the activity from the captured intent keeps whatever extras home put on it.
		return Robolectric.buildActivity(BackgroundActivity.class, next).setup().get();
	}

	/**
	 * Renders the row afresh with a null convertView and reads its R.id.index radio button, so the
	 * result reflects the adapter's current selection and not a view that may be stale.
	 */
	private boolean checked(BackgroundActivity screen, int position) {
		return ((RadioButton) screen.adapter.getView(position, null, screen.gridView)
				.findViewById(R.id.index)).isChecked();
	}

	@Test
	public void homeTileListsTheServersBackgroundsAndATapSelectsOne() throws Exception {
		BackgroundActivity screen = openFromHome();
		// The grid's adapter is set only after the server answers, so the test polls until it
		// exists.
		AppRun.waitFor(() -> screen.adapter != null);
		List<JsonObject> seeded = AppRun.server.store().list("backgrounds");
		assertEquals(seeded.size(), screen.gridView.getAdapter().getCount());
		assertEquals(seeded.get(2).get("title").getAsString(), screen.adapter.getItem(2).title);
		assertEquals(seeded.get(2).get("url").getAsString(), screen.adapter.getItem(2).url);
		// With nothing tapped yet, row 0 is the selected one.
		assertTrue(checked(screen, 0));

		// With a null view, performItemClick still calls the grid's item-click listener with
		// position 2 and id 2.
		screen.gridView.performItemClick(null, 2, 2);
		assertEquals(2, screen.adapter.getSelectedIndex());
		assertTrue(checked(screen, 2));
		assertFalse(checked(screen, 0));
	}

	/** Each background chosen and set is kept and shown behind home's tiles. */
	@Test
	public void theChosenBackgroundShowsOnHome() throws Exception {
		// Two different picks in a row show that a second choice replaces the first.
		for (int chosen : new int[] {2, 3}) {
			BackgroundActivity screen = openFromHome();
			AppRun.waitFor(() -> screen.adapter != null);
			screen.gridView.performItemClick(null, chosen, chosen);
			screen.findViewById(R.id.bg_btn).performClick();
			assertTrue(screen.isFinishing());
			HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
			// Home loads the image asynchronously, so the test waits until a bitmap drawable is in
			// place.
			AppRun.waitFor(() -> home.bgImg.getDrawable() instanceof BitmapDrawable);
			String url = screen.adapter.getItem(chosen).url;
			// Looks up the stub server's file record keyed by the part of the URL from seed/
			// onward and reads the colour that file was seeded with; for a URL ending in
			// seed/x.png the key is seed/x.png.
			String colour = AppRun.server.store().first("files", "key", url.substring(url.indexOf("seed/"))).get("color").getAsString();
			Bitmap shown = ((BitmapDrawable) home.bgImg.getDrawable()).getBitmap();
			// Comparing the centre pixel with the seeded colour shows that the chosen file, and
			// not another background, is drawn.
			assertEquals(Color.parseColor(colour), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
		}
	}

	@Test
	public void noBackgroundsOnTheServerLeavesTheGridEmpty() throws Exception {
		// Emptying the seeded list in place makes the server answer with no backgrounds.
		AppRun.server.store().list("backgrounds").clear();
		BackgroundActivity screen = openFromHome();
		// There is no event to wait for, so the test settles for a fixed span and then checks that
		// no adapter was ever set.
		AppRun.settle(800);
		assertNull(screen.adapter);
		assertNull(screen.gridView.getAdapter());
	}
}
