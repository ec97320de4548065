/*
 * Walks the app from its launcher activity through each screen it starts, building one Robolectric
 * activity at a time, and saves every screen as a PNG. Each step lets the screen settle against
 * the stub server, saves it, and taps through the guide if that is the screen shown. It then
 * follows the next started intent. The walk stops when no activity was started or after nine
 * screens.
 */
package com.pellatra.goodfriendapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The README's start command: launches the manifest's launcher activity against the stub server,
 * follows each screen it opens (a first-time user taps the guide's button) and saves a PNG of each
 * screen under target/screens. Not part of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		// Runs on the fixed default port, unlike AppRun's remembered free port. This method never
		// stops the server.
		StubServer.start(StubServer.DEFAULT_PORT);
		Activity current = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		for (int screen = 1; screen < 10; screen++) {
			AppRun.settle(1500);
			save(current, screen);
			if (current instanceof GuideActivity) {
				current.findViewById(R.id.guide_enter).performClick();
			}
			// getNextStartedActivity takes the intent off Robolectric's queue, so each started
			// activity is followed once.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null) {
				break;
			}
			current = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
		}
		System.out.println("Settled on " + current.getClass().getName());
	}

	private static void save(Activity activity, int screen) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Real pixels need the native graphics mode set on the class. The bitmap uses the decor
		// view's laid-out size, about 720x1280 for the configured 360x640 dp at xhdpi.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// Files are named by screen order and activity, for example 1-LauncherActivity.png.
		File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen " + activity.getClass().getName() + " saved to " + file);
	}
}
