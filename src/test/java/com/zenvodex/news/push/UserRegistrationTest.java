/*
 * Tests the user registration form. Reached from Settings, it posts the name, city, email and push
 * token to the local server and reports success. It does not report success while the push id is
 * empty, and it checks the email and the consent box before sending. The Facebook row starts the
 * SDK's login activity. Each test clears the static registrationId and runs Host.reset first,
 * since the static id would otherwise carry over between tests.
 */
package com.zenvodex.news.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.facebook.FacebookActivity;
import com.google.android.gcm.GCMRegistrar;
import com.zenvodex.news.BaseAct;
import com.zenvodex.news.Host;
import com.zenvodex.news.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.FacebookProfileCallback;

@RunWith(RobolectricTestRunner.class)
public class UserRegistrationTest {

	@Before
	public void reset() {
		// A static field, shared by every form instance in the JVM.
		UserRegistration.registrationId = "";
		Host.reset();
	}

	@Test
	public void settingsRowOpensTheFormWhichRegistersTheUserOnTheServer() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		BaseAct base = Host.startBaseAct();
		Host.tapDrawer(base, base.getString(R.string.settings));
		Host.waitFor("the Settings screen", () -> base.findViewById(R.id.xtxtvwUserRegistration) != null);
		base.findViewById(R.id.xtxtvwUserRegistration).performClick();
		UserRegistration form = Host.next(base);
		// Read so the request can be found among the server's records by its token.
		String regId = GCMRegistrar.getRegistrationId(app);

		((EditText) form.findViewById(R.id.xpushedtName)).setText("Asha Rao");
		((EditText) form.findViewById(R.id.xpushedtlocation)).setText("Pune");
		((EditText) form.findViewById(R.id.xpushedtEmaiId)).setText("asha.rao@mail.example.com");
		// The box must be ticked, or the form refuses, as the last test shows.
		form.findViewById(R.id.xpushCheckBox).performClick();
		form.findViewById(R.id.xpushbtnRegister).performClick();

		// The toast comes only after the server answers, so the test waits for it.
		Host.waitFor("the saved toast", () -> "Saved successfully...".equals(ShadowToast.getTextOfLatestToast()));
		// The first record with this token; get() throws if there is none.
		Map<String, String> sent = Host.server().registrations().stream()
				.filter(r -> regId.equals(r.get("tokenCode"))).findFirst().get();
		assertEquals("push-service.example/inappservice.svc", sent.get("source"));
		assertEquals(app.getString(R.string.app_id_token_reg), sent.get("ProductCode"));
		assertEquals("Asha Rao", sent.get("UserName"));
		assertEquals("asha.rao@mail.example.com", sent.get("email"));
		assertEquals("Pune", sent.get("city"));
		// The success flag is stored in the default preferences.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("UserRegistration", false));
		// The form closes itself after a successful save.
		assertTrue(form.isFinishing());
	}

	@Test
	public void aPendingPushIdOrARefusedTokenIsNotReportedAsSaved() {
		Application app = RuntimeEnvironment.getApplication();
		UserRegistration form = Robolectric.buildActivity(UserRegistration.class).setup().get();
		// The server answers an empty token with a SOAP fault.
		assertFalse(form.serverClient.sendTokenToServer(""));

		UserRegistration.registrationId = ""; // GCM has not answered yet
		((EditText) form.findViewById(R.id.xpushedtEmaiId)).setText("asha.rao@mail.example.com");
		form.findViewById(R.id.xpushCheckBox).performClick();
		form.findViewById(R.id.xpushbtnRegister).performClick();
		Host.waitFor("the failure toast", () -> "Unable to save data. Try again later.".equals(ShadowToast.getTextOfLatestToast()));
		// After the failure the success flag stays false.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("UserRegistration", false));
	}

	@Test
	public void refusesEmptyEmailUncheckedBoxAndMalformedAddress() {
		UserRegistration form = Robolectric.buildActivity(UserRegistration.class).setup().get();
		EditText email = form.findViewById(R.id.xpushedtEmaiId);

		// With the box ticked and no email, the empty-email check answers first.
		form.findViewById(R.id.xpushCheckBox).performClick();
		form.findViewById(R.id.xpushbtnRegister).performClick();
		assertEquals("Please Enter Email-id", ShadowToast.getTextOfLatestToast());

		email.setText("asha@mail.example.com");
		// This click unticks the box that was ticked above, so the checkbox message follows.
		form.findViewById(R.id.xpushCheckBox).performClick();
		form.findViewById(R.id.xpushbtnRegister).performClick();
		assertEquals("Please select the checkbox", ShadowToast.getTextOfLatestToast());

		// Ticks the box again, so only the address format is left to fail.
		form.findViewById(R.id.xpushCheckBox).performClick();
		// Each is refused: no dot after the at sign, a space, and a one-letter ending.
		for (String bad : new String[] {"asha@mail", "asha mail@example.com", "asha@example.c"}) {
			email.setText(bad);
			form.findViewById(R.id.xpushbtnRegister).performClick();
			assertEquals(bad, "Please Enter a valid Email-id", ShadowToast.getTextOfLatestToast());
		}
		// The form stays open after every refusal.
		assertFalse(form.isFinishing());
	}

	@Test
	public void facebookLoginStartsTheSdkLogin() {
		UserRegistration form = Robolectric.buildActivity(UserRegistration.class).setup().get();
		form.findViewById(R.id.xrellayFacebookLogin).performClick();

		Intent login = shadowOf(form).getNextStartedActivity();
		// The login runs in the Facebook SDK's own activity.
		assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
		// While the login is pending, back is refused.
		form.onBackPressed();
		assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		// A profile request that fails brings no profile and leaves the form as it is.
		new FacebookProfileCallback(form).onCompleted(null, null);
		assertEquals("", ((EditText) form.findViewById(R.id.xpushedtName)).getText().toString());
	}
}
