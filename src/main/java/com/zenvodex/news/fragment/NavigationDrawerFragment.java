/*
 * Hosts the category drawer: an expandable list of BaseAct's static categories and subcategories
 * inside a DrawerLayout. The host activity must implement ItemPositionCallback; onAttach checks
 * this, and selectItem sends each selected position to it. Taps on rows, groups and children go to
 * listener classes, which reach private state through the static accessors. The activity calls
 * setUp after the view exists to wire the layout, action bar and toggle, and setupAdapter binds
 * the list to the category tables. The selected position survives recreation through the saved
 * state, and the learned flag is read from default shared preferences.
 */
package com.zenvodex.news.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.zenvodex.news.BaseAct;
import com.zenvodex.news.R;
import com.brabelor.newslib.template.CategoryCls;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CategoryExpandableAdapter;
import unnamed.DrawerItemClickListener;
import unnamed.DrawerChildClickListener;
import unnamed.DrawerGroupClickListener;
import unnamed.DrawerToggleListener;
import unnamed.DrawerSyncStateTask;
import unnamed.ItemPositionCallback;
import unnamed.CategoryClickCallback;

public class NavigationDrawerFragment extends Fragment {

	/**
	 * Read in onCreate; false lets setUp open the drawer by itself.
	 */
	private static final String KEY_LEARNED = "navigation_drawer_learned";
	private static final String KEY_SELECTED_POSITION = "selected_navigation_drawer_position";

	CategoryExpandableAdapter adapter;

	public ArrayList<CategoryCls> categories = new ArrayList<CategoryCls>();
	public HashMap<String, ArrayList<CategoryCls>> categoryMap = new HashMap<String, ArrayList<CategoryCls>>();

	private boolean learned;

	public ActionBarDrawerToggle drawerToggle;
	private DrawerLayout drawerLayout;
	private ExpandableListView drawerList;
	private View drawerView;
	/**
	 * Index of the checked row, restored from KEY_SELECTED_POSITION and saved again in
	 * onSaveInstanceState.
	 */
	private int currentPosition = 0;
	/**
	 * True only when onCreate got a saved bundle, so a recreated screen does not reopen the drawer
	 * by itself.
	 */
	private boolean restoredFromState;
	private ItemPositionCallback callbacks;
	
	public CategoryClickCallback listener;

	public NavigationDrawerFragment() {

	}

	// Accessors used by the drawer listener classes
	public static ExpandableListView getDrawerList(NavigationDrawerFragment fragment) {
		return fragment.drawerList;
	}

	public static void selectDrawerItem(NavigationDrawerFragment fragment, int position) {
		fragment.selectItem(position);
	}

	/**
	 * Changes only the in-memory flag and returns the value passed in.
	 */
	public static boolean setLearned(NavigationDrawerFragment fragment, boolean learned) {
		fragment.learned = learned;
		return learned;
	}

	public static boolean isLearned(NavigationDrawerFragment fragment) {
		return fragment.learned;
	}

	public void setListener(CategoryClickCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onAttach has already run, so getActivity() is available here.
		learned = PreferenceManager
				.getDefaultSharedPreferences(getActivity())
				.getBoolean(KEY_LEARNED, false);

		if (savedInstanceState != null) {
			currentPosition = savedInstanceState
					.getInt(KEY_SELECTED_POSITION);
			restoredFromState = true;
		}
		// Runs before onCreateView and setUp, so drawerList and drawerLayout are still null and
		// only the callback is told the position.
		selectItem(currentPosition);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	/**
	 * Points the fields at the same static collections in BaseAct, not copies; drawerList must
	 * already exist from onCreateView.
	 */
	public void setupAdapter(CategoryClickCallback listener) {
		// Populate list with our adapter
		categoryMap = BaseAct.subCategoriesMap;
		categories = BaseAct.categories;

		adapter = new CategoryExpandableAdapter(getActivity(), categories,
				categoryMap, listener);

		drawerList.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		drawerList = (ExpandableListView) inflater.inflate(
				R.layout.fragment_navigation_drawer, container, false);

		// Setup item click listener
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		drawerList.setOnChildClickListener(new DrawerChildClickListener(this));
		drawerList.setOnGroupClickListener(new DrawerGroupClickListener(this));
		// Marks the restored or default position as checked as soon as the list exists.
		drawerList.setItemChecked(currentPosition, true);

		return drawerList;
	}

	public boolean isDrawerOpen() {
		// Returns false until setUp has supplied a layout.
		return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
	}

	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		drawerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
		this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		// Setup drawer state listeners
		drawerToggle = new DrawerToggleListener(this, getActivity(),
				this.drawerLayout, BaseAct.toolbar, R.string.app_name,
				R.string.app_name);

		// The drawer opens automatically only when learned is false and no saved state was
		// restored.
		if (!learned && !restoredFromState)
			this.drawerLayout.openDrawer(drawerView);

		// Posting runs DrawerSyncStateTask on the UI thread after the current work, once the
		// drawer has been configured.
		this.drawerLayout.post(new DrawerSyncStateTask(this));
		this.drawerLayout.setDrawerListener(drawerToggle);
	}

	public void closeDrawer() {
		drawerLayout.closeDrawer(GravityCompat.START);
	}

	private void selectItem(int position) {
		currentPosition = position;
		if (drawerList != null)
			drawerList.setItemChecked(position, true);

		if (drawerLayout != null)
			drawerLayout.closeDrawer(drawerView);

		if (callbacks != null)
			callbacks.notifyPosition(position);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement ItemPositionCallback fails here with a
			// ClassCastException.
			callbacks = (ItemPositionCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(
					"Activity must implement NavigationDrawerCallbacks.");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that selectItem stops notifying an activity that is no longer attached.
		callbacks = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_SELECTED_POSITION, currentPosition);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Relies on setUp having created drawerToggle first.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	private void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setTitle(R.string.app_name);
	}

	private ActionBar getActionBar() {
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

}
