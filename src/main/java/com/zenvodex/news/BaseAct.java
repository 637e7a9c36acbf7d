/*
 * Hosts the news screen: it sets up the toolbar, drawer and banner ad, starts the domain task, and
 * swaps fragments into one frame as data arrives. When categories arrive,
 * OnParsingCategoryCompleted adds Favourites, Settings and About Us entries, splits top-level
 * entries from their children into the static categories list and subCategoriesMap, picks "News",
 * and requests its articles and page count. Drawer callbacks set categoryId, the parent and child
 * indexes and pageNo before calling loadDataForRequest. The parser reports back through the
 * OnParsing callbacks, which read those fields to fill the home, gallery or details fragment.
 * Notification extras read in onCreate are acted on in the next articles callback.
 */
package com.zenvodex.news;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.google.analytics.tracking.android.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.zenvodex.news.fragment.AboutUsFragment;
import com.zenvodex.news.fragment.BlankFragment;
import com.zenvodex.news.fragment.DetailsFragment;
import com.zenvodex.news.fragment.FavouritesFragment;
import com.zenvodex.news.fragment.HomeFragment;
import com.zenvodex.news.fragment.NavigationDrawerFragment;
import com.zenvodex.news.fragment.PhotoGalleryFragment;
import com.zenvodex.news.fragment.SettingsFragment;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.Parser.ParserData;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.helper.DatabaseHelper_Favourites;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;
import com.brabelor.newslib.template.PayloadTemplate;
import com.brabelor.newslib.utilities.Utilities;
import com.brabelor.newslib.volley.VolleyParser;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AdViewListener;
import unnamed.AdLoadRunnable;
import unnamed.ArticleCompletionListener;
import unnamed.NewsConstants;
import unnamed.ArticlesCallback;
import unnamed.CategoryClickCallback;
import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;
import unnamed.ItemPositionCallback;
import unnamed.RandomItemTask;
import unnamed.InterstitialTimerTask;

public class BaseAct extends AppCompatActivity implements NewsParsingProcess, ItemPositionCallback, CategoryClickCallback, ArticlesCallback {

	/**
	 * Static, so each onCreate overwrites it with the toolbar of the newest instance.
	 */
	public static Toolbar toolbar;
	/**
	 * Static flag: onResume sets it true and onPause sets it false; it starts as true.
	 */
	public static boolean resumed = true;
	private NavigationDrawerFragment drawerFragment;
	/**
	 * Top-level entries (parent id 0), in allCategories order; rebuilt by
	 * OnParsingCategoryCompleted and also placed in the intent as PARENT_LIST by setupDrawer.
	 */
	public static ArrayList<CategoryCls> categories = new ArrayList<>();
	/**
	 * Keyed by top-level category name, each value holding that entry's children; two top-level
	 * entries with the same name share one key, and the later one wins.
	 */
	public static HashMap<String, ArrayList<CategoryCls>> subCategoriesMap = new HashMap<>();
	AlertDialog.Builder exitDialogBuilder;
	public TextView headerText;
	VolleyParser parser;
	/**
	 * Id whose articles and page count loadDataForRequest requests; drawer selections and the
	 * "News" default set it.
	 */
	public int categoryId;
	public int pageNo = 1;
	/**
	 * Set only by onChildSelected; group selections leave it as it was.
	 */
	public int childCategoryId = 0;
	public int parentCategoryId = 0;
	/**
	 * Positions in categories and in the parent's sub list; -1 for childIndex means no child is
	 * selected, and onArticlesLoaded then shows only the parent name.
	 */
	public int childIndex = -1;
	public int parentIndex = -1;

	ParserData dataMode;

	public boolean keepArticleList = false; // When set, loaded articles are handed to the current HomeFragment instead of replacing the list.
	public boolean interstitialShown = false;
	public boolean isLoading = false;

	ArrayList<CategoryCls> allCategories = new ArrayList<>();
	/**
	 * List last handed to HomeFragment when results replace the view; it is cleared and refilled
	 * in place rather than swapped for a new list.
	 */
	ArrayList<ArticleCls> articles = new ArrayList<>();

	public Utilities utilities;
	Context context;
	public DatabaseHelper_Favourites favouritesDb;

	public String extraText = null;
	public String domainName = null; // The active domain name RandomItemTask picked.
	/**
	 * The notification extras below are set only in onCreate and consumed in
	 * OnParsingArticlesCompleted.
	 */
	private String notificationMessage = null;
	String deepLinkPayload = null, sharingType = null, notificationId = null;
	public InterstitialAd interstitialAd;

	/**
	 * Opens the details screen for the given articles on behalf of the given activity.
	 */
	public static void openArticleDetails(BaseAct act, int itemPosition, ArrayList articles) {
		// showDetailsFragment ignores itemPosition, so the details screen opens at pager index 0.
		act.showDetailsFragment(itemPosition, articles);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);

		// Kept as a field because the parsers and the exit dialog are built from it later.
		context = this;

		favouritesDb = new DatabaseHelper_Favourites(context);
		utilities = new Utilities(context);

		toolbar = findViewById(R.id.xtoolbar);
		setSupportActionBar(toolbar);

		// Any exception from the drawer set-up is ignored, so the ads, the blank fragment and the
		// domain task still start.
		try {
			setupDrawer();
		} catch (Exception e) {
		}
		loadAds();
		scheduleInterstitial();

		try {
			// BlankFragment fills the frame until the first articles callback replaces it.
			getSupportFragmentManager().beginTransaction().replace(R.id.xframelayFragmentParent, new BlankFragment()).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs before the extras are read; the extras are only stored here and acted on when
		// articles arrive.
		loadDomainConfig();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			notificationMessage = extras.getString("NOTIFICATION_MESSAGE");
			deepLinkPayload = extras.getString("NOTIFICATION_DEEPLINKING_PAYLOAD");
			sharingType = extras.getString("SharingType");
			notificationId = extras.getString("NOTIFICATION_ID"); 
		}
	}

	protected void shareArticle(String strMessage) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
		// The shared text is the message, a full stop and a newline, then a line naming the app
		// and the bitly_link string.
		shareIntent.putExtra(Intent.EXTRA_TEXT, strMessage + ".\n" + "Read this news article on '" + getResources().getString(R.string.app_name) + "' app on Google Play Store-\n " + getString(R.string.bitly_link) + " ");
		shareIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_name));
		shareIntent.setType("text/plain");
		startActivity(Intent.createChooser(shareIntent, "Share via..."));
	}

	/**
	 * Registers a receiver for the share action, then parses the stored deep-link JSON into a
	 * PayloadTemplate, reading dates as M/d/yy hh:mm a. It then asks a new parser for that article
	 * by category id and applink id, and ArticleCompletionListener receives the result. Only JSON
	 * syntax errors are caught. Its caller enters only when the payload is non-null, non-empty and
	 * not the text "null".
	 */
	private void openDeepLinkArticle() {

		try {
			IntentFilter intentFilterActivity = new IntentFilter();
			NotificationReceiverActivity receiverActivity = new NotificationReceiverActivity();
			intentFilterActivity.addAction("android.intent.action.SMART_PHOTOGRAPHY_SHARE_ACTION");
			registerReceiver(receiverActivity, intentFilterActivity);
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.setDateFormat("M/d/yy hh:mm a");
			Gson gson = gsonBuilder.create();
			PayloadTemplate payloadData = gson.fromJson(deepLinkPayload, PayloadTemplate.class);
			VolleyParser articleParser = new VolleyParser(this, null);
			articleParser.parseArticle("http://news-service.example:82/api/News/v1.2/getArticle?CategoryId=" + payloadData.getCategoryId() + "&ArticleId=" + payloadData.getApplinkId(), payloadData.getCategoryId(), payloadData.getApplinkId(), new ArticleCompletionListener(this));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	private void showDetailsFragment(int itemPosition, ArrayList<ArticleCls> articles) {

		// Clears the toolbar header; the details screen opens with category id 0, pager index 0
		// and an empty header.
		headerText.setText("");

		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("ARTICLES_LIST", articles);
		bundle.putInt("CAT_ID", 0);
		bundle.putInt("PAGER_INDEX", 0);
		bundle.putString("HEADER_TEXT", "");

		DetailsFragment detailsFragment = new DetailsFragment();
		detailsFragment.setArguments(bundle);

		try {
			// Added to the back stack, so back pops to the previous fragment instead of showing
			// the exit dialog.
			getSupportFragmentManager().beginTransaction().replace(R.id.xframelayFragmentParent, detailsFragment).addToBackStack(null).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the domain task with the configured domain url, on the thread pool where available.
	 */
	public void loadDomainConfig() {

		// executeOnExecutor exists only from API 11. There the task goes to the shared thread pool
		// instead of the default serial executor, and older versions fall back to execute.
		RandomItemTask task = new RandomItemTask(this);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getResources().getString(R.string.str_winds_domain_url));
		else
			task.execute(getResources().getString(R.string.str_winds_domain_url));

	}

	/**
	 * Method to load the banner advertisement
	 */
	public void loadAds() {

		AdView adView = findViewById(R.id.xadViewBase);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// AdViewListener gets both the activity and the view it listens to.
		adView.setAdListener(new AdViewListener(this, adView));

	}

	public void scheduleInterstitial() {
		
		Handler handler = new Handler();
		// The Handler is created on the main thread from onCreate, so InterstitialTimerTask runs
		// there once, 90000 ms (90 seconds) later.
		handler.postDelayed(new InterstitialTimerTask(this), 90000);
		
	}

	public void loadInterstitial() {
		// Posting to the UI thread lets callers on other threads, such as the timer, start the ad
		// load.
		runOnUiThread(new AdLoadRunnable(this));
	}

	/**
	 * Each branch makes a new parser bound to this activity and picks ONLINE or OFFLINE from the
	 * current connectivity. Results come back through the OnParsing callbacks. Only code 1 shows
	 * the progress dialog; callers of 2 and 3 show it themselves, and any other code does nothing.
	 */
	@SuppressWarnings({"unchecked" })
	/**
	 * Method used to parse data from Volley
	 * 
	 * @param request
	 *            1 for categories, 2 for articles, 3 for the category page count
	 */
	public void loadDataForRequest(int request) {

		switch (request) {
			case 1:

				utilities.showProgressDialog();
				parser = new VolleyParser(context, this);

				if (utilities.isOnline())
					dataMode = ParserData.ONLINE;
				else
					dataMode = ParserData.OFFLINE;

				parser.parseCategory(NewsConstants.getCategoriesUrl(), NewsConstants.APPLICATION_ID, dataMode);

				break;

			case 2:

				parser = new VolleyParser(context, this);

				if (utilities.isOnline())
					dataMode = ParserData.ONLINE;
				else
					dataMode = ParserData.OFFLINE;

				// For categoryId 12 and pageNo 1 the url ends in 12&pageno=1&responsecount=10, so
				// pages hold ten articles. The 1 passed here returns as index in
				// OnParsingArticlesCompleted and selects the home branch.
				parser.parseArticlesWithCount(NewsConstants.getCategoryPageUrl() + categoryId + "&pageno=" + pageNo + "&responsecount=10", categoryId, 1,
						NewsData.ARTICLES, dataMode); // Index 1 used for pager index
				break;

			case 3:

				parser = new VolleyParser(context, this);

				if (utilities.isOnline())
					dataMode = ParserData.ONLINE;
				else
					dataMode = ParserData.OFFLINE;

				// The page-count url ends in the category id; the result lands in
				// OnParsingPageCountCompleted.
				parser.parseCategoryPageCount(NewsConstants.getCategoryPageCountUrl() + categoryId, categoryId, dataMode);
				break;

			default:

				break;
		}

	}

	/**
	 * Method used to set-up the Navigation drawer
	 */
	public void setupDrawer() {

		// Stores the current static list, which can still be empty on first launch;
		// OnParsingCategoryCompleted calls setupAdapter again once categories are parsed.
		getIntent().putParcelableArrayListExtra("PARENT_LIST", categories);
		drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		drawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
		// This activity receives the drawer's group and child selection callbacks.
		drawerFragment.setListener(this);
		drawerFragment.setupAdapter(this);
		headerText = findViewById(R.id.xtxtvwHeaderText);
	}

	/**
	 * Callback fired when category parsing is completed.
	 */
	@Override
	public void OnParsingCategoryCompleted(ArrayList<CategoryCls> parsedCategories) {

		// A null list and an empty list are handled the same way: toasts, plus the progress dialog
		// from request 1 is closed.
		if (parsedCategories != null) {
			if (parsedCategories.size() > 0) {
				/*
				 * Collecting all categories and adding the fixed entries at the end
				 */
				allCategories.addAll(parsedCategories);

				// The fixed entries get parent id 0, so the loop below makes them top-level;
				// onGroupExpansionChanged later matches them by these same resource names.
				CategoryCls favourites = new CategoryCls();
				favourites.setiParentId(0);
				favourites.setStrCategoryName(getResources().getString(R.string.favourites));
				allCategories.add(favourites);

				CategoryCls settings = new CategoryCls();
				settings.setiParentId(0);
				settings.setStrCategoryName(getResources().getString(R.string.settings));
				allCategories.add(settings);

				CategoryCls aboutUs = new CategoryCls();
				aboutUs.setiParentId(0);
				aboutUs.setStrCategoryName(getResources().getString(R.string.about_us));
				allCategories.add(aboutUs);

				// Suppose the parsed entries are News (id 5, parent 0), Sports (id 7, parent 0)
				// and Cricket (id 9, parent 7). With the fixed entries, categories becomes News,
				// Sports, Favourites, Settings, About Us. subCategoriesMap then maps Sports to
				// [Cricket] and every other name to an empty list.
				int catSize = allCategories.size();

				categories.clear();
				for (int i = 0; i < catSize; i++) {

					if (allCategories.get(i).getiParentId() == 0) {
						categories.add(allCategories.get(i));
						subCategoriesMap.put(allCategories.get(i).getStrCategoryName(), getSubCategories(i));
					}
				}

				Log.i("After category parsing Hash Map Size : " + subCategoriesMap.size());
				drawerFragment.setupAdapter(this);
				// Categories header and Sub-categories loaded so far

				// Select the "News" category as the initial one
				for (int j = 0; j < categories.size(); j++) {
					if (categories.get(j).getStrCategoryName().equalsIgnoreCase("News")) {
						categoryId = categories.get(j).getiCategoryId();
						parentCategoryId = categories.get(j).getiCategoryId();
						parentIndex = j;
						childIndex = -1;
						break;
					}
				}

				pageNo = 1;

				// Both requests use the categoryId and pageNo just set; the dialog shown by
				// request 1 stays up until the articles arrive.
				loadDataForRequest(2);
				loadDataForRequest(3);

			}

			else {

				// When offline, the network toast comes before the generic one.
				if (utilities.isOnline()) {

					utilities.showToast("Unable to load data");
					utilities.hideProgressDialog();
				} else {
					utilities.showNetworkErrorToast();
					utilities.showToast("Unable to load data");
					utilities.hideProgressDialog();
				}
			}
		} else {

			if (utilities.isOnline()) {

				utilities.showToast("Unable to load data");
				utilities.hideProgressDialog();
			} else {
				utilities.showNetworkErrorToast();
				utilities.showToast("Unable to load data");
				utilities.hideProgressDialog();
			}
		}

	}

	/**
	 * Callback fired when articles parsing is completed.
	 */
	@Override
	public void OnParsingArticlesCompleted(ArrayList<?> parsedObj, int index, int catId, NewsData newsData) {

		// The dialog is closed first, whatever the outcome. The unchecked cast does not inspect
		// elements, and a null list skips both branches and only shows the error toasts.
		utilities.hideProgressDialog();
		@SuppressWarnings("unchecked")
		ArrayList<ArticleCls> articles = (ArrayList<ArticleCls>) parsedObj;

		if (parsedObj != null) {
			Log.i("After parsing the News Category : " + parsedObj.size());

			Fragment mainFragment = getSupportFragmentManager().findFragmentById(R.id.xframelayFragmentParent);

			// Index 1981 sends a copy of the results to a new PhotoGalleryFragment. Any other
			// index, including the 1 from loadDataForRequest(2), goes to the home fragment.
			if (index == 1981) {

				/*
				 * The fragment gets its own copy of the article list.
				 */
				ArrayList<ArticleCls> newlyCreatedArticleList = new ArrayList<>();
				newlyCreatedArticleList.addAll(articles);

				PhotoGalleryFragment photoGalleryFragment = new PhotoGalleryFragment();
				Bundle photoArgs = new Bundle();
				photoArgs.putParcelableArrayList("ARTICLES_LIST", newlyCreatedArticleList);
				photoArgs.putInt("PARENT_CAT_ID", parentCategoryId);
				photoArgs.putInt("CHILD_CAT_ID", childCategoryId);
				photoGalleryFragment.setArguments(photoArgs);

				try {
					getSupportFragmentManager().beginTransaction().replace(R.id.xframelayFragmentParent, photoGalleryFragment).commit();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			else {

				HomeFragment homeFragment;

				// Reuses the HomeFragment already in the frame, so appended pages reach the
				// visible list; otherwise it makes a new one.
				if (mainFragment instanceof HomeFragment) {

					homeFragment = (HomeFragment) mainFragment;
					homeFragment.setCallback(this);

				} else {
					homeFragment = new HomeFragment();
					homeFragment.setCallback(this);
				}

				if (articles.size() > 0) {

					// Replacing: this.articles is refilled and passed through restoreState with
					// the parent and child ids, and the fragment is committed into the frame even
					// if it is already there.
					if (!keepArticleList) {

						if (this.articles != null && this.articles.size() > 0) {
							this.articles.clear(); // This will clear all the previous items from the list
						}

						this.articles.addAll(articles);

						Bundle homeBundle = new Bundle();
						homeBundle.putParcelableArrayList("ARTICLES_LIST", this.articles);
						homeBundle.putInt("PARENT_CAT_ID", parentCategoryId);
						homeBundle.putInt("CHILD_CAT_ID", childCategoryId);
						homeFragment.setCallback(this);
						homeFragment.restoreState(homeBundle);

						try {
							getSupportFragmentManager().beginTransaction().replace(R.id.xframelayFragmentParent, homeFragment).commit();
						} catch (Exception e) {
							e.printStackTrace();
						}

						// stopRefreshing is skipped while the fragment's swipeRefresh is null.
						if (homeFragment.swipeRefresh != null) {
							homeFragment.stopRefreshing();
						}

					} else {
						// Appending: the page goes straight to the fragment and this.articles is
						// left unchanged.
						homeFragment.onArticlesLoaded(articles);
					}

				}

				else {

					// An empty page still reaches onArticlesLoaded after the toasts.
					if (utilities.isOnline()) {

						utilities.showToast("Unable to load data");
						utilities.hideProgressDialog();
						homeFragment.onArticlesLoaded(articles);
					} else {
						utilities.showNetworkErrorToast();
						utilities.showToast("Unable to load data");
						utilities.hideProgressDialog();
						homeFragment.onArticlesLoaded(articles);
					}
				}

			}

		} else {

			if (utilities.isOnline()) {

				utilities.showToast("Unable to load data");
				utilities.hideProgressDialog();

			} else {
				utilities.showNetworkErrorToast();
				utilities.showToast("Unable to load data");
				utilities.hideProgressDialog();
			}
		}

		// Checked on every articles callback while a message is stored. With no usable payload
		// (null, empty or the text "null"), the message is only shared, and only when sharingType
		// is Share in any case. With a real payload, it is shared when sharingType is Share and
		// opened through openDeepLinkArticle otherwise.
		if (notificationMessage != null) {

			if (!notificationMessage.equalsIgnoreCase("")) {

				if (deepLinkPayload == null || deepLinkPayload.equalsIgnoreCase("null") || deepLinkPayload.equalsIgnoreCase("")) {
					// Open the share dialog
					if (notificationMessage != null) {
						if (sharingType != null) {
							if (sharingType.equalsIgnoreCase("Share")) {
								shareArticle(notificationMessage);
								notificationMessage = null;
								deepLinkPayload = null;
							}
						}
					}
				} else {
					if (!deepLinkPayload.equalsIgnoreCase("")) {

						if (sharingType != null) {
							if (sharingType.equalsIgnoreCase("Share")) {
								shareArticle(notificationMessage);
								notificationMessage = null;
								deepLinkPayload = null;
							} else {

								openDeepLinkArticle();
							}
						} else {

							openDeepLinkArticle();
						}
					}
				}
			}
			// Cleared even when nothing was done, so later loads skip this block; deepLinkPayload
			// is cleared only in the share branches.
			notificationMessage = null;
		}
	}

	/**
	 * This callback is fired when page count parsing is completed.
	 */
	@Override
	public void OnParsingPageCountCompleted(ArrayList<PageCountCls> pageCount) {

		// Requires a non-empty list; only the first entry is read.
		this.pageCount = pageCount.get(0).getiPageCount();
	}

	/**
	 * Stays 0 until the first page-count result arrives.
	 */
	public int pageCount = 0;

	/**
	 * Here we are overriding the onBackPressed listener in order to display the exit dialog.
	 */
	@Override
	public void onBackPressed() {

		// Order of checks: an open drawer closes and consumes the press; on HomeFragment the exit
		// dialog shows; otherwise a back-stack entry pops, and with none left the dialog shows.
		Fragment mainFragment = getSupportFragmentManager().findFragmentById(R.id.xframelayFragmentParent);

		// Closing the drawer consumes the press.
		if (drawerFragment.isDrawerOpen()) {
			drawerFragment.closeDrawer();
			return;
		}

		if (mainFragment instanceof HomeFragment) {

			// A new builder with new listeners is made on each press.
			buildExitDialog();
			exitDialogBuilder.show();
		} else {

			if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
				getSupportFragmentManager().popBackStack();
			} else {
				buildExitDialog();
				exitDialogBuilder.show();
			}
		}

	}

	/**
	 * This method builds the exit confirmation dialog.
	 */
	@SuppressLint("InlinedApi")
	private void buildExitDialog() {

		String appTitle = getResources().getString(R.string.app_name);

		// The wrapper gives the dialog the Holo dialog theme whatever theme the activity uses;
		// InlinedApi is suppressed for that constant.
		ContextThemeWrapper wrapper = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Dialog);

		exitDialogBuilder = new AlertDialog.Builder(wrapper);

		exitDialogBuilder.setTitle(appTitle);
		exitDialogBuilder.setMessage("Are you sure you want to exit?");
		// The button actions live in ExitConfirmListener and ExitCancelListener, each given this
		// activity.
		exitDialogBuilder.setPositiveButton("Yes. Exit", new ExitConfirmListener(this));
		exitDialogBuilder.setNegativeButton("No. Continue", new ExitCancelListener(this));
	}

	/**
	 * Callback fired when an error occurs during the category/articles loading process.
	 */
	@Override
	public void OnErrorOccured(String error) {

		// The error text is not shown; categoryId, pageNo and the indexes keep what the failed
		// request set.
		utilities.hideProgressDialog();
		utilities.showToast("Unable to load data");
	}

	/**
	 * 
	 * @param position
	 *            It indicates the position from which the child categories needs to be extracted
	 * @return ArrayList of child categories
	 */
	public ArrayList<CategoryCls> getSubCategories(int position) {

		// One pass over allCategories collects entries whose parent id equals the id at position,
		// in list order. Parent id 0 is excluded, so a top-level entry whose own id is 0 gets no
		// top-level entries as children. Building the whole map therefore costs one pass per
		// top-level entry.
		ArrayList<CategoryCls> subCategories = new ArrayList<>();

		for (int i = 0; i < allCategories.size(); i++) {
			if (allCategories.get(i).getiParentId() == allCategories.get(position).getiCategoryId() && allCategories.get(i).getiParentId() != 0) {

				subCategories.add(allCategories.get(i));
			}
		}

		return subCategories;

	}

	@Override
	public void notifyPosition(int positionIndex) {

	}

	/**
	 * Method fired when a parent category is selected in the drawer.
	 */
	@Override
	public void onGroupExpansionChanged(int position, int categoryId, boolean isExpanded) {

		// Any group selection replaces the list rather than appending to it.
		keepArticleList = false;

		String catName = categories.get(position).getStrCategoryName();
		int childSize = subCategoriesMap.get(categories.get(position).getStrCategoryName()).size();

		// The drawer closes only for groups without children, so a group with children stays open
		// for expansion.
		if (drawerFragment.isDrawerOpen() && childSize <= 0)
			drawerFragment.closeDrawer();

		try {

			// Fixed entries are matched by display name before the child check, so they open their
			// screens on the back stack without loading articles.
			if (catName.equalsIgnoreCase(getString(R.string.favourites))) {

				AnalyticsHelper.getInstance(this).TrackEvent("Category Selected", "Category Selected : Favourites", "Favourites", null);
				getSupportFragmentManager().beginTransaction().replace(R.id.xframelayFragmentParent, new FavouritesFragment()).addToBackStack(null).commit();

			} else if (catName.equalsIgnoreCase(getString(R.string.settings))) {

				AnalyticsHelper.getInstance(this).TrackEvent("Category Selected", "Category Selected : Settings", "Settings Screen", null);
				getSupportFragmentManager().beginTransaction().replace(R.id.xframelayFragmentParent, new SettingsFragment()).addToBackStack(null).commit();

			} else if (catName.equalsIgnoreCase(getString(R.string.about_us))) {

				AnalyticsHelper.getInstance(this).TrackEvent("Category Selected", "Category Selected : About Us", "About Us", null);
				getSupportFragmentManager().beginTransaction().replace(R.id.xframelayFragmentParent, new AboutUsFragment()).addToBackStack(null).commit();

			}

			else if (childSize > 0) {

				// A group with children becomes the current parent, but its articles load only
				// when isExpanded is false.
				parentIndex = position;
				parentCategoryId = categoryId;
				childIndex = -1;

				if (!isExpanded) {

					AnalyticsHelper.getInstance(this).TrackEvent("Category Selected", "Category Selected : " + catName, catName, null);
					this.categoryId = categoryId;

					pageNo = 1;
					utilities.showProgressDialog();
					loadDataForRequest(2);
					loadDataForRequest(3);
				}

			} else {

				// A group without children always loads page 1 of its own articles.
				parentIndex = position;
				parentCategoryId = categoryId;

				childIndex = -1;

				AnalyticsHelper.getInstance(this).TrackEvent("Category Selected", "Category Selected : " + catName, catName, null);
				this.categoryId = categoryId;

				pageNo = 1;
				utilities.showProgressDialog();
				loadDataForRequest(2);
				loadDataForRequest(3);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callback fired when a child item is selected for loading the subsequent article list.
	 */

	@Override
	public void onChildSelected(int childPosition, int groupPosition, int id, int catId) {

		// The child's name is looked up only for the analytics label; the id argument, not catId,
		// becomes categoryId and childCategoryId.
		String childItem = subCategoriesMap.get(categories.get(groupPosition).getStrCategoryName()).get(childPosition).getStrCategoryName();

		AnalyticsHelper.getInstance(this).TrackEvent("Child Category Selected", "Category Selected : " + childItem, childItem, null);
		drawerFragment.closeDrawer();
		categoryId = id;
		childCategoryId = id;
		childIndex = childPosition;
		// parentCategoryId is not changed here; it keeps the value set by the last group
		// selection.
		parentIndex = groupPosition;
		pageNo = 1;
		keepArticleList = false;
		utilities.showProgressDialog();
		loadDataForRequest(2);// For loading the Articles list
		loadDataForRequest(3);

	}

	@Override
	public void onLoadFailed() {

	}

	/**
	 * Callback fired when an article is selected from the article list.
	 */
	@Override
	public void onArticlesLoaded(int position, ArrayList<ArticleCls> articles) {

		// Opens the details screen at the given position. The header shows "Parent > Child" when a
		// child is selected and only the parent name otherwise; CAT_ID and PAGER_INDEX both carry
		// the position.
		String parentCat = categories.get(parentIndex).getStrCategoryName();
		String childCat = "";

		try {
			if (childIndex != -1) {
				childCat = subCategoriesMap.get(categories.get(parentIndex).getStrCategoryName()).get(childIndex).getStrCategoryName();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!childCat.equalsIgnoreCase("")) {

			headerText.setText(parentCat + " > " + childCat);

		} else {
			headerText.setText(parentCat);
		}

		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("ARTICLES_LIST", articles);
		bundle.putInt("CAT_ID", position);
		bundle.putInt("PAGER_INDEX", position);
		bundle.putString("HEADER_TEXT", parentCat);

		DetailsFragment detailsFragment = new DetailsFragment();
		detailsFragment.setArguments(bundle);
		
		try {
			getSupportFragmentManager().beginTransaction().replace(R.id.xframelayFragmentParent, detailsFragment).addToBackStack(null).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The screen is reported to analytics on every start, including returns from other
		// activities.
		AnalyticsHelper.getInstance(this).TrackScreen("Base Activity");
	}
}
