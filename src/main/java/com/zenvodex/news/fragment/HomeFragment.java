/*
 * Shows a paged, pull-to-refresh list of articles for the category chosen in the host BaseAct. The
 * first list and the parent category id come from the fragment arguments. initViews binds them to
 * a TopNewsAdapter wrapped in fade-in and scale-in adapters and registers this fragment for
 * load-more and item taps. When the end of the list is reached, onLoadMore asks the activity for
 * the next page, and onArticlesLoaded appends any returned batch to the field list. The header
 * text is built from BaseAct's static category tables in onAttach, onResume and restoreState.
 */
package com.zenvodex.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvodex.news.BaseAct;
import com.zenvodex.news.R;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;

import unnamed.TopNewsAdapter;
import unnamed.LoadMoreListener;
import unnamed.HomeRefreshListener;
import unnamed.ItemClickListener;
import unnamed.ArticlesCallback;
import unnamed.FadeInAdapter;
import unnamed.ScaleInAdapter;

public class HomeFragment extends Fragment implements LoadMoreListener,
		ItemClickListener {

	RecyclerView recyclerView;
	ArticlesCallback callback;
	Context context;
	LinearLayoutManager layoutManager;
	TopNewsAdapter adapter;
	public BaseAct activity;
	Utilities utilities;

	public SwipeRefreshLayout swipeRefresh;

	/**
	 * Replaced by the argument list in onCreateView when arguments exist; onArticlesLoaded appends
	 * into whichever list this field holds.
	 */
	ArrayList<ArticleCls> articles = new ArrayList<ArticleCls>();

	int parentCatId = 0, pageNumber = 0;

	String categoryName = "", subCategoryName = "", title = "";

	public static String TAG = "HomeFragment";

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (getArguments() != null) {
			articles = getArguments().getParcelableArrayList("ARTICLES_LIST");
			parentCatId = getArguments().getInt("PARENT_CAT_ID");
		}
		activity = (BaseAct) getActivity();
		utilities = new Utilities(activity);
		return inflater.inflate(R.layout.home_fragment, container, false);
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		activity = (BaseAct) getActivity();

		// Set header for activity
		if(activity.parentIndex == -1) activity.parentIndex = 0;
		
		// The check above resets a parentIndex of -1 to 0, so this lookup uses the first category;
		// it sits outside the try, so a bad index throws from onAttach.
		categoryName = BaseAct.categories.get(activity.parentIndex).getStrCategoryName();

		try {
			if (((BaseAct) getActivity()).childIndex != -1){
				subCategoryName = BaseAct.subCategoriesMap.get(BaseAct.categories.get(activity.parentIndex).getStrCategoryName()).get(activity.childIndex).getStrCategoryName();
			}
			else subCategoryName = "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With a subcategory the header reads, for example, "World > Europe"; when subCategoryName
		// is "", it reads just "World".
		if (!subCategoryName.equalsIgnoreCase(""))
			activity.headerText.setText(categoryName + " > " + subCategoryName);
		else
			activity.headerText.setText(categoryName);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!subCategoryName.equalsIgnoreCase(""))
			((BaseAct) getActivity()).headerText.setText(categoryName
					+ " > " + subCategoryName);
		else
			((BaseAct) getActivity()).headerText.setText(categoryName);
	}

	/**
	 * Takes articles and the category id from a saved bundle, then rebuilds the adapter chain and
	 * header only if initViews has already made an adapter; with a null bundle the current list is
	 * reused.
	 */
	public void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			articles = savedInstanceState.getParcelableArrayList("ARTICLES_LIST");
			parentCatId = savedInstanceState.getInt("PARENT_CAT_ID");
		}
		if (adapter != null) {
			// context was set in initViews, which has always run when adapter is non-null.
			adapter = new TopNewsAdapter(context, articles);
			FadeInAdapter fadeAdapter = new FadeInAdapter(adapter);
			ScaleInAdapter scaleAdapter = new ScaleInAdapter(fadeAdapter);
			adapter.setDataLoadListener(this);
			adapter.setTopNewsListener(this);
			recyclerView.setAdapter(scaleAdapter);
			
			categoryName = BaseAct.categories.get(((BaseAct)getActivity()).parentIndex).getStrCategoryName();

			try {
				if (activity.childIndex != -1){
					subCategoryName = BaseAct.subCategoriesMap.get(BaseAct.categories.get(activity.parentIndex).getStrCategoryName()).get(activity.childIndex).getStrCategoryName();
				}
				else subCategoryName = "";
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!subCategoryName.equalsIgnoreCase(""))
				((BaseAct) getActivity()).headerText.setText(categoryName + " > " + subCategoryName);
			else
				((BaseAct) getActivity()).headerText.setText(categoryName);
		}
	}

	/**
	 * Must be set before any item is tapped, since onItemClick calls it without a null check.
	 */
	public void setCallback(ArticlesCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		activity = (BaseAct) getActivity();
		initViews(view);
	}

	public void initViews(View view) {
		context = getActivity();
		swipeRefresh = view
				.findViewById(R.id.xswipeContainer);
		// The pull gesture triggers HomeRefreshListener, and the spinner stays visible until
		// stopRefreshing is called.
		swipeRefresh.setColorSchemeResources(R.color.header_blue);
		swipeRefresh.setEnabled(true);
		swipeRefresh.setOnRefreshListener(new HomeRefreshListener(this));
		recyclerView = view
				.findViewById(R.id.xrecyclerwCatNews);

		layoutManager = new LinearLayoutManager(context,
				LinearLayoutManager.VERTICAL, false);

		adapter = new TopNewsAdapter(context, articles);

		recyclerView.setLayoutManager(layoutManager);
		FadeInAdapter fadeAdapter = new FadeInAdapter(adapter);
		ScaleInAdapter scaleAdapter = new ScaleInAdapter(fadeAdapter);
		// Only the outer wrapper goes to the RecyclerView, while the listeners below are set on
		// the inner TopNewsAdapter.
		recyclerView.setAdapter(scaleAdapter);


		adapter.setDataLoadListener(this);
		adapter.setTopNewsListener(this);
	}

	public void stopRefreshing() {
		swipeRefresh.setRefreshing(false);
	}

	@Override
	public void onItemClick(int position) {
		callback.onArticlesLoaded(position, articles);
	}

	@Override
	public void onLoadMore() {
		// Paging starts only with more than 5 articles; 5 or fewer just hide the indicator. With
		// pageNo 3 and pageCount 3 no request goes out and the indicator is hidden.
		if (articles.size() > 5) {
			// pageNo, keepArticleList and isLoading are all updated on the activity before
			// loadDataForRequest(2) runs, so that call sees the new values.
			if (activity.pageNo < activity.pageCount) {
				((BaseAct) getActivity()).pageNo++;
				((BaseAct) getActivity()).keepArticleList = true;
				((BaseAct) getActivity()).isLoading = true;
				((BaseAct) getActivity()).loadDataForRequest(2);
			} else
				adapter.hideLoadingIndicator();
		} else
			adapter.hideLoadingIndicator();
	}

	public void onArticlesLoaded(ArrayList<ArticleCls> articles) {
		try {
			// An empty batch skips the append, but the loading flag is still cleared and the
			// indicator hidden.
			if (articles.size() > 0) {
				this.articles.addAll(articles);
				adapter.notifyDataSetChanged();
			}
			((BaseAct) getActivity()).isLoading = false;
			adapter.hideLoadingIndicator();
		} catch (Exception e) {
			// A failure before isLoading is cleared leaves it set, because the exception is only
			// printed.
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Track screen
		AnalyticsHelper.getInstance(getActivity()).TrackScreen("News Listings Screen");
	}

}
