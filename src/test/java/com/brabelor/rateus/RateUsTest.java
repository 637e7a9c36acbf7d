/*
 * Exercises the rating flow. RateDialog is started with the package, app name and feedback label
 * as extras, and each choice is judged by the activity its click starts. Six fresh MainActivity
 * instances are built in one test, and only the fifth start is expected to open RateDialog, so
 * whatever counts starts has to persist across instances.
 */
package com.brabelor.rateus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {

	@Test
	public void averageOpensFeedbackAndGoodOpensTheStorePage() {
		// Extra keys are case-sensitive; Appname and FeedbackString must come back unchanged on
		// the Feedback intent.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), RateDialog.class).putExtra("packagename", "com.zenvodex.news")
				.putExtra("Appname", "News").putExtra("FeedbackString", "Feedback & Rating");
		RateDialog rate = Robolectric.buildActivity(RateDialog.class, start).setup().get();

		// The medium choice opens Feedback and passes on both the app name and the feedback label.
		rate.findViewById(ViewIds.xlinlayMedium).performClick();
		Intent feedback = shadowOf(rate).getNextStartedActivity();
		assertEquals(Feedback.class.getName(), feedback.getComponent().getClassName());
		assertEquals("News", feedback.getStringExtra("Appname"));
		assertEquals("Feedback & Rating", feedback.getStringExtra("FeedbackString"));

		rate.findViewById(ViewIds.xlinlayGood).performClick();
		Intent store = shadowOf(rate).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The good choice builds a market details URI from the packagename extra.
		assertEquals("market://details?id=com.zenvodex.news", store.getDataString());
	}

	@Test
	public void mainActivityShowsRateDialogOnItsFifthStartOnlyAndItsButtonOpensFeedback() {
		for (int start = 1; start <= 6; start++) {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			// getNextStartedActivity removes the intent it returns, so each start sees only what
			// that instance launched.
			Intent started = shadowOf(main).getNextStartedActivity();
			if (start == 5)
				assertEquals(RateDialog.class.getName(), started.getComponent().getClassName());
			else
				assertNull("start " + start, started);
			if (start == 6) {
				// On the sixth start no dialog was opened, so the feedback button's launch is the
				// next started activity.
				main.findViewById(ViewIds.xbtnFeedbackRating).performClick();
				assertEquals(Feedback.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}
}
