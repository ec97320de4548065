/*
 * Simulates a recording by pressing and releasing a RecordButton and writing the clip file itself.
 */
package com.pellatra.goodfriendapplication.chat;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Test plumbing: holds a RecordButton down for about ms of real time and, as the microphone
 * would, puts a clip where its recorder writes (Robolectric's MediaRecorder writes no audio).
 * Returns the clip's path.
 */
public final class Microphone {

	public static String speak(RecordButton button, long ms) throws Exception {
		long t = SystemClock.uptimeMillis();
		button.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The recorder is read from its private field to learn the path it writes to.
		Field field = RecordButton.class.getDeclaredField("audioRecorder");
		field.setAccessible(true);
		File clip = new File(((AudioRecorder) field.get(button)).getFilePath());
		clip.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(clip)) {
			// The file is written between the down and up events, so it exists when the release
			// handles it.
			out.write("#!AMR\n voice clip".getBytes("UTF-8"));
		}
		Thread.sleep(ms);
		button.onTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 10, 10, 0));
		return clip.getPath();
	}
}
