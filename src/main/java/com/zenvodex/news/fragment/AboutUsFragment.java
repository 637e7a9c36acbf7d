/*
 * Builds the about screen. After the layout inflates, onViewCreated sets the shared activity
 * header, records a screen view, renders two HTML string resources into text views and attaches
 * click listeners to the two logos and the feedback text. Each listener is given this fragment,
 * and the static openRedirectDialog lets it reach the private showRedirectDialog, which fills
 * dialogBuilder with a title, a message chosen by index and Yes/No buttons. onResume sets the
 * header again so the title comes back when this screen returns from the back stack.
 */
package com.zenvodex.news.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvodex.news.BaseAct;
import com.zenvodex.news.R;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.utilities.Utilities;

import unnamed.AppLogoClickListener;
import unnamed.DeveloperLogoClickListener;
import unnamed.RateUsClickListener;
import unnamed.LogoLinkDialogListener;
import unnamed.DismissDialogListener;

public class AboutUsFragment extends Fragment {

	public Utilities utilities;

	// Initialise Views
	TextView aboutClientText, aboutDeveloperText, feedbackText;
	ImageView clientLogo, developerLogo;

	// Initialize Alert Dialog
	public AlertDialog.Builder dialogBuilder;

	// Lets the listener classes prepare the redirect dialog
	public static void openRedirectDialog(AboutUsFragment fragment, int index) {
		// Static so that classes outside the fragment can reach the private method; the index is
		// passed on unchanged.
		fragment.showRedirectDialog(index);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_about_us, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		((BaseAct) getActivity()).headerText.setText(getString(R.string.about_us));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Created here rather than in onCreate because it needs the attached activity.
		utilities = new Utilities(getActivity());

		((BaseAct) getActivity()).headerText.setText(getString(R.string.about_us));

		// Track screen
		AnalyticsHelper.getInstance(getActivity()).TrackScreen("About Us Screen");

		clientLogo = view.findViewById(R.id.ximgvwClientLogo);
		clientLogo.setOnClickListener(new AppLogoClickListener(this));

		developerLogo = view.findViewById(R.id.ximgvwBrabelorLogo);
		developerLogo.setOnClickListener(new DeveloperLogoClickListener(this));

		aboutClientText = view.findViewById(R.id.xtxtvwChitralekha);
		// Html.fromHtml renders markup kept in the string resource, so its tags become styling
		// rather than literal text.
		aboutClientText.setText(Html.fromHtml(getString(R.string.about_smart_photography)));

		aboutDeveloperText = view.findViewById(R.id.xtxtvwAboutBrabelor);
		aboutDeveloperText.setText(Html.fromHtml(getString(R.string.about_brabelor)));

		feedbackText = view.findViewById(R.id.xtxtvwFeedback);
		feedbackText.setOnClickListener(new RateUsClickListener(this));

	}

	private void showRedirectDialog(final int index) {
		// Each call creates a new builder, so dialogBuilder only holds the settings for the latest
		// index.
		dialogBuilder = new AlertDialog.Builder(getActivity());
		dialogBuilder.setTitle(getResources().getString(R.string.app_name));
		// Only 1 selects the client message; 0, 2 or any other value falls through to the
		// developer message.
		if (index == 1)
			dialogBuilder.setMessage("Redirecting to client-site.example"
					+ "\nDo you want to continue?");
		else
			dialogBuilder.setMessage("Redirecting to developer-site.example"
					+ "\nDo you want to continue?");

		dialogBuilder.setPositiveButton("Yes", new LogoLinkDialogListener(this, index));

		dialogBuilder.setNegativeButton("No", new DismissDialogListener(this));

	}

}
