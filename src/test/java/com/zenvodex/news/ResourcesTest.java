/*
 * Checks resources in three ways. Every layout XML on disk must inflate under the app theme, and
 * the fixed id tables must equal the generated R values. The splash image must start invisible
 * with its splash drawable and become visible once the looper runs.
 */
package com.zenvodex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.DrawableIds;
import unnamed.IntegerIds;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/** Issue 3: the layouts inflate with the app's theme, the pinned ids hold, the splash shows. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	/** Every layout of src/main/res/layout; activity_base (its drawer is a fragment) inflates in BaseActDataTest through BaseAct. */
	@Test
	public void eachLayoutInflatesWithTheAppTheme() throws Exception {
		// The theme wrapper makes theme attributes in the layouts resolve as they do in the app.
		Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
		LayoutInflater inflater = LayoutInflater.from(context);
		// File names come from the source tree relative to the working directory, and each maps to
		// an R.layout field by name: activity_main.xml becomes activity_main. A file without a
		// matching field throws NoSuchFieldException.
		for (String file : new File("src/main/res/layout").list()) {
			String name = file.substring(0, file.length() - ".xml".length());
			if (!name.equals("activity_base")) {
				// The parent supplies layout parameters; attachToRoot is false, so nothing is
				// added to it.
				assertNotNull(name, inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false));
			}
		}
	}

	@Test
	public void pinnedIdsEqualTheTables() throws Exception {
		assertEquals(R.raw.custom_notification, IntegerIds.custom_notification);
		assertEquals(R.layout.activity_feedback, LayoutIds.activity_feedback);
		assertEquals(R.layout.activity_main, LayoutIds.activity_main);
		assertEquals(R.layout.rate_us_dialog, LayoutIds.rate_us_dialog);
		// Every public field of the table must name an R.id field with the same value; the failure
		// message is the field name.
		for (Field field : ViewIds.class.getFields()) {
			assertEquals(field.getName(), R.id.class.getField(field.getName()).getInt(null), field.getInt(null));
		}
		for (Field field : DrawableIds.class.getFields()) {
			assertEquals(field.getName(), R.drawable.class.getField(field.getName()).getInt(null), field.getInt(null));
		}
	}

	@Test
	public void splashShowsItsPlaceholder() {
		// Started so the splash's requests go through the proxy to the local server.
		Host.server();
		// Only created, so the image's state before start can be checked.
		ActivityController<SplashAct> controller = Robolectric.buildActivity(SplashAct.class).create();
		SplashAct splash = controller.get();
		assertEquals(R.drawable.splash, shadowOf(splash.splashImage.getBackground()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, splash.splashImage.getVisibility());
		controller.start().resume().visible();
		// 1.5 seconds of looper time runs what the splash schedules to show its image.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(View.VISIBLE, splash.splashImage.getVisibility());
	}
}
