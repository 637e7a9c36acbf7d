/*
 * Lists the articles saved in the favourites database. initViews runs from onViewCreated: it loads
 * every saved article from the host BaseAct's database, shows a toast when there are none, and
 * binds a vertical list adapter that reports taps back to this fragment. A tap packs the whole
 * list and the tapped position into arguments for a DetailsFragment. That fragment then replaces
 * this one in the activity's container with a back stack entry, so Back returns here and rebuilds
 * the view.
 */
package com.zenvodex.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvodex.news.BaseAct;
import com.zenvodex.news.R;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.helper.DatabaseHelper_Favourites;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;

import unnamed.NewsListAdapter;
import unnamed.NewsListItemCallback;

public class FavouritesFragment extends Fragment implements NewsListItemCallback {

	RecyclerView recyclerView;
	LinearLayoutManager layoutManager;
	NewsListAdapter adapter;

	DatabaseHelper_Favourites favouritesHelper;
	Utilities utilities;

	ArrayList<ArticleCls> articles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_favourites, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	@Override
	public void onResume() {
		super.onResume();
		((BaseAct) getActivity()).headerText.setText(getString(R.string.favourites));
	}

	public void initViews(View view) {

		utilities = new Utilities(getActivity());

		((BaseAct) getActivity()).headerText.setText(getString(R.string.favourites));
		favouritesHelper = ((BaseAct) getActivity()).favouritesDb;

		recyclerView = view.findViewById(R.id.xrecyclerwNewsFav);

		// Read again each time the view is built, so changes made while this screen was away show
		// up when it is recreated.
		articles = favouritesHelper.getAllNews();
		if(articles.size() == 0) utilities.showToast("No News in Favourites");
		
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		layoutManager = new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false);

		// A new adapter is built on every call and replaces any earlier one.
		adapter = new NewsListAdapter(getActivity(), articles);
		adapter.setOnItemClickListener(this);

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

	}

	@Override
	public void onItemClick(View view, int position) {

		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("ARTICLES_LIST", articles);
		// Both keys get the same position; DetailsFragment opens on page PAGER_INDEX, so tapping
		// the third row opens page 2.
		bundle.putInt("CAT_ID", position);
		bundle.putInt("PAGER_INDEX", position);
		DetailsFragment fragDetails = new DetailsFragment();
		fragDetails.setArguments(bundle);

		getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.xframelayFragmentParent, fragDetails)
				.addToBackStack(null).commit();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Track screen
		AnalyticsHelper.getInstance(getActivity()).TrackScreen("Favourites Screen");
	}

}
