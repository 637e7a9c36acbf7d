/*
 * Lets the user choose which notification tags to receive, then registers the device's push token
 * with those tags on a remote service. The tag list is requested over Volley, and the result goes
 * to listener classes that receive this fragment. loadTagStates and showTagList expect tags to be
 * filled before they run. They pair each tag with its saved on/off flag from the default shared
 * preferences and bind both to the RecyclerView adapter. Saving goes through saveTagSelections,
 * which writes each flag and builds the comma-joined selectedTags string that
 * sendTokenRegistration then trims, stores and sends as a GET query.
 */
package com.zenvodex.news.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenvodex.news.BaseAct;
import com.zenvodex.news.R;
import com.brabelor.newslib.NewsApplication;
import com.brabelor.newslib.utilities.Utilities;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.regex.Pattern;

import unnamed.NewsConstants;
import unnamed.BackClickListener;
import unnamed.SelectAllTagsClickListener;
import unnamed.TagErrorListener;
import unnamed.TagItem;
import unnamed.TagSaveClickListener;
import unnamed.TagSuccessListener;
import unnamed.TagsAdapter;
import unnamed.TagsErrorListener;
import unnamed.TagsResponseListener;

public class NotificationTagFragment extends Fragment {

	public static final String TAG = "NotificationTagFragment";
	/**
	 * Last token registration URL built by sendTokenRegistration; it is static, so every instance
	 * of the fragment shares it.
	 */
	static String requestUrl = "";
	RecyclerView tagList;
	LinearLayoutManager layoutManager;
	Button doneButton;
	Button cancelButton;
	/**
	 * Comma-joined checked tags with a trailing comma, such as "Sports,Tech,", built by
	 * saveTagSelections and trimmed by sendTokenRegistration; it stays null until
	 * saveTagSelections has run.
	 */
	String selectedTags;
	TextView selectAllView;
	public Utilities utilities;
	public TagsAdapter adapter;
	public ArrayList<TagItem> tags = new ArrayList<TagItem>();
	/**
	 * Checked state keyed by tag text, filled by loadTagStates; the same map instance is handed to
	 * TagsAdapter and later read by saveTagSelections.
	 */
	public HashMap<String, Boolean> tagStates = new HashMap<String, Boolean>();
	public boolean selectAll = false;

	// Entry points for the listener classes, which cannot reach the private methods.
	public static void saveTagSelectionsOf(NotificationTagFragment fragment) {
		fragment.saveTagSelections();
	}

	public static void loadTagStatesOf(NotificationTagFragment fragment) {
		fragment.loadTagStates();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_notification_tag, container,
				false);
	}

	@Override
	public void onViewCreated(View view,
			@Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Created before fetchTags so that the progress dialog helper exists when showTagList
		// runs.
		utilities = new Utilities(getActivity());
		initViews(view);
		fetchTags();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Any failure reaching the host's header, such as a host that is not a BaseAct, is printed
		// and ignored.
		try {
			((BaseAct) getActivity()).headerText
					.setText("Notification Tag Preferences");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initViews(View view) {
		((BaseAct) getActivity()).headerText
				.setText("notification Tag Preferences");
		tagList = view
				.findViewById(R.id.rv_notification_tags_list);
		layoutManager = new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false);
		tagList.setLayoutManager(layoutManager);
		doneButton = view.findViewById(R.id.bt_done);
		cancelButton = view.findViewById(R.id.bt_cancel);
		selectAllView = view.findViewById(R.id.tv_tags_select_all);
		doneButton.setOnClickListener(new TagSaveClickListener(this));
		cancelButton.setOnClickListener(new BackClickListener(this));
		selectAllView.setOnClickListener(new SelectAllTagsClickListener(this));
	}

	@SuppressLint("SimpleDateFormat")
	public void sendTokenRegistration() {
		String regId, deviceId = "", rel, regDate, screenWidth, screenHeight, model, appVersionName = "", appVersionCode = "", tags, appName, email = null;

		GCMRegistrar.checkDevice(getActivity());
		GCMRegistrar.checkManifest(getActivity());
		regId = GCMRegistrar.getRegistrationId(getActivity());

		// An empty id means no stored registration, so a register request is issued and the id is
		// read again below.
		if (regId.equals("")) {
			try {
				GCMRegistrar.register(getActivity(), "YOUR_GCM_SENDER_ID");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			regId = GCMRegistrar.getRegistrationId(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		SharedPreferences.Editor editor = prefs.edit();
		// Drop the trailing comma of the joined tag list
		try {
			selectedTags = selectedTags.substring(0,
					selectedTags.length() - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With nothing checked, selectedTags is "", the substring above throws and is caught, and
		// the empty string is replaced here by the catch-all tag, so at least one tag is always
		// saved and sent.
		if (selectedTags.length() == 0) {
			selectedTags = "ZenvoDex_All";
		}
		// The final tag string is persisted before the request is built, so it is kept whatever
		// the server answers.
		editor.putString(NewsConstants.SAVED_TAGS_PREF, selectedTags);
		editor.commit();
		try {
			TelephonyManager telephonyManager = (TelephonyManager) getActivity()
					.getSystemService(Context.TELEPHONY_SERVICE);
			// deviceId stays "" if the telephony lookup throws.
			deviceId = telephonyManager.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}

		rel = Build.VERSION.RELEASE;

		screenWidth = String
				.valueOf(getResources().getDisplayMetrics().widthPixels);
		screenHeight = String
				.valueOf(getResources().getDisplayMetrics().heightPixels);

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		regDate = df.format(new Date());
		// Drops the last eight characters, the milliseconds plus the "+0000" that Z yields in UTC,
		// and appends "000Z": a time ending "12:30:45.678+0000" becomes "12:30:45.000Z".
		regDate = regDate.substring(0, regDate.length() - 8) + "000Z";

		tags = selectedTags;

		model = Build.MODEL;

		try {
			PackageInfo info = getActivity().getPackageManager().getPackageInfo(
					getActivity().getPackageName(), 0);
			appVersionName = info.versionName;
			appVersionCode = String.valueOf(info.versionCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		appName = getString(R.string.app_id_token_reg);

		try {
			Pattern emailPattern = Patterns.EMAIL_ADDRESS;
			// If several account names look like email addresses, the last one wins; email stays
			// null when none match or the lookup throws.
			for (Account account : AccountManager.get(getActivity())
					.getAccounts()) {
				if (emailPattern.matcher(account.name).matches()) {
					email = account.name;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			email = null;
		}

		// Free-text values go through Uri.encode, while the numeric version code and screen sizes
		// are appended as they are.
		requestUrl = "http://newsservice.example:82/api/Wine/SetTokenUserData?Platform=Android&ProductCode=" + Uri.encode(appName) + "&tokenCode=" + Uri.encode(regId)
				+ "&bIsDevelopment=false&DeviseDetails=" + Uri.encode(rel) + "&DeviceId="
				+ Uri.encode(deviceId) + "&OSVersion=" + Uri.encode(rel)
				+ "&UserName=null&email=" + Uri.encode(email)
				+ "&city=null&LastUsedwithin=" + Uri.encode(regDate) + "&Model="
				+ Uri.encode(model) + "&AppVersionCode=" + appVersionCode + "&Manufacturer="
				+ Uri.encode(Build.MANUFACTURER) + "&Brand=" + Uri.encode(Build.BRAND)
				+ "&AppVersion=" + Uri.encode(appVersionName) + "&ScreenWidth="
				+ screenWidth + "&ScreenHeight=" + screenHeight + "&Tags="
				+ Uri.encode(tags);


		// Both listeners receive this fragment to handle the outcome, and the request joins the
		// shared application queue under the "string_req" tag.
		StringRequest strReq = new StringRequest(Request.Method.GET, requestUrl, new TagSuccessListener(this), new TagErrorListener(this));
		NewsApplication.getInstance().addToRequestQueue(strReq, "string_req");
	}

	private void saveTagSelections() {
		// Rebuilds selectedTags from scratch on each call and writes every tag's flag to
		// preferences; each tag in tags needs an entry in tagStates, which loadTagStates provides.
		int size = tags.size();
		this.selectedTags = "";
		for(int index = 0; index < size; index++) {
			String tagValue = tags.get(index).getTags();
			if(tagStates.get(tagValue)) {
				saveTagPreference(tagValue, tagStates.get(tagValue));
				selectedTags += tagValue + ",";
			} else {
				saveTagPreference(tagValue, false);
			}
		}
	}

	public void saveTagPreference(String tagValue, boolean value) {
		// The flag is stored under a key equal to the tag text, and commit writes synchronously,
		// once per tag.
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(tagValue, value);
		editor.commit();
	}

	public void fetchTags() {
		String TAGS_URL = "http://newsservice.example:82/api/Wine/GetTags?Appname=Smart%20Photography";
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setDateFormat("M/d/yy hh:mm a");
		// This Gson, with its date pattern, goes to TagsResponseListener together with this
		// fragment.
		final Gson gson = gsonBuilder.create();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, TAGS_URL,
				null, new TagsResponseListener(this, gson),
				new TagsErrorListener(this));
		NewsApplication.getInstance().addToRequestQueue(request, "jobj_req");
	}

	public void showTagList() {
		// Binds a fresh adapter over the current tags and tagStates, hides the progress dialog,
		// and shows a toast when tags is empty.
		if(tags != null) {
			adapter = new TagsAdapter(getActivity(), tags, tagStates);
			tagList.setHasFixedSize(true);
			tagList.setAdapter(adapter);
			utilities.hideProgressDialog();
			if(tags.size() == 0) {
				utilities.showToast("Data Not Available");
			}
		}
	}

	private void loadTagStates() {
		// Overwrites every entry from preferences; a tag that was never saved reads as false, so
		// it starts unchecked.
		if(tags != null) {
			int size = tags.size();
			for(int index = 0; index < size; index++) {
				String tag = tags.get(index).getTags();
				if(isTagSelected(tag)) {
					tagStates.put(tag, true);
				} else {
					tagStates.put(tag, false);
				}
			}
		}
	}

	public boolean isTagSelected(String tag) {
		// Reads the flag saveTagPreference wrote under the tag text, defaulting to false.
		return PreferenceManager.getDefaultSharedPreferences(getActivity())
				.getBoolean(tag, false);
	}

}
