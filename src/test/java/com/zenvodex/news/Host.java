/*
 * Shared test host. server() starts the local news server once per JVM and sends all HTTP through
 * it by setting the proxy properties. reset() clears BaseAct's static category state before each
 * activity is built, and the other helpers drive Robolectric's paused main looper. waitFor is the
 * common loop: it idles the looper, checks a condition and sleeps, so that replies from background
 * threads that post to the main thread get run. tapDrawer waits through it and then steps the
 * drawer animation by hand, and next builds whichever activity an earlier one started.
 */
package com.zenvodex.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.ExpandableListView;

import com.facebook.FacebookSdk;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.NewsConstants;

/**
 * What the host does for the tests and the launcher: the replacement server as the JVM's HTTP
 * proxy, the main looper run while the app waits on the network, and started activities created.
 */
public final class Host {

	/**
	 * Created lazily by server() and kept for the whole JVM, so every test class shares one server
	 * and its record of registrations.
	 */
	static NewsServer server;

	private Host() {
	}

	/** Starts the replacement server once and points the JVM's HTTP proxy at it. */
	public static synchronized NewsServer server() {
		// The null check runs under the class lock, so concurrent or later calls all get the same
		// instance, and the proxy properties are set only once.
		if (server == null) {
			server = NewsServer.start(0, Paths.get("stubs/server/data"));
			System.setProperty("http.proxyHost", "127.0.0.1");
			// Tests that overwrite this property, as PushTest does, must put the old value back or
			// later requests go elsewhere.
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		return server;
	}

	/** Empties BaseAct's static categories, drops the base address override and starts the server. */
	public static void reset() {
		// These are static, so they outlive every activity in the JVM; clearing them makes each
		// new BaseAct start with empty category lists.
		BaseAct.categories.clear();
		BaseAct.subCategoriesMap.clear();
		// Null drops any override an earlier test left, so requests use the default base address
		// again.
		NewsConstants.BASE_URL_OVERRIDE = null;
		// The Facebook SDK's background work (app settings, app events and their advertising-id
		// lookup, which binds a Play service that isn't here) would outlive the test that started it.
		FacebookSdk.setExecutor(task -> {
		});
		// Ensures the server and proxy exist even when reset is the first host call of the run.
		server();
	}

	/** Resets, then creates, starts and resumes BaseAct; callers wait for what it loads. */
	public static BaseAct startBaseAct() {
		reset();
		// setup() runs create, start, resume and visible, but network results arrive later on
		// other threads.
		return Robolectric.buildActivity(BaseAct.class).setup().get();
	}

	/** Taps the drawer's category or shown subcategory of that name, once BaseAct lists it. */
	public static void tapDrawer(BaseAct act, String name) {
		ExpandableListView drawer = act.findViewById(R.id.navigation_drawer);
		// The drawer rows come from loaded categories, so the row may not exist yet; its position
		// is looked up again after the wait.
		waitFor(name + " in the drawer", () -> row(drawer, name) >= 0);
		drawer.performItemClick(null, row(drawer, name), 0);
		settleDrawer(act);
	}

	/** Lets the drawer finish a slide: it moves as it is drawn, and the host draws no frames. */
	private static void settleDrawer(BaseAct act) {
		DrawerLayout layout = act.findViewById(R.id.drawer_layout);
		// Forty 16 ms steps move the looper clock about 640 ms. computeScroll after each step lets
		// the drawer's scroller move to that time's position.
		for (int frame = 0; frame < 40; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			layout.computeScroll();
		}
	}

	/**
	 * Returns the first flat position whose item equals the name, or -1. Collapsed subcategories
	 * are not in the flat list, so they never match.
	 */
	private static int row(ExpandableListView drawer, String name) {
		for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
			if (name.equals(drawer.getItemAtPosition(i))) {
				return i;
			}
		}
		return -1;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(String what, BooleanSupplier condition) {
		// The deadline uses the real clock because answers come from other threads in real time;
		// idle() does not move the looper clock, so delayed tasks stay pending.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			// Checked after idling, so results posted by the latest finished request are seen, and
			// checked before the timeout, so a condition met at the deadline still passes.
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			try {
				// The short sleep gives background threads time to finish before the next idle.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Creates, starts and resumes the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		// The activity's own record is checked first, then the application's, where starts made
		// from pending intents are recorded. Either call consumes the intent it returns; if both
		// return null, the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		// Resolved from the intent's component; the unchecked cast means a wrong T shows up as a
		// ClassCastException at the caller.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// The intent is passed so the new activity's getIntent() sees the extras and data.
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
