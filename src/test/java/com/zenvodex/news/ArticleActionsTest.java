/*
 * Opens articles from the News list of a started BaseAct and drives the detail page and the
 * screens it leads to. Setup waits until all three pages of the first load have arrived and closes
 * the drawer, so later list updates cannot replace the screen under test. The helpers lay out
 * RecyclerViews by hand at a fixed size so their rows exist, find the shown page inside the
 * JazzyViewPager, and build multi-touch events for pinches. Share targets are registered with the
 * shadow package manager, and started activities are read from Robolectric shadows.
 */
package com.zenvodex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.utilities.AppConstants;
import com.zenvodex.news.fragment.DetailsFragment;
import com.zenvodex.news.fragment.FavouritesFragment;
import com.zenvodex.news.fragment.PhotoGalleryFragment;
import com.zenvodex.news.view.JazzyViewPager;
import com.zenvodex.news.view.TouchImageView;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The article actions from BaseAct against the replacement server: font size, favourites, the
 * photo viewer, sharing and the photo grid.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleActionsTest {

	/**
	 * The activity under test, replaced before every test by start().
	 */
	BaseAct act;

	@Before
	public void start() {
		act = Host.startBaseAct();
		// until load-more is done (all three pages): a page arriving after a drawer click puts the
		// list back over the new screen, as onGroupExpansionChanged clears keepArticleList
		Host.waitFor("the News articles", () -> act.pageCount > 0 && list(R.id.xrecyclerwCatNews) != null && !act.isLoading);
		// The drawer shows open on the first start; back would only close it.
		((DrawerLayout) act.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
	}

	@Test
	public void fontSizeChoiceChangesTheTextAndIsKept() {
		openFromList(1);
		// The indices follow the dialog's choice order, small to large, so clicking choice i must
		// produce sizes[i].
		int[] sizes = {R.dimen.font_size_small, R.dimen.font_size_medium, R.dimen.font_size_large};
		for (int i = 0; i < sizes.length; i++) {
			page().findViewById(R.id.ximgvwFont).performClick();
			ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
			// performItemClick at position i selects the i-th choice; idle lets the work it posts
			// run before the size is read.
			choices.performItemClick(null, i, i);
			idle();
			float px = act.getResources().getDimension(sizes[i]);
			assertEquals(px, textSize(page()), 0.01);
			// The chosen size is also stored as a pixel float under FONT_SIZE in the default
			// shared preferences.
			assertEquals(px, PreferenceManager.getDefaultSharedPreferences(act).getFloat("FONT_SIZE", 0), 0.01);
		}
		// Going back and reopening the same article builds a new page, so the large size shows
		// whether the last choice was kept.
		act.onBackPressed();
		idle();
		openFromList(1);
		assertEquals(act.getResources().getDimension(R.dimen.font_size_large), textSize(page()), 0.01);
	}

	@Test
	public void starAddsAndRemovesAFavouriteAndRefusesThe51st() {
		openFromList(1);
		ImageView star = page().findViewById(R.id.ximgvwFav);
		// Row 1 opens article 5, so its link ID is the favourites key that this star toggles.
		String id = act.articles.get(5).getStrAppLinkID();
		star.performClick();
		assertNotNull(act.favouritesDb.getNews(id));
		assertEquals(R.drawable.fav_news_sel_ic, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals("Article added to Favourites", ShadowToast.getTextOfLatestToast());

		star.performClick();
		assertNull(act.favouritesDb.getNews(id));
		assertEquals(R.drawable.fav_news_ic, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals("Article removed from Favourites", ShadowToast.getTextOfLatestToast());

		// The star has just removed this article, so 50 other entries bring the store to the cap
		// before the next click.
		for (int i = 0; i < 50; i++) {
			ArticleCls saved = new ArticleCls();
			saved.setStrAppLinkID("saved" + i);
			act.favouritesDb.addNews(saved);
		}
		star.performClick();
		assertEquals("We cannot add more than 50 articles to Favourites", ShadowToast.getTextOfLatestToast());
		// The refused add leaves the store holding exactly the 50 filler entries.
		assertNull(act.favouritesDb.getNews(id));
		assertEquals(50, act.favouritesDb.getAllNews().size());
	}

	@Test
	public void favouritesListsTheSavedArticlesAndOpensThemInThePager() {
		// The favourites are stored directly, before the Favourites screen opens, so the screen
		// has to read them when it opens.
		act.favouritesDb.addNews(act.articles.get(2));
		act.favouritesDb.addNews(act.articles.get(7));
		Host.tapDrawer(act, "Favourites");
		assertTrue(current() instanceof FavouritesFragment);
		RecyclerView saved = list(R.id.xrecyclerwNewsFav);
		assertEquals(2, saved.getAdapter().getItemCount());
		// Rows follow insertion order: article 2 first, then article 7.
		assertEquals(act.articles.get(2).getStrTitle(), text(saved.getChildAt(0), R.id.ximgvwTitle));
		assertEquals(act.articles.get(7).getStrTitle(), text(saved.getChildAt(1), R.id.ximgvwTitle));

		// Tapping the second saved row opens the details pager at article 7, not at a list
		// position.
		saved.getChildAt(1).performClick();
		idle();
		assertTrue(current() instanceof DetailsFragment);
		assertEquals(act.articles.get(7).getStrTitle(), text(page(), R.id.xtxtvwNewsTitle));
	}

	@Test
	public void doubleTapOpensThePhotoViewerThatZoomsAndShares() throws Exception {
		// Row 2 opens article 6, and the viewer should receive the URL of its first custom image.
		openFromList(2);
		View thumb = page().findViewById(R.id.ximgvwNewsDetailsThumb);
		thumb.performClick();
		// A single tap starts nothing; only the second tap, read as a double tap, launches
		// PhotoViewerAct.
		assertNull(shadowOf(act).peekNextStartedActivity());
		thumb.performClick();
		// peekNextStartedActivity does not remove the intent, so it is still queued for Host.next.
		Intent opened = shadowOf(act).peekNextStartedActivity();
		assertEquals(PhotoViewerAct.class.getName(), opened.getComponent().getClassName());
		assertEquals(act.articles.get(6).getImageContainer().getAlCustomImages().get(0).getStrImageURL(), opened.getStringExtra("strImageUrl"));

		PhotoViewerAct viewer = Host.next(act);
		idle();
		TextView count = viewer.findViewById(R.id.xtxtvwPhotoCount);
		// The counter shows the position, counting from 1, over the article's two photos.
		assertEquals("1 / 2", count.getText().toString());
		ViewPager pager = viewer.findViewById(R.id.xvwpgrPhotos);
		// Each photo page is tagged with its pager position, which is how the page on screen is
		// found.
		View photoPage = pager.findViewWithTag(pager.getCurrentItem());
		TouchImageView photo = photoPage.findViewById(R.id.ximgvwNewsImage);
		// Spreading the fingers from 300 to 450 apart zooms partway. Going from 300 to 1500 is
		// clamped at maxScale, and going from 1500 to 200 is clamped at minScale.
		pinch(photo, 300, 450);
		assertTrue(photo.saveScale > photo.minScale && photo.saveScale < photo.maxScale);
		pinch(photo, 300, 1500);
		assertEquals(photo.maxScale, photo.saveScale, 0.001);
		pinch(photo, 1500, 200);
		assertEquals(photo.minScale, photo.saveScale, 0.001);

		// Robolectric's own media file stream fails on close under JDK 17 (java.io not opened to it)
		Uri media = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
		ByteArrayOutputStream picture = new ByteArrayOutputStream();
		// The shared image is written through the content resolver into this in-memory stream, and
		// the send intent must carry the same media URI.
		shadowOf(viewer.getContentResolver()).setNextDatabaseIdForInserts(0);
		shadowOf(viewer.getContentResolver()).registerOutputStream(media, picture);
		photoPage.findViewById(R.id.ximgvwShareIcon).performClick();
		assertEquals("Sharing Image...", ShadowToast.getTextOfLatestToast());
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The real send intent travels inside the chooser as EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(media, send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(picture.size() > 0);

		// Moving the pager updates the counter to the second photo.
		pager.setCurrentItem(1);
		assertEquals("2 / 2", count.getText().toString());
	}

	@Test
	public void eachShareIconStartsItsNetworkWithTitleAndLink() throws Exception {
		openFromList(1);
		page().findViewById(R.id.ximgvwShare).performClick();
		SharingAct sharing = Host.next(act);
		// The targets are registered once SharingAct is up. The first two accept ACTION_SEND of
		// text/plain, and the mail target accepts ACTION_SENDTO with the mailto scheme.
		install("com.facebook.katana", Intent.ACTION_SEND, null);
		install("com.twitter.android", Intent.ACTION_SEND, null);
		install("mail.app", Intent.ACTION_SENDTO, "mailto");
		String title = act.articles.get(5).getStrTitle();
		// Every message must start with the article title and contain this link string resource.
		String link = act.getString(R.string.bitly_link);

		Intent facebook = share(sharing, R.id.ximgvwShareFacebook);
		assertEquals("com.facebook.katana", facebook.getPackage());
		assertEquals("com.twitter.android", share(sharing, R.id.ximgvwShareTwitter).getPackage());
		Intent mail = share(sharing, R.id.ximgvwShareMail);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		// These two icons wrap their send in a chooser instead of naming a package.
		Intent whatsapp = share(sharing, R.id.ximgvwShareWhatsapp);
		Intent more = share(sharing, R.id.xbtnShareMore);
		assertEquals(Intent.ACTION_CHOOSER, whatsapp.getAction());
		assertEquals(Intent.ACTION_CHOOSER, more.getAction());
		for (Intent sent : new Intent[] {facebook, mail, whatsapp, more}) {
			// Chooser intents carry the message on their wrapped EXTRA_INTENT; direct intents
			// carry it on themselves.
			Intent content = Intent.ACTION_CHOOSER.equals(sent.getAction()) ? (Intent) sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
			String message = content.getStringExtra(Intent.EXTRA_TEXT);
			assertTrue(message, message.startsWith(title) && message.contains(link));
		}

		ConnectivityManager network = (ConnectivityManager) sharing.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network a share icon only shows the network error toast and starts
		// nothing.
		shadowOf(network).setActiveNetworkInfo(null);
		sharing.findViewById(R.id.ximgvwShareFacebook).performClick();
		assertEquals(AppConstants.NetworkErrorMessage, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(sharing).getNextStartedActivity());
	}

	@Test
	public void anArticleWithoutPicturesOpensAndShares() throws Exception {
		// Article 5 is the one row 1 opens; clearing its image container checks that the page and
		// the share still work without pictures.
		act.articles.get(5).setImageContainer(null);
		openFromList(1);
		assertEquals(act.articles.get(5).getStrTitle(), text(page(), R.id.xtxtvwNewsTitle));
		page().findViewById(R.id.ximgvwShare).performClick();
		assertEquals(SharingAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void photosCategoryShowsItsPhotosInTheGrid() {
		Host.tapDrawer(act, "Photos");
		// The grid loads asynchronously, so the test waits until the photo fragment is current and
		// has laid-out rows.
		Host.waitFor("the photo grid", () -> current() instanceof PhotoGalleryFragment && list(R.id.xrecyclerwPhoto) != null);
		RecyclerView grid = list(R.id.xrecyclerwPhoto);
		// Five items: four photo cells and a trailing load-more row holding the progress bar.
		assertEquals(5, grid.getAdapter().getItemCount());
		assertEquals("Sunrise over the harbour", text(grid.getChildAt(0), R.id.xtxtvwTitle));
		for (int i = 0; i < 4; i++) {
			assertNotNull(grid.getChildAt(i).findViewById(R.id.ximgvwPhoto));
		}
		assertNotNull(grid.getChildAt(4).findViewById(R.id.load_more_progressBar));
	}

	// ---- helpers

	private static void idle() {
		// Runs everything queued on the main looper, so posted fragment transactions and click
		// handlers finish.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Fragment current() {
		// The fragment currently in the main container, which each screen replaces.
		return act.getSupportFragmentManager().findFragmentById(R.id.xframelayFragmentParent);
	}

	/** The laid-out list of the current screen, or null while it has no rows. */
	private RecyclerView list(int id) {
		RecyclerView list = act.findViewById(id);
		// A missing list or adapter counts as not ready, the same as an empty one.
		if (list == null || list.getAdapter() == null) {
			return null;
		}
		// Measuring and laying out by hand makes the RecyclerView create its child rows before
		// they are counted.
		layout(list);
		return list.getChildCount() > 0 ? list : null;
	}

	private static void layout(View view) {
		// Exact 480 by 2000 pixels; rows below that height are not created.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 2000);
	}

	/** Taps a row of the News list: row 1, below the top pager, is article 5. */
	private void openFromList(int row) {
		// findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
		// rows inside the laid-out area can be tapped.
		list(R.id.xrecyclerwCatNews).findViewHolderForAdapterPosition(row).itemView.performClick();
		idle();
	}

	/** The details page on screen. */
	private View page() {
		ViewPager pager = current().getView().findViewById(R.id.xviewPagerNewsDetails);
		// findViewFromObject maps the pager position of the current item to its page view.
		return ((JazzyViewPager) pager).findViewFromObject(pager.getCurrentItem());
	}

	private static float textSize(View page) {
		LinearLayout body = page.findViewById(R.id.xlinlayNewsDesc);
		// The text measured is the first child of the first child group of the description body;
		// its size is in pixels.
		return ((TextView) ((ViewGroup) body.getChildAt(0)).getChildAt(0)).getTextSize();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static void pinch(View view, float fromSpan, float toSpan) {
		// Every event of the gesture shares one down time.
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 1, fromSpan));
		// Pointer index 1 is shifted into the action, so this event puts the second finger down.
		view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fromSpan));
		for (int step = 1; step <= 10; step++) {
			// Ten moves spread the span evenly: going from 300 to 450, each step adds 15, ending
			// at 450.
			view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 2, fromSpan + (toSpan - fromSpan) * step / 10));
		}
		// The second finger lifts first, then the first finger, which ends the gesture.
		view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, toSpan));
		view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 1, toSpan));
	}

	/** Fingers on one horizontal line, span apart, around x = 1000. */
	private static MotionEvent touch(long down, int action, int fingers, float span) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			// With a span of 300 the fingers sit at x 850 and 1150; y stays at 200, so only the
			// horizontal distance changes.
			coords[i].x = 1000 + (i == 0 ? -span / 2 : span / 2);
			coords[i].y = 200;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// Built as a touchscreen event with full pointer properties and coordinates, so each
		// finger keeps its own id.
		return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, fingers, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	private void install(String pkg, String action, String scheme) throws Exception {
		// Each target is an activity named after its package with a Share suffix.
		ComponentName component = new ComponentName(pkg, pkg + ".Share");
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// A scheme filter matches the mailto data; without a scheme, the filter matches the
		// text/plain type.
		if (scheme != null) {
			filter.addDataScheme(scheme);
		} else {
			filter.addDataType("text/plain");
		}
		// The activity has to be present before the shadow package manager accepts a filter for
		// it, which is why this method declares Exception.
		shadowOf(act.getPackageManager()).addActivityIfNotPresent(component);
		shadowOf(act.getPackageManager()).addIntentFilterForActivity(component, filter);
	}

	private static Intent share(SharingAct sharing, int icon) {
		sharing.findViewById(icon).performClick();
		// getNextStartedActivity removes the intent, so each share call sees only its own icon's
		// launch.
		return shadowOf(sharing).getNextStartedActivity();
	}
}

