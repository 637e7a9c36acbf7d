/*
 * Builds the do-not-disturb dialog from saved preferences and hands every change to two listeners.
 * The spinners start at the saved hours (23 and 7 when none are saved). The checkbox starts at the
 * saved on/off state, which is on by default, and both spinners are enabled only while it is
 * checked. DndToggleListener reacts to the checkbox, and DndSaveClickListener writes the values
 * when Save is pressed.
 */
package com.zenvodex.news.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.zenvodex.news.R;
import com.brabelor.newslib.utilities.Utilities;

import unnamed.NewsConstants;
import unnamed.DndSaveClickListener;
import unnamed.DndToggleListener;

/**
 * Do-not-disturb settings: a checkbox and the start and end hours. The spinners list the hours 0
 * to 23 in order, so the index DndSaveClickListener saves is the hour GCMIntentService compares.
 */
public class ManageNotificationsDialogFragment extends DialogFragment {

	public Utilities helper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// helper is public and is created here, so it exists only after onCreateView has run.
		helper = new Utilities(getActivity());
		View view = inflater.inflate(R.layout.dialog_manage_notifications, container, false);
		CheckBox enabledBox = view.findViewById(R.id.xchkbxDnd);
		Spinner startSpinner = view.findViewById(R.id.xspnrStart);
		Spinner endSpinner = view.findViewById(R.id.xspnrEnd);
		Button saveButton = view.findViewById(R.id.xbtnSave);

		String[] hours = new String[24];
		for (int hour = 0; hour < 24; hour++) {
			// "%02d" pads to two digits, so hour 7 shows as "07" and the array index equals the
			// hour.
			hours[hour] = String.format("%02d", hour);
		}
		startSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.time_spinner_item, R.id.text1, hours));
		endSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.time_spinner_item, R.id.text1, hours));
		// The saved value is used directly as a spinner index, so it must lie between 0 and 23.
		startSpinner.setSelection(helper.getFromPreferences(NewsConstants.MANAGE_DND_START_PREF, 23));
		endSpinner.setSelection(helper.getFromPreferences(NewsConstants.MANAGE_DND_END_PREF, 7));

		boolean enabled = helper.getFromPreferences(NewsConstants.MANAGE_DND_PREF, true);
		enabledBox.setChecked(enabled);
		// The spinners follow the saved state at first; after that, DndToggleListener is the one
		// that receives checkbox changes.
		startSpinner.setEnabled(enabled);
		endSpinner.setEnabled(enabled);
		enabledBox.setOnCheckedChangeListener(new DndToggleListener(this, startSpinner, endSpinner));
		saveButton.setOnClickListener(new DndSaveClickListener(this, enabledBox, startSpinner, endSpinner));
		return view;
	}
}
