/*
 * Runs the app's launcher path once under Robolectric and dumps what it shows. The launcher
 * activity is resolved from the manifest, built and printed. The looper is then moved five seconds
 * so the splash can start its successor, which is built and given a real-time window for network
 * answers. Its visible text is then printed and its decor view drawn to target/screen.png. Host
 * supplies the server, the follow-on activity and the wait loop, and native graphics mode makes
 * the bitmap draw produce real pixels.
 */
package com.zenvodex.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): Android's part only. Starts the launcher activity of the manifest
 * against the replacement server, runs the main looper past the splash into the next screen, and
 * prints what that screen holds and writes target/screen.png. Not part of the test run; the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	/**
	 * Runs as a JUnit test so the Robolectric runner sets up the app, but it asserts nothing; its
	 * results are the console output and the image file.
	 */
	@Test
	public void start() throws Exception {
		// Started first so the proxy properties are in place before the splash makes any request.
		Host.server();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match; get(0) throws if the manifest declares no launcher activity for
		// the package.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		// Setting the component makes the built activity's intent look like a real launcher start.
		launch.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		print("Start: " + splash.getClass().getSimpleName(), splash);

		// Host.next needs a recorded activity start, and moving the looper clock five seconds runs
		// the splash's delayed tasks due in that window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Activity main = Host.next(splash);
		// The wait length comes from the system property launcher.wait in milliseconds, 5000 by
		// default. The condition only watches the clock, so the full time is always spent idling
		// the looper.
		long end = System.currentTimeMillis() + Long.getLong("launcher.wait", 5000);
		Host.waitFor("the network", () -> System.currentTimeMillis() > end);
		print("Then: " + main.getClass().getSimpleName(), main);

		View window = main.getWindow().getDecorView();
		// Sized to the decor view's laid-out size; a zero width or height makes createBitmap
		// throw.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The relative path resolves against the working directory, whose target directory must
		// already exist or the stream cannot be opened.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Window written to target/screen.png");
	}

	private static void print(String title, Activity activity) {
		System.out.println("== " + title);
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// An invisible or gone view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only non-empty texts are printed, and each nesting level adds two spaces: a text view
		// that is a grandchild of the decor view prints after four spaces.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
