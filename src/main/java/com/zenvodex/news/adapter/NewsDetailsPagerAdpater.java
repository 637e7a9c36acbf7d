/*
 * Supplies the full-article pages of a paging view. Each page is inflated from a layout and bound
 * to one article's title, relative date, thumbnail and body, then registered with the
 * JazzyViewPager so destroyItem can find it again by position. Each page's font, share, favourite
 * and thumbnail views get listener objects that carry the page position and this adapter. The text
 * size is kept in preferences under "FONT_SIZE": showFontSizeDialog preselects the stored size,
 * applyFontSize forwards a choice to setFontSize, and setFontSize saves the new dimension and asks
 * a DetailsFragment to show the page again.
 */
package com.zenvodex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvodex.news.R;
import com.zenvodex.news.SharingAct;
import com.zenvodex.news.fragment.DetailsFragment;
import com.zenvodex.news.view.JazzyViewPager;
import com.zenvodex.news.view.OutlineContainer;
import com.zenvodex.news.view.TextImageView;
import com.brabelor.newslib.helper.DatabaseHelper_Favourites;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.social.SocialBundle;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;

import unnamed.NewsConstants;
import unnamed.FontSizeChoiceListener;
import unnamed.FavouriteClickListener;
import unnamed.ImageMatrixFitter;
import unnamed.ShareArticleClickListener;
import unnamed.PagerImageStatusListener;
import unnamed.FontSizeClickListener;
import unnamed.PhotoViewClickListener;
import unnamed.TimeAgoFormatter;

public class NewsDetailsPagerAdpater extends PagerAdapter {

	public ArrayList<ArticleCls> articles;
	public long lastTime;
	public DatabaseHelper_Favourites favouritesHelper;
	public Activity activity;
	/**
	 * Overwritten on every page bind, so it reflects the most recently bound page, which need not
	 * be the page on screen.
	 */
	public boolean isFavourite = false;
	public Utilities utilities;
	String category = "";
	/**
	 * Holds the last size chosen in setFontSize; showFontSizeDialog also uses it as the fallback
	 * when no size is stored, 20.0F until a choice is made.
	 */
	float fontSize = 20.0F;
	JazzyViewPager viewPager;
	Context context;
	int position;
	Fragment fragment;
	private LayoutInflater inflater;

	// Entry point used by the font size dialog listener
	public static void applyFontSize(NewsDetailsPagerAdpater adapter, int index, int position) {
		// Being static and public, this gives code outside the class a route to the private
		// setFontSize.
		adapter.setFontSize(index, position);
	}

	public NewsDetailsPagerAdpater(Context context, ArrayList<ArticleCls> newsContentModel, DatabaseHelper_Favourites favouritesHelper, Activity activity, int position, Fragment fragment, JazzyViewPager viewPager) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.articles = newsContentModel;
		utilities = new Utilities(this.context);
		this.activity = activity;
		this.favouritesHelper = favouritesHelper;
		this.position = position;
		this.fragment = fragment;
		this.viewPager = viewPager;
	}

	@Override
	public int getCount() {
		// A null list yields zero pages instead of throwing.
		return articles == null ? 0 : articles.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// When the pager wraps a page in an OutlineContainer, the key returned by instantiateItem
		// is the container's first child, so that child is compared.
		if (view instanceof OutlineContainer) {
			return ((OutlineContainer) view).getChildAt(0) == object;
		} else {
			return view == object;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is looked up by position through the pager's own map, which instantiateItem
		// fills, rather than by the object argument.
		container.removeView(viewPager.findViewFromObject(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		View itemView = inflater.inflate(R.layout.news_details_pager_item, container, false);
		bindArticleView(itemView, position);
		container.addView(itemView);
		// Without this registration destroyItem could not find the view for this position.
		viewPager.setObjectForPosition(itemView, position);
		return itemView;
	}

	private void postThumbnailFit(ImageView imageView) {
		// Posting queues the fitter on the view's message queue, so it runs after the current pass
		// instead of immediately.
		imageView.post(new ImageMatrixFitter(this, imageView));
	}

	/**
	 * Method to share the article on the social networking sites 
	 */

	public void shareArticle(int pos) {
		SocialBundle socialBundle = new SocialBundle();
		String linkurl = "http://tinyurl.com/api-create.php?url=" + articles.get(pos).getStrLink();
		socialBundle.app_name = context.getResources().getString(R.string.app_name);
		socialBundle.PostMessage = articles.get(pos).getStrTitle() + "\nRead this article on  " + context.getResources().getString(R.string.app_name) + " at Google Play store \n" + context.getResources().getString(R.string.bitly_link);
		socialBundle.ulink = context.getResources().getString(R.string.bitly_link);
		// The first custom image, when the article has one.
		if (articles.get(pos).getImageContainer() != null && articles.get(pos).getImageContainer().getAlCustomImages() != null && articles.get(pos).getImageContainer().getAlCustomImages().size() > 0)
			socialBundle.plink = articles.get(pos).getImageContainer().getAlCustomImages().get(0).getStrImageURL();
		Intent intent = new Intent(context, SharingAct.class);
		intent.putExtra("SHARE_TITLE", articles.get(pos).getStrTitle());
		// If SharingAct is already in the task, the activities above it are closed and it comes
		// forward instead of a second copy being stacked.
		intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * Method to bind the news title and description to specified views
	 */
	private void bindArticleView(View itemView, final int position) {
		TextView titleNews;
		TextView tvwDate;
		ImageView thumbNail;
		ImageView fav;
		ImageView font;
		ImageView share;
		String key;
		font = itemView.findViewById(R.id.ximgvwFont);
		share = itemView.findViewById(R.id.ximgvwShare);
		titleNews = itemView.findViewById(R.id.xtxtvwNewsTitle);
		tvwDate = itemView.findViewById(R.id.xtxtvwNewsDate);
		thumbNail = itemView.findViewById(R.id.ximgvwNewsDetailsThumb);
		fav = itemView.findViewById(R.id.ximgvwFav);
		font.setOnClickListener(new FontSizeClickListener(this,position));
		share.setOnClickListener(new ShareArticleClickListener(this, position));
		// Favourites are looked up by the article's app link id; a non-null row marks the page as
		// a favourite and picks the selected icon.
		key = articles.get(position).getStrAppLinkID();
		if (favouritesHelper.getNews(key) != null) {
			isFavourite = true;
			fav.setImageResource(R.drawable.fav_news_sel_ic);
		} else {
			isFavourite = false;
			fav.setImageResource(R.drawable.fav_news_ic);
		}
		fav.setOnClickListener(new FavouriteClickListener(this, position, fav));
		// Setting the thumbnail if any
		if (articles != null) {
			String thumbUrl = null;
			String refID = null;
			// An explicit image URL wins; only without one is the first custom image used,
			// together with its reference id.
			if (articles.get(position).getStrImg() != null) {
				thumbUrl = articles.get(position).getStrImg();
			}
			else if(articles.get(position).getImageContainer() != null && articles.get(position).getImageContainer().getAlCustomImages() != null && articles.get(position).getImageContainer().getAlCustomImages().size() >0 ){
				thumbUrl = articles.get(position).getImageContainer().getAlCustomImages().get(0).getStrImageURL();
				refID = articles.get(position).getImageContainer().getAlCustomImages().get(0).getStrReferenceId();
			}
			// A missing URL, or one containing the "#NA#" marker, hides the thumbnail entirely.
			if (thumbUrl == null || thumbUrl.contains("#NA#")) {
				thumbNail.setVisibility(View.GONE);
			}else{
				// The reference id is stored as a true flag in preferences unless it carries the
				// same marker.
				if(refID!=null && !refID.contains("#NA#"))
					utilities.saveInPreferences(refID, true);
				PicassoHelper picassoHelper = new PicassoHelper(activity, thumbNail, thumbUrl);
				picassoHelper.setStatusListener(new PagerImageStatusListener(this));
				picassoHelper.apply(true);
				thumbNail.setTag(thumbUrl);
			}
		}
		thumbNail.setOnClickListener(new PhotoViewClickListener(this, position));
		String title = articles.get(position).getStrTitle();
		titleNews.setText(Html.fromHtml(title));
		// A date that fails to parse or format is caught and printed, leaving the date view unset
		// rather than aborting the page bind.
		try {
			tvwDate.setText(TimeAgoFormatter.getInstance(context).format(Utilities.getDate(articles.get(position).getStrPubDate(), "yyyy-MM-dd HH:mm:ss"), false) + " ago");
		} catch (Exception e) {
			e.printStackTrace();
		}
		LinearLayout linlayNewsDesc = itemView.findViewById(R.id.xlinlayNewsDesc);
		linlayNewsDesc.setVisibility(View.VISIBLE); 
		String desc = articles.get(position).getStrContent();
		// The body is cut at the first "// <![CDATA[", so for "Text// <![CDATA[x" only "Text" is
		// shown.
		if (desc.contains("// <![CDATA[")){
			int start = desc.indexOf("// <![CDATA[");
			desc = desc.substring(0,start);
		}
		TextImageView descView = new TextImageView(context, activity, articles.get(position).getImageContainer() != null ? articles.get(position).getImageContainer().getAlCustomImages() : null, desc + "", "content");
		descView.setOrientation(LinearLayout.VERTICAL);  
		descView.setTag("MytxtvwTag" + position);
		descView.setStrTitle(desc);
		descView.setTextColor(context.getResources().getColor(R.color.black));
		descView.setCategory(category);
		descView.setStrTitle(articles.get(position).getStrTitle());
		descView.setTextColor(context.getResources().getColor(R.color.black));
		// Reads the stored size, falling back to the medium dimension when none has been saved.
		descView.setFontSize(utilities.getFloatFromPreferences("FONT_SIZE", activity.getResources().getDimension(R.dimen.font_size_medium)));
		linlayNewsDesc.addView(descView);
	}

	/**
	 * Returns the src of the first <video tag with any query string removed; for <video
	 * src="a.mp4?x=1"> the text after "<video", then after src=", is cut at the next quote to
	 * "a.mp4?x=1" and then at "?" to "a.mp4". With no <video the result is empty, and with no
	 * src=" it is the text after "<video". Any exception, including a null body, returns whatever
	 * url held at that point.
	 */
	public String extractVideoUrl(String body) {
		String url = "";
		try {
			if (body.contains("<video")) {
				url = body.substring(body.indexOf("<video") + 6);
				if (url.contains("src=\"")) {
					url = url.substring(url.indexOf("src=\"") + 5);
					url = url.substring(0, url.indexOf("\""));
					if (url.contains("?")) {
						url = url.substring(0, url.indexOf("?"));
					}
				}

			}
		} catch (Exception e) {
		}
		return url;
	}

	public void showFontSizeDialog(final int pos) {
		AlertDialog.Builder alertDialog = null;
		Context dialogContext = new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		// From Lollipop on, the builder takes only the themed context; below that, the same theme
		// is also passed explicitly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			alertDialog = new AlertDialog.Builder(dialogContext);
		} else {
			alertDialog = new AlertDialog.Builder(dialogContext, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		}
		int selectedIndex;
		// The stored float is compared exactly with each dimension, giving 0, 1 or 2 for small,
		// medium or large; no match or no stored value selects 1, medium.
		if (utilities.getFloatFromPreferences("FONT_SIZE", fontSize) == activity.getResources().getDimension(R.dimen.font_size_small))
			selectedIndex = 0;
		else if (utilities.getFloatFromPreferences("FONT_SIZE", fontSize) == activity.getResources().getDimension(R.dimen.font_size_medium))
			selectedIndex = 1;
		else if (utilities.getFloatFromPreferences("FONT_SIZE", fontSize) == activity.getResources().getDimension(R.dimen.font_size_large))
			selectedIndex = 2;
		else
			selectedIndex = 1;
		alertDialog.setTitle("Select Font Size");
		// The listener receives this adapter and the page position, so a choice can be applied to
		// this page.
		alertDialog.setSingleChoiceItems(NewsConstants.FONT_SIZE_NAMES, selectedIndex, new FontSizeChoiceListener(this, pos));
		alertDialog.setCancelable(true);
		alertDialog.show();

	}

		private void setFontSize(int index, int position) {
			// Index 0 is small and 1 is medium; any other index, including out-of-range ones, is
			// large.
			if (index == 0) {
				fontSize = activity.getResources().getDimension(R.dimen.font_size_small);
				utilities.saveFloatInPreferences("FONT_SIZE", fontSize);
			} else if (index == 1) {
				fontSize = activity.getResources().getDimension(R.dimen.font_size_medium);
				utilities.saveFloatInPreferences("FONT_SIZE", fontSize);
			} else {
				fontSize = activity.getResources().getDimension(R.dimen.font_size_large);
				utilities.saveFloatInPreferences("FONT_SIZE", fontSize);
			}
			// Showing the page again makes the new size take effect; with any other kind of
			// fragment the size is only saved.
			if (fragment instanceof DetailsFragment) {
				((DetailsFragment) fragment).showPage(position);
			}
		}
}
