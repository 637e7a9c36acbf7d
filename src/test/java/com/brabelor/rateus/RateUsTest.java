package com.brabelor.rateus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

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
		Intent start = new Intent(RuntimeEnvironment.getApplication(), RateDialog.class).putExtra("packagename", "com.zenvodex.news")
				.putExtra("Appname", "News").putExtra("FeedbackString", "Feedback & Rating");
		RateDialog rate = Robolectric.buildActivity(RateDialog.class, start).setup().get();

		rate.findViewById(ViewIds.xlinlayMedium).performClick();
		Intent feedback = shadowOf(rate).getNextStartedActivity();
		assertEquals(Feedback.class.getName(), feedback.getComponent().getClassName());
		assertEquals("News", feedback.getStringExtra("Appname"));
		assertEquals("Feedback & Rating", feedback.getStringExtra("FeedbackString"));

		// Good opens the store app where there is one, else the store's web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (String page : new String[] {"https://play.google.com/store/apps/details?id=com.zenvodex.news", "market://details?id=com.zenvodex.news"}) {
			ResolveInfo handler = new ResolveInfo();
			handler.activityInfo = new ActivityInfo();
			handler.activityInfo.packageName = "app.for." + Uri.parse(page).getScheme();
			handler.activityInfo.name = handler.activityInfo.packageName + ".Open";
			shadowOf(rate.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), handler);
			rate.findViewById(ViewIds.xlinlayGood).performClick();
			Intent store = shadowOf(rate).getNextStartedActivity();
			assertEquals(page, store.getDataString());
		}
	}

	@Test
	public void mainActivityShowsRateDialogOnItsFifthStartOnlyAndItsButtonOpensFeedback() {
		for (int start = 1; start <= 6; start++) {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			Intent started = shadowOf(main).getNextStartedActivity();
			if (start == 5)
				assertEquals(RateDialog.class.getName(), started.getComponent().getClassName());
			else
				assertNull("start " + start, started);
			if (start == 6) {
				main.findViewById(ViewIds.xbtnFeedbackRating).performClick();
				assertEquals(Feedback.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}
}
