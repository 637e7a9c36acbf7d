/*
 * Drives the push features end to end against the shared local server. Registration requests are
 * read back from the server's records, GCM messages are broadcast and fed to GCMIntentService by
 * hand, and screens are reached through BaseAct's drawer and Settings. Every test starts from
 * Host.reset with quiet hours off. The helpers build on each other: push waits for the
 * notification sendPush caused, base waits for the home screen, settings, dnd and tags click
 * through to their screens, and laidOut forces RecyclerView rows into existence so they can be
 * read.
 */
package com.zenvodex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.brabelor.newslib.helper.DatabaseHelper_Notification;
import com.google.android.gcm.GCMRegistrar;
import com.zenvodex.news.fragment.DetailsFragment;
import com.zenvodex.news.fragment.HomeFragment;
import com.zenvodex.news.fragment.NotificationTagFragment;
import com.zenvodex.news.fragment.SettingsFragment;
import com.zenvodex.news.push.GCMIntentService;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.NewsConstants;

/** Push jobs: daily registration, receiving, sound, quiet hours, hub, tags, deep links and sharing. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * Matched against the "source" entry of each recorded registration, which tells splash
	 * registrations apart from tag saves.
	 */
	static final String SPLASH_SOURCE = "push.example/api/Push/SetTokenUserData";
	static final String TAGS_SOURCE = "newsservice.example/api/Wine/SetTokenUserData";
	/**
	 * Sent as the deeplinking extra by the link and share tests.
	 */
	static final String LINK = "{\"ApplinkId\":10005,\"CategoryId\":1,\"CategoryName\":\"News\",\"ClientName\":\"x\"}";

	Application app;
	/**
	 * Kept across sendPush calls within one test, so every push of that test goes to the same
	 * created service.
	 */
	ServiceController<GCMIntentService> gcm;

	@Before
	public void setUp() {
		// Reset comes first so categories are empty and the server is running before the
		// application is used.
		Host.reset();
		app = RuntimeEnvironment.getApplication();
		// Quiet hours default to 23..7 and read the real clock: off unless a test turns them on.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("MANAGE_DND_NOTIFICATIONS", false).commit();
	}

	@Test
	public void splashRegistersOnceADayAfterTheServerAnswers() throws Exception {
		// The server's records persist across tests in the JVM, so only the growth from this count
		// is checked.
		int before = registrations(SPLASH_SOURCE).size();
		String proxyPort = System.getProperty("http.proxyPort");
		// With the proxy on port 1 the splash's request cannot connect; the finally block restores
		// the port so later tests reach the server again.
		System.setProperty("http.proxyPort", "1"); // nobody answers
		try {
			splash(new Intent());
			long end = System.currentTimeMillis() + 1000;
			// The condition only watches the clock, giving one second of idling for the failed
			// request to finish.
			Host.waitFor("the failed request", () -> System.currentTimeMillis() > end);
		} finally {
			System.setProperty("http.proxyPort", proxyPort);
		}
		// A failed request leaves the registration time at 0, so the next splash tries again.
		assertEquals(0L, prefs().getLong(NewsConstants.TOKEN_REGISTRATION_TIME_PREF, 0L));

		long start = System.currentTimeMillis();
		// With this account on the device, the registration carries its name as the email, as
		// asserted below.
		shadowOf(AccountManager.get(app)).addAccount(new Account("asha+news@mail.example.com", "com.google"));
		splash(new Intent());
		Host.waitFor("the registration", () -> prefs().getLong(NewsConstants.TOKEN_REGISTRATION_TIME_PREF, 0L) > 0);
		// At or after start means the time was stored by this run, not left by an earlier one.
		assertTrue(prefs().getLong(NewsConstants.TOKEN_REGISTRATION_TIME_PREF, 0L) >= start);
		List<Map<String, String>> sent = registrations(SPLASH_SOURCE);
		assertEquals(before + 1, sent.size());
		Map<String, String> last = sent.get(sent.size() - 1);
		assertEquals(GCMRegistrar.getRegistrationId(app), last.get("tokenCode"));
		assertEquals("ZenvoDex_ALL", last.get("Tags"));
		assertEquals("asha+news@mail.example.com", last.get("email"));

		// A third splash on the same day must not register again: after one second of waiting the
		// count is still one above before.
		splash(new Intent());
		long end = System.currentTimeMillis() + 1000;
		Host.waitFor("a second request", () -> System.currentTimeMillis() > end);
		assertEquals(before + 1, registrations(SPLASH_SOURCE).size());
	}

	@Test
	public void pushIsStoredAndShownWithTheSoundSettingsChooses() throws Exception {
		// With default settings the first push plays the app's raw sound resource, addressed by
		// package and resource id.
		Notification first = push("Custom sound", null);
		assertEquals(Uri.parse("android.resource://com.zenvodex.news/2131099648"), first.sound);

		SettingsFragment settings = settings(base());
		View row = settings.getView().findViewById(R.id.xlinLaynotisound);
		// One click turns the sound off, as the status text confirms.
		row.performClick();
		assertEquals("Notification sound is now OFF", ((TextView) settings.getView().findViewById(R.id.txtvwNotiSoundStatus)).getText().toString());
		Notification second = push("No sound", null);
		assertNull(second.sound);
		// Neither the custom sound nor the default sound flag is set.
		assertEquals(0, second.defaults & Notification.DEFAULT_SOUND);

		row.performClick();
		assertEquals(Uri.parse("android.resource://com.zenvodex.news/2131099648"), push("Custom again", null).sound);
		// All three pushes are stored in the notification database, whatever the sound setting.
		assertEquals(3, new DatabaseHelper_Notification(app).getAllNotifications().size());
	}

	@Test
	public void noPushIsShownInTheQuietHoursTheDialogSaves() throws Exception {
		SettingsFragment settings = settings(base());
		// Current hour in the default time zone.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		View dialog = dnd(settings);
		Spinner start = dialog.findViewById(R.id.xspnrStart);
		// The hour spinners stay disabled until the checkbox turns quiet hours on.
		assertFalse(start.isEnabled());
		((CheckBox) dialog.findViewById(R.id.xchkbxDnd)).performClick();
		assertTrue(start.isEnabled());
		// The range runs from one hour before to one hour after now, so now is inside it. At 14 it
		// is 13 to 15; at 0 it is (0+23)%24 = 23 to 1, a range across midnight.
		start.setSelection((hour + 23) % 24);
		((Spinner) dialog.findViewById(R.id.xspnrEnd)).setSelection((hour + 1) % 24);
		dialog.findViewById(R.id.xbtnSave).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirms the spinner position was saved as the start hour.
		assertEquals((hour + 23) % 24, prefs().getInt("MANAGE_DND_NOTIFICATIONS_START", -1));

		// Sent without waiting, because no notification is expected and push would time out.
		sendPush("Quiet", null);
		dialog = dnd(settings);
		((CheckBox) dialog.findViewById(R.id.xchkbxDnd)).performClick();
		dialog.findViewById(R.id.xbtnSave).performClick();
		push("Loud", null); // handled after "Quiet" on the same service thread
		// Waiting for "Loud" means "Quiet" was already handled, so one shown notification and one
		// stored row prove "Quiet" was neither shown nor stored.
		assertEquals(1, notifications().size());
		assertEquals(1, new DatabaseHelper_Notification(app).getAllNotifications().size());
		assertEquals("Loud", new DatabaseHelper_Notification(app).getAllNotifications().get(0).getStrNotificationText());
	}

	@Test
	public void quietHoursHoldTheirStartHourAndADaytimeRangeOnly() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// A zone in which it is now 23:mm.
		int offset = Math.floorMod(23 - LocalTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
		try {
			prefs().edit().putBoolean("MANAGE_DND_NOTIFICATIONS", true).putInt("MANAGE_DND_NOTIFICATIONS_START", 8)
					.putInt("MANAGE_DND_NOTIFICATIONS_END", 20).commit();
			// At 23 the 8 to 20 range does not apply, so this push is shown and push returns.
			push("Outside 8-20", null);
			// Without stored hours the defaults of 23 to 7 apply, which include 23.
			prefs().edit().remove("MANAGE_DND_NOTIFICATIONS_START").remove("MANAGE_DND_NOTIFICATIONS_END").commit();
			sendPush("In the default 23-7", null);
			long end = System.currentTimeMillis() + 1000;
			Host.waitFor("the quiet push", () -> System.currentTimeMillis() > end);
			// Only the first push's notification exists; the default zone is JVM-wide, hence the
			// restore in finally.
			assertEquals(1, notifications().size());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void hubListsPushesNewestFirstAndOpensSharing() throws Exception {
		DatabaseHelper_Notification db = new DatabaseHelper_Notification(app);
		// Epoch-millisecond times are inserted out of order, so the hub's order must come from the
		// times rather than from insertion order.
		db.insertNotification("Older", 1000000000000L);
		db.insertNotification("Newest", 1700000000000L);
		db.insertNotification("Middle", 1500000000000L);
		BaseAct base = base();
		settings(base).getView().findViewById(R.id.xrellayNotificationHub).performClick();
		NotificationHubAct hub = Host.next(base);
		// Laid out so all three rows are attached children that can be read.
		RecyclerView list = laidOut(hub.findViewById(R.id.xrclvwNotificationList));
		assertEquals(3, list.getChildCount());
		String[] titles = new String[3];
		for (int i = 0; i < 3; i++) {
			titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.xtxtvwNewsTitle)).getText().toString();
		}
		assertEquals("Newest Middle Older", String.join(" ", titles));

		// Tapping the first row, the newest, starts the sharing screen with its title.
		list.getChildAt(0).performClick();
		Intent sharing = shadowOf(hub).getNextStartedActivity();
		assertEquals(SharingAct.class.getName(), sharing.getComponent().getClassName());
		assertEquals("Newest", sharing.getStringExtra("SHARE_TITLE"));
	}

	@Test
	public void tagsAreListedToggledSavedAndSentAgain() throws Exception {
		// Counted before, as the server's records outlive each test.
		int before = registrations(TAGS_SOURCE).size();
		BaseAct base = base();
		SettingsFragment settings = settings(base);
		NotificationTagFragment tags = tags(base, settings);
		RecyclerView list = laidOut(tags.getView().findViewById(R.id.rv_notification_tags_list));
		// Six tags come from the server's data, with "World News" at row 4.
		assertEquals(6, list.getChildCount());
		assertEquals("World News", ((TextView) list.getChildAt(4).findViewById(R.id.tv_tags_name)).getText().toString());
		// No tag is selected when the screen first opens.
		assertFalse(box(list, 0).isChecked());

		tags.getView().findViewById(R.id.tv_tags_select_all).performClick();
		laidOut(list);
		for (int i = 0; i < 6; i++) {
			assertTrue(box(list, i).isChecked());
		}
		list.getChildAt(2).findViewById(R.id.ll_item_parent).performClick(); // Sports off
		// Moves the looper clock 300 ms so work the click scheduled with a delay has run before
		// the rows are laid out again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		laidOut(list);
		assertFalse(box(list, 2).isChecked());

		tags.getView().findViewById(R.id.bt_done).performClick();
		// The tag string sent and saved: the checked tags in list order, each prefixed, joined by
		// commas, with Sports left out.
		String saved = "ZenvoDex_ALL,ZenvoDex_News,ZenvoDex_Business,ZenvoDex_World News,ZenvoDex_Photos";
		// get(before) is the first registration recorded after the ones counted at the start.
		Host.waitFor("the tag registration", () -> registrations(TAGS_SOURCE).size() > before);
		assertEquals(saved, registrations(TAGS_SOURCE).get(before).get("Tags"));
		assertEquals(saved, prefs().getString(NewsConstants.SAVED_TAGS_PREF, null));
		// Each tag's state is also stored as a boolean under its prefixed name; the defaults are
		// the opposite of the expected values, so a missing key fails.
		assertTrue(prefs().getBoolean("ZenvoDex_World News", false));
		assertFalse(prefs().getBoolean("ZenvoDex_Sports", true));
		// Done returns to Settings.
		assertTrue(current(base) instanceof SettingsFragment);

		// Reopened: the saved states show; Cancel goes back and sends nothing.
		tags = tags(base, (SettingsFragment) current(base));
		list = laidOut(tags.getView().findViewById(R.id.rv_notification_tags_list));
		assertTrue(box(list, 4).isChecked());
		assertFalse(box(list, 2).isChecked());
		tags.getView().findViewById(R.id.bt_cancel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(current(base) instanceof SettingsFragment);
		// Cancel sent nothing: the count is still only one above the start.
		assertEquals(before + 1, registrations(TAGS_SOURCE).size());
	}

	@Test
	public void pushLinkOpensItsArticleAfterTheFirstLoad() throws Exception {
		Notification n = push("Hospital news", LINK);
		// Sending the content intent starts an activity through the application, which fromSplash
		// then picks up.
		n.contentIntent.send();
		BaseAct base = fromSplash();
		// The linked article opens only after the first load, so the test waits for the details
		// fragment.
		Host.waitFor("the linked article", () -> current(base) instanceof DetailsFragment);
		// One more idle lets the details view be filled before its title is read.
		shadowOf(Looper.getMainLooper()).idle();
		TextView title = current(base).getView().findViewById(R.id.xtxtvwNewsTitle);
		assertEquals("Hospital opens new children's wing", title.getText().toString());
	}

	@Test
	public void pushShareActionOpensTheChooserWithTheMessage() throws Exception {
		Notification n = push("Hospital news", LINK);
		assertEquals("Share", n.actions[0].title.toString());
		n.actions[0].actionIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		BaseAct base = fromSplash();
		Intent[] chooser = new Intent[1];
		// Each round drains one started activity and keeps the chooser once it appears, since
		// other starts may come first; the one-element array lets the lambda hand the result out.
		Host.waitFor("the chooser", () -> {
			Intent started = shadowOf(base).getNextStartedActivity();
			if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
				chooser[0] = started;
			}
			return chooser[0] != null;
		});
		// The chooser carries the send intent in EXTRA_INTENT.
		Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hospital news.\nRead this news article on '"));
	}

	// ---- helpers ----

	android.content.SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	/**
	 * Filters every registration the server recorded in this JVM down to one source.
	 */
	static List<Map<String, String>> registrations(String source) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> r : Host.server().registrations()) {
			if (source.equals(r.get("source"))) {
				list.add(r);
			}
		}
		return list;
	}

	SplashAct splash(Intent intent) {
		// setClass makes intents that lack a component, such as a blank intent or one a pending
		// intent started, build SplashAct.
		return Robolectric.buildActivity(SplashAct.class, intent.setClass(app, SplashAct.class)).setup().get();
	}

	/** The activity the application started last (a pending intent's) becomes SplashAct, then BaseAct. */
	BaseAct fromSplash() throws Exception {
		SplashAct splash = splash(shadowOf(app).getNextStartedActivity());
		// Five seconds of looper time lets the splash start BaseAct before Host.next looks for it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return Host.next(splash);
	}

	BaseAct base() {
		BaseAct base = Host.startBaseAct();
		// The home fragment appears once the first load has finished.
		Host.waitFor("the first load", () -> current(base) instanceof HomeFragment);
		return base;
	}

	static Fragment current(BaseAct base) {
		// Whichever fragment currently fills the main container.
		return base.getSupportFragmentManager().findFragmentById(R.id.xframelayFragmentParent);
	}

	/** Clicks the drawer's "Settings" entry. */
	static SettingsFragment settings(BaseAct base) {
		Host.tapDrawer(base, base.getString(R.string.settings));
		return (SettingsFragment) current(base);
	}

	static View dnd(SettingsFragment settings) {
		// Fragment transactions commit on the main looper, so idling is needed before the dialog
		// can be found by its tag.
		settings.getView().findViewById(R.id.xrellayManageNotifications).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment dialog = settings.getActivity().getSupportFragmentManager().findFragmentByTag("ManageNotificationsDialogFragment");
		return dialog.getView();
	}

	static NotificationTagFragment tags(BaseAct base, SettingsFragment settings) {
		settings.getView().findViewById(R.id.xrellayNotificationTag).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationTagFragment tags = (NotificationTagFragment) current(base);
		// The adapter is set only once the tags have loaded, so the test waits on it rather than
		// on the fragment alone.
		Host.waitFor("the tags", () -> tags.adapter != null);
		return tags;
	}

	static CheckBox box(RecyclerView list, int row) {
		return list.getChildAt(row).findViewById(R.id.cb_tags);
	}

	/** Lays the list out tall enough for every row (the host's default screen shows five). */
	static RecyclerView laidOut(RecyclerView list) {
		shadowOf(Looper.getMainLooper()).idle();
		// An exact 480 by 2000 size is tall enough for all six tag rows.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		return list;
	}

	List<Notification> notifications() {
		// The notifications the shadow manager currently holds.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Delivers a GCM message through the app's receiver to its service (the stand-in only records the start). */
	void sendPush(String body, String link) {
		// The service reads the body extra and, when a link is given, the deeplinking extra.
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("body", body);
		if (link != null) {
			message.putExtra("deeplinking", link);
		}
		app.sendBroadcast(message);
		// Idling delivers the broadcast; the receiver's service start is recorded rather than run.
		shadowOf(Looper.getMainLooper()).idle();
		Intent start;
		// Drains started services until the one carrying this message's action appears.
		do { // skip the stand-in's REGISTRATION starts
			start = shadowOf(app).getNextStartedService();
		} while (!message.getAction().equals(start.getAction()));
		assertEquals(GCMIntentService.class.getName(), start.getComponent().getClassName());
		if (gcm == null) {
			// Created once per test instance, since JUnit builds a fresh instance, and so a fresh
			// gcm field, for each test.
			gcm = Robolectric.buildService(GCMIntentService.class, start).create();
		}
		// The service handles the command on its own thread, which is why callers wait for its
		// result.
		gcm.withIntent(start).startCommand(0, 1);
	}

	Notification push(String body, String link) {
		// Counted first, so the wait can see a new notification arrive.
		int count = notifications().size();
		sendPush(body, link);
		Host.waitFor("the notification", () -> notifications().size() > count);
		for (Notification n : notifications()) {
			// Matched by text, as several notifications may be shown; String.valueOf turns a
			// missing text into "null" instead of throwing.
			if (body.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
				return n;
			}
		}
		throw new AssertionError("no notification " + body);
	}
}
