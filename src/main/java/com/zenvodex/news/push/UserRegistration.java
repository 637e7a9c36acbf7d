/*
 * A sign-up screen with name, location and email fields, a push-consent checkbox, Register and
 * Skip buttons, and a Facebook login. onCreate registers the device with GCM and caches the id in
 * the static registrationId, which GCMIntentService also writes. Register checks the input, copies
 * the fields into static strings, shows a progress dialog and runs RegistrationRunnable on a new
 * thread; onDataSaved then marks the user as registered and closes the screen. A Facebook login
 * result comes back through onActivityResult into callbackManager, then to onSuccess, which starts
 * a Graph request handled by FacebookProfileCallback.
 */
package com.zenvodex.news.push;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gcm.GCMRegistrar;
import com.zenvodex.news.R;
import com.brabelor.newslib.utilities.Utilities;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.FacebookProfileCallback;
import unnamed.RegistrationRunnable;
import unnamed.ServerUtilities;

public class UserRegistration extends AppCompatActivity implements
		View.OnClickListener, FacebookCallback {
	Activity activity;
	EditText nameField, locationField, emailField;
	TextView facebookDetailsView;
	Button registerButton;
	CheckBox pushCheckBox;
	Button skipButton;
	RelativeLayout facebookLoginLayout;

	SharedPreferences preferences;
	/**
	 * These static fields are shared across the app. The user fields are set just before the
	 * registration thread starts.
	 */
	public static String registrationId = "", userName = "", userEmail = "", userLocation = "";
	ProgressDialog progressDialog;
	CallbackManager callbackManager;
	GraphRequest graphRequest;

	ServerUtilities serverClient;
	/**
	 * Set by checkServerRegistration; it stays false while no registration id exists.
	 */
	public boolean registeredOnServer = false;
	/**
	 * True from the moment the Facebook login starts until success, cancel or error. While it is
	 * true, Back does nothing.
	 */
	private boolean awaitingLogin = false;
	public Utilities utilities;
	
	@Override
	public void onSuccess(Object object) {
		// The callback is declared raw, so the result arrives as Object and is cast here.
		LoginResult loginResult = (LoginResult) object;
		handleLoginResult(loginResult);
	}

	public static boolean isValidEmail(String email) {

		Pattern emailPattern = null;
		Matcher emailMatcher = null;
		String EMAIL_REGIX = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
		emailPattern = Pattern.compile(EMAIL_REGIX, Pattern.CASE_INSENSITIVE);
		emailMatcher = emailPattern.matcher(email);
		return emailMatcher.matches();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pushnotification_loginform);

		activity = this;
		serverClient = new ServerUtilities(this);
		serverClient.initDeviceInfo(getString(R.string.app_id_token_reg));
		registerForPush(this);
		// utilities must exist before any click, because onClick and onBackPressed use it.
		utilities = new Utilities(activity);
		callbackManager = CallbackManager.Factory.create();

		facebookDetailsView = findViewById(R.id.xtxtvwFacebookDetails);
		nameField = findViewById(R.id.xpushedtName);
		locationField = findViewById(R.id.xpushedtlocation);
		emailField = findViewById(R.id.xpushedtEmaiId);
		registerButton = findViewById(R.id.xpushbtnRegister);
		pushCheckBox = findViewById(R.id.xpushCheckBox);
		skipButton = findViewById(R.id.xpushbtnSkip);
		facebookLoginLayout = findViewById(R.id.xrellayFacebookLogin);

		skipButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		facebookDetailsView.setOnClickListener(this);
		facebookLoginLayout.setOnClickListener(this);
	}

	/**
	 * performClick runs the same checks as a real tap on Register, with the checkbox already
	 * ticked. Views are changed here, so this must run on the UI thread.
	 */
	public void fillForm(String name, String location, String email) {
		nameField.setText(name);
		locationField.setText(location);
		emailField.setText(email);
		pushCheckBox.setChecked(true);
		registerButton.performClick();
	}

	@Override
	public void onClick(View view) {

		if (view == registerButton) {
			String emailIdStr = emailField.getText().toString();

			// The checks run in order: empty email, then the checkbox, then the email format, then
			// connectivity. Only the first failure is reported.
			if (emailIdStr.equals("")) {
				utilities.showToast("Please Enter Email-id");
				emailField.requestFocus();
			} else {

				if (pushCheckBox.isChecked()) {
					if (isValidEmail(emailIdStr)) {

						if (utilities.isOnline()) {

							userName = nameField.getText().toString();
							userEmail = emailField.getText().toString();
							userLocation = locationField.getText().toString();
							showProgressDialog("" + getString(R.string.app_name),
									"Saving Data");
							// The runnable is given this activity. The dialog stays up until
							// onDataSaved dismisses it.
							new Thread(new RegistrationRunnable(this)).start();

						} else {
							utilities.showToast("Internet connection is not available");
							// When offline, the screen closes without saving anything.
							closeScreen();
						}
					} else {
						utilities.showToast("Please Enter a valid Email-id");
						emailField.requestFocus();
					}
				} else {
					utilities.showToast("Please select the checkbox");
				}
			}
		} else if (view == skipButton) {
			finish();
		} else if (view == facebookDetailsView
				|| view == facebookLoginLayout) {

			if (utilities.isOnline()) {
				LoginManager.getInstance().registerCallback(callbackManager, this);
				LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends" , "user_birthday", "user_friends", "email"));
				awaitingLogin = true;
			} else {
				utilities.showToast("Internet connection is not available");
			}

		}
	}

	@Override
	public void onBackPressed() {
		if (awaitingLogin) {
			utilities.showToast("Please wait...");
		} else {
			finish();
		}
	}

	public void checkServerRegistration() {

		// With no id yet (null or empty), no server call is made and registeredOnServer keeps its
		// value.
		if (registrationId != null && !registrationId.equals("")) {
			registeredOnServer = serverClient.sendTokenToServer(registrationId);
		}

	}

	public void onDataSaved() {
		dismissProgressDialog();
		utilities.showToast("Saved successfully...");
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The screen closes on both paths. The "UserRegistration" flag is written only on the
		// first save, and commit writes it synchronously.
		if (preferences.getBoolean("UserRegistration", false)) {
			finish();
		} else {
			preferences = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("UserRegistration", true);
			editor.commit();
			finish();
		}
		closeScreen();
	}

	public void showProgressDialog(String heading, String msg) {
		// Dismissing any earlier dialog first keeps at most one on screen.
		dismissProgressDialog();
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(heading);
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void closeScreen() {

		finish();

	}

	public void registerForPush(Context ctx) {
		// Make sure the device has the proper dependencies.
		GCMRegistrar.checkDevice(ctx);

		// Make sure the manifest was properly set.
		GCMRegistrar.checkManifest(ctx);
		// checkDevice and checkManifest above sit outside the try blocks, so their exceptions
		// reach onCreate.
		registrationId = GCMRegistrar.getRegistrationId(ctx);

		if (registrationId.equals("")) {
			try {

				// Registration is asynchronous. The id arrives later through
				// GCMIntentService.onRegistered, so the re-read below may still return an empty
				// string.
				GCMRegistrar.register(ctx, "YOUR_GCM_SENDER_ID");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			registrationId = GCMRegistrar.getRegistrationId(ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (callbackManager != null) {
			// The Facebook login result is delivered only through this forwarding; without it, no
			// FacebookCallback method would run.
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		FacebookSdk.sdkInitialize(UserRegistration.this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void handleLoginResult(LoginResult loginResult) {
		awaitingLogin = false;
		Log.e("After Successful Login", "Logged in successfully!");
		// request the Facebook profile fields of the logged-in user
		graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(),
				new FacebookProfileCallback(this));
		Bundle params = new Bundle();
		params.putString("fields",
				"id,name,link,location,birthday,email,gender,first_name,last_name");
		graphRequest.setParameters(params);
		graphRequest.executeAsync();
	}

	@Override
	public void onCancel() {
		awaitingLogin = false;
	}

	@Override
	public void onError(FacebookException e) {
		awaitingLogin = false;
	}
}
