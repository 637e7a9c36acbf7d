/*
 * Supplies the pages of a top-stories pager, capped at five. Each page is inflated, given a click
 * listener carrying its position, and bound to the article's first custom image, title,
 * description and relative date. It is then registered with the JazzyViewPager so destroyItem can
 * remove it by position. A NewsTopListener can be set through setListener and is kept in a public
 * field.
 */
package com.zenvodex.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvodex.news.R;
import com.zenvodex.news.view.JazzyViewPager;
import com.zenvodex.news.view.OutlineContainer;
import com.squareup.picasso.Picasso;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;

import unnamed.NewsTopListener;
import unnamed.TimeAgoFormatter;
import unnamed.TopPagerClickListener;
import unnamed.TopPagerImageListener;

public class NewsTopPagerAdapter extends PagerAdapter {

	public Context context;
	LayoutInflater inflater;
	ArrayList<ArticleCls> articles;
	/**
	 * Overwritten on every bind, so it holds the URL of the most recently bound page.
	 */
	String imageUrl = "";
	JazzyViewPager viewPager;
	public NewsTopListener listener;

	public NewsTopPagerAdapter(Context context, ArrayList<ArticleCls> articles, JazzyViewPager viewPager) {
		this.context = context;
		this.articles = articles;
		this.viewPager = viewPager;
		inflater = LayoutInflater.from(context);
	}

	public void setListener(NewsTopListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Eight articles give 5 pages, three give 3, and a null list gives 0.
		return articles != null ? (articles.size() > 5 ? 5 : articles.size()) : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		if (view instanceof OutlineContainer) {
			return ((OutlineContainer) view).getChildAt(0) == object;
		} else {
			return view == object;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		// Removal goes through the pager's position map rather than the object argument.
		container.removeView(viewPager.findViewFromObject(position));

	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		View v = inflater.inflate(R.layout.news_top_pager_item, container, false);
		v.setOnClickListener(new TopPagerClickListener(this, position));
		bindArticleView(v, position);
		container.addView(v);
		// Registration lets destroyItem find this view by position later.
		viewPager.setObjectForPosition(v, position);
		return v;
	}

	private void bindArticleView(View view, int position) {
		ImageView img;
		TextView titleNews, description, txtvwDate;
		img = view.findViewById(R.id.ximgvwNewsThumb);
		titleNews = view.findViewById(R.id.xtxtvwTitle);
		description = view.findViewById(R.id.xtxtvwDesc);
		txtvwDate = view.findViewById(R.id.xtxtvwDate);
		// Requires an image container with at least one custom image for every shown article.
		imageUrl = articles.get(position).getImageContainer().getAlCustomImages().get(0).getStrImageURL();
		// Null, empty or exactly "#NA#" URLs all fall back to the default logo; only a real URL is
		// loaded through PicassoHelper.
		if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
			// Set thumbnail to the ImageView
			if (!imageUrl.equals("#NA#")) {
				PicassoHelper helper = new PicassoHelper(context, img, imageUrl);
				helper.setStatusListener(new TopPagerImageListener(this));
				helper.apply();
			} else {
				Picasso.with(context).load(R.drawable.smart_photography_logo_default).into(img);
				img.setVisibility(View.VISIBLE);
			}

		} else {
			Picasso.with(context).load(R.drawable.smart_photography_logo_default).into(img);
			img.setVisibility(View.VISIBLE);

		}
		titleNews.setText(articles.get(position).getStrTitle());
		description.setText(articles.get(position).getStrDescription());
		// Parses the date with the pattern yyyy-MM-dd HH:mm:ss; any exception from parsing or
		// formatting propagates out of instantiateItem.
		txtvwDate.setText(TimeAgoFormatter.getInstance(context).format(Utilities.getDate(articles.get(position).getStrPubDate(), "yyyy-MM-dd HH:mm:ss"), false) + " ago");
	}

}
