/*
 * Tests the About us screen reached through BaseAct's drawer. It covers the two HTML texts, the
 * logo taps that ask before opening a site and the offline toast. It also follows the feedback
 * path through the rating dialog activity to the feedback form's email intent. Each test gets a
 * fresh BaseAct from the @Before step, which waits until the client logo view exists. Activity
 * hops use Host.next, which builds the activity the previous one started.
 */
package com.zenvodex.news.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Html;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brabelor.newslib.utilities.AppConstants;
import com.brabelor.rateus.Feedback;
import com.brabelor.rateus.RateDialog;
import com.zenvodex.news.BaseAct;
import com.zenvodex.news.Host;
import com.zenvodex.news.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {

	BaseAct base;

	@Before
	public void openAboutUs() {
		base = Host.startBaseAct();
		Host.tapDrawer(base, base.getString(R.string.about_us));
		// The drawer tap replaces the content fragment, so the test waits for a view that only
		// this screen has.
		Host.waitFor("the About us screen", () -> base.findViewById(R.id.ximgvwClientLogo) != null);
	}

	@Test
	public void showsBothTextsAndEachLogoAsksBeforeOpeningItsSite() {
		// The expected text runs the same string resource through Html.fromHtml, so markup is
		// removed on both sides.
		assertEquals(Html.fromHtml(base.getString(R.string.about_smart_photography)).toString(),
				((TextView) base.findViewById(R.id.xtxtvwChitralekha)).getText().toString());
		assertEquals(Html.fromHtml(base.getString(R.string.about_brabelor)).toString(),
				((TextView) base.findViewById(R.id.xtxtvwAboutBrabelor)).getText().toString());

		// Each address is the data of the view intent the dialog's Yes button starts.
		assertEquals("http://publisher.example/", confirmLogo(R.id.ximgvwClientLogo, "Redirecting to client-site.example"));
		assertEquals("http://developer.example", confirmLogo(R.id.ximgvwBrabelorLogo, "Redirecting to developer-site.example"));
	}

	@Test
	public void offlineLogoTapShowsTheNetworkToastAndNoDialog() {
		// Remembered so "no dialog" means the latest dialog is still this same object.
		Dialog before = ShadowAlertDialog.getLatestDialog();
		// A null active network makes the device look offline.
		shadowOf((ConnectivityManager) base.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		base.findViewById(R.id.ximgvwClientLogo).performClick();
		assertEquals(AppConstants.NetworkErrorMessage, ShadowToast.getTextOfLatestToast());
		assertSame(before, ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void feedbackLinkLeadsThroughPoorToTheFeedbackEmail() throws Exception {
		base.findViewById(R.id.xtxtvwFeedback).performClick();
		RateDialog rate = Host.next(base);
		rate.findViewById(ViewIds.xlinlayPoor).performClick();
		// peek does not consume the intent, so Host.next below still finds it.
		Intent open = shadowOf(rate).peekNextStartedActivity();
		assertEquals(base.getString(R.string.app_name), open.getStringExtra("Appname"));
		assertEquals("Feedback & Rating", open.getStringExtra("FeedbackString"));
		Feedback feedback = Host.next(rate);

		((RatingBar) feedback.findViewById(ViewIds.xratingBarDesign)).setRating(4);
		((RatingBar) feedback.findViewById(ViewIds.xratingBarContent)).setRating(3);
		((RatingBar) feedback.findViewById(ViewIds.xratingBarTechnical)).setRating(2);
		// Chooses High priority.
		feedback.findViewById(ViewIds.xradiobtnHigh).performClick();
		((EditText) feedback.findViewById(ViewIds.xedtxtComments)).setText("Photos load slowly");
		feedback.findViewById(ViewIds.xbtnSubmit).performClick();

		Intent email = shadowOf(feedback).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] {"apps@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Android : " + base.getString(R.string.app_name) + " Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body lists each rating as a float followed by "Stars", then the priority and the
		// comments.
		assertEquals("Share your experience \n 1. Design : 4.0 Stars \n 2. Content : 3.0 Stars \n 3. Technical : 2.0 Stars"
				+ "\n \nPriority : High\n \nComments : Photos load slowly", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Taps the logo, checks the question, says Yes and returns the address opened. */
	private String confirmLogo(int logoId, String question) {
		base.findViewById(logoId).performClick();
		// The latest dialog is the one this tap just showed.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(question + "\nDo you want to continue?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the click's posted work, which starts the view intent.
		shadowOf(Looper.getMainLooper()).idle();
		Intent site = shadowOf(base).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		return site.getDataString();
	}
}
