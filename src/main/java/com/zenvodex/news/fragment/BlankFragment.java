/*
 * Fragment whose view is only the fragment_blank layout.
 */
package com.zenvodex.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvodex.news.R;

/**
 * Empty placeholder shown in BaseAct until the first article list arrives.
 */
public class BlankFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		return inflater.inflate(R.layout.fragment_blank, container, false);
	}
}
