/*
 * Shows a swipeable pager of article details. onCreateView copies the article list, category id
 * and starting page from the fragment arguments. onViewCreated wraps them in a pager adapter that
 * also gets the favourites database from the host BaseAct, sets the flip transition and moves to
 * the starting page. showPage repeats that setup with a fresh adapter for another page, and the
 * category and subcategory names are looked up in BaseAct's static tables using the activity's
 * current indexes.
 */
package com.zenvodex.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvodex.news.BaseAct;
import com.zenvodex.news.R;
import com.zenvodex.news.adapter.NewsDetailsPagerAdpater;
import com.zenvodex.news.view.JazzyViewPager;
import com.zenvodex.news.view.JazzyViewPager.TransitionEffect;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.helper.DatabaseHelper_Favourites;
import com.brabelor.newslib.template.ArticleCls;

import java.util.ArrayList;

public class DetailsFragment extends Fragment {

	JazzyViewPager pager;
	NewsDetailsPagerAdpater pagerAdapter;
	private DatabaseHelper_Favourites favouritesHelper;
	ArrayList<ArticleCls> articles;
	int categoryId, pagerIndex = 0;
	String categoryName = "", subCategoryName = "";
	BaseAct activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without arguments, articles stays null and both ints keep 0, so the pager starts on the
		// first page.
		if (getArguments() != null) {
			articles = getArguments().getParcelableArrayList("ARTICLES_LIST");
			categoryId = getArguments().getInt("CAT_ID");
			pagerIndex = getArguments().getInt("PAGER_INDEX");
		}
		return inflater.inflate(R.layout.fragment_details, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		activity = (BaseAct) getActivity();
		favouritesHelper = ((BaseAct) getActivity()).favouritesDb;
		pager = view
				.findViewById(R.id.xviewPagerNewsDetails);
		pagerAdapter = new NewsDetailsPagerAdpater(getActivity(), articles, favouritesHelper,
				getActivity(), categoryId, this, pager);
		pager.setTransitionEffect(TransitionEffect.FlipHorizontal);
		pager.setAdapter(pagerAdapter);
		pager.setPageMargin(30);
		pager.setOffscreenPageLimit(0);
		pager.setCurrentItem(pagerIndex);

		// Any lookup failure, such as an index outside a list or a missing map key, is only
		// printed and leaves both names at their earlier values, which are "" on first use.
		try {
			categoryName = BaseAct.categories.get(((BaseAct)getActivity()).parentIndex).getStrCategoryName();

			// A childIndex of -1 means no subcategory is selected.
			if (activity.childIndex != -1){
				subCategoryName = BaseAct.subCategoriesMap.get(BaseAct.categories.get(activity.parentIndex).getStrCategoryName()).get(activity.childIndex).getStrCategoryName();
			}
			else subCategoryName = "";
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showPage(int pageNo) {
		// Relies on onViewCreated having set pager, articles and favouritesHelper; only the
		// adapter is replaced, and the pager view itself is kept.
		pagerAdapter = new NewsDetailsPagerAdpater(getActivity(), articles, favouritesHelper,
				getActivity(), categoryId, this, pager);
		pager.setTransitionEffect(TransitionEffect.FlipHorizontal);
		pager.setAdapter(pagerAdapter);
		pager.setPageMargin(30);
		pager.setOffscreenPageLimit(0);
		pager.setCurrentItem(pageNo);

	}

	@Override
	public void onStart() {
		super.onStart();

		// Track screen
		AnalyticsHelper.getInstance(getActivity()).TrackScreen("News Details Screen");
	}

}
