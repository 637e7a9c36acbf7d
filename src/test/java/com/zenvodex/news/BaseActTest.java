/*
 * Starts the app from its launcher intent through SplashAct, follows it to BaseAct, and checks the
 * home screen it shows. The home RecyclerView holds a top pager row, article rows and a trailing
 * load-more footer. The tests scroll that list, page it, refresh it, open details from it and use
 * the drawer over it. The row helper scrolls and lets the looper lay the list out, and texts
 * collects the non-empty strings under a view in child order for the assertions to index into.
 */
package com.zenvodex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvodex.news.fragment.DetailsFragment;
import com.zenvodex.news.fragment.HomeFragment;
import com.zenvodex.news.view.JazzyViewPager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen, reached from the launcher activity as the app starts (jobs J1-J5, J22, J23). */
@RunWith(RobolectricTestRunner.class)
public class BaseActTest {

	/**
	 * The BaseAct reached from the splash, rebuilt before every test.
	 */
	BaseAct act;

	@Before
	public void start() throws Exception {
		Host.reset();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		SplashAct splash = Robolectric.buildActivity(SplashAct.class, launch).setup().get();
		// Four seconds of main looper time lets any delayed work posted by the splash run before
		// the next activity is taken.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		act = Host.next(splash);
		// Seven items on the first page: row 0 is the top pager, rows 1 to 5 are articles and row
		// 6 is the load-more footer.
		Host.waitFor("the News articles", () -> list() != null && list().getAdapter().getItemCount() == 7 && act.pageCount == 3);
	}

	@Test
	public void showsNewsWithTopPager() {
		assertEquals("News", act.headerText.getText().toString());
		// Row 0 holds the top pager with the first five articles.
		JazzyViewPager pager = (JazzyViewPager) row(0).findViewById(R.id.xviewPagerNewsDetails);
		List<String> pages = new ArrayList<>();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			// Each page is made current without animation before its first text is read.
			pager.setCurrentItem(i, false);
			pages.add(texts(pager.findViewFromObject(i)).get(0));
		}
		assertEquals(List.of("City council approves new riverside park", "Monsoon expected to arrive early this year",
				"Metro line extension opens to commuters", "School board announces revised exam calendar",
				"Hospital opens new children's wing"), pages);
		// Rows 1 to 5 follow the pager's five articles, so row 1 is the sixth article.
		assertEquals("Heat wave warning issued for northern districts", texts(row(1)).get(0));
		assertEquals("Farmers welcome higher support prices", texts(row(5)).get(0));
	}

	@Test
	public void drawerOpensCategoryAndChild() {
		DrawerLayout drawer = (DrawerLayout) act.findViewById(R.id.drawer_layout);
		drawer.openDrawer(GravityCompat.START);
		Host.tapDrawer(act, "Business");
		Host.waitFor("Business", () -> texts(row(0)).contains("Markets close higher on strong earnings"));
		assertEquals("Business", act.headerText.getText().toString());

		drawer.openDrawer(GravityCompat.START);
		Host.tapDrawer(act, "Sports");
		Host.waitFor("Sports", () -> texts(row(0)).contains("National games torch relay reaches the capital"));
		Host.tapDrawer(act, "Cricket");
		Host.waitFor("Cricket", () -> texts(row(0)).contains("Hosts win opening test by six wickets"));
		// A child category is shown in the header as parent > child.
		assertEquals("Sports > Cricket", act.headerText.getText().toString());
	}

	@Test
	public void footerAppendsNextPagesAndRefreshReloadsFirst() throws Exception {
		// Bringing the footer row into view starts the next page load.
		row(6);
		// Page 2 inserts ten articles before the footer: 7 + 10 = 17, and the earlier rows keep
		// their positions.
		Host.waitFor("page 2", () -> list().getAdapter().getItemCount() == 17);
		assertEquals("Farmers welcome higher support prices", texts(row(5)).get(0));
		assertEquals("Airport adds three new domestic routes", texts(row(6)).get(0));
		row(16);
		// Page 3 adds three more articles: 17 + 3 = 20.
		Host.waitFor("page 3", () -> list().getAdapter().getItemCount() == 20);
		row(19);
		shadowOf(Looper.getMainLooper()).idle();
		// Reaching the footer after the last page leaves pageNo at the page count, 3, and hides
		// the progress bar.
		assertEquals(3, act.pageNo);
		assertEquals(View.GONE, row(19).findViewById(R.id.load_more_progressBar).getVisibility());

		SwipeRefreshLayout swipe = (SwipeRefreshLayout) act.findViewById(R.id.xswipeContainer);
		// The refresh listener is read from the private mListener field by reflection and called
		// directly, without a swipe gesture.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
		// Refresh reloads page 1, so the list shrinks back to seven items.
		Host.waitFor("page 1 again", () -> list().getAdapter().getItemCount() == 7);
		assertEquals("Heat wave warning issued for northern districts", texts(row(1)).get(0));
	}

	@Test
	public void tappingArticleOpensDetailsAtIt() {
		row(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment shown = act.getSupportFragmentManager().findFragmentById(R.id.xframelayFragmentParent);
		assertTrue(shown instanceof DetailsFragment);
		JazzyViewPager pager = (JazzyViewPager) shown.getView();
		// Row 2 shows article index 6 (the five pager articles, then row 1 at index 5), and the
		// details pager opens at that index.
		assertEquals(6, pager.getCurrentItem());
		assertEquals("Library launches free evening reading classes", texts(pager.findViewFromObject(6)).get(0));
	}

	@Test
	public void backOnListAsksToExit() {
		// The drawer shows open on the first start; back would only close it.
		((DrawerLayout) act.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
		// The first back shows the exit dialog; its negative button dismisses it without finishing
		// the activity.
		act.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(act.isFinishing());

		// A second back shows the dialog again, and its positive button finishes the activity.
		act.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Yes. Exit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(act.isFinishing());
	}

	@Test
	public void bannerGoesWhenItsAdFails() {
		AdView banner = (AdView) act.findViewById(R.id.xadViewBase);
		// The ad listener is called directly with the no-fill error code; after that the banner
		// must be GONE.
		banner.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		assertEquals(View.GONE, banner.getVisibility());
	}

	private RecyclerView list() {
		Fragment shown = act.getSupportFragmentManager().findFragmentById(R.id.xframelayFragmentParent);
		// Null while another fragment is current or the home view is not yet created, which keeps
		// the waitFor conditions from throwing.
		return shown instanceof HomeFragment && shown.getView() != null ? (RecyclerView) shown.getView().findViewById(R.id.xrecyclerwCatNews) : null;
	}

	/** Scrolls the list to the position, lets the window lay it out, and returns its row. */
	private View row(int position) {
		list().scrollToPosition(position);
		// 100 ms of main looper time lets the scroll and layout run before the holder is looked
		// up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// findViewHolderForAdapterPosition returns null if the row was not laid out, so a failed
		// scroll surfaces here.
		return list().findViewHolderForAdapterPosition(position).itemView;
	}

	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		// Empty texts are skipped, so index 0 is the first non-empty text in the subtree.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		// Children are visited in order, depth first, so a row's texts come out in the order its
		// views are nested.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}
}
