/*
 * Feeds the photo viewer's pager one full-screen page per image in a list. When the pager asks for
 * a position, a page is inflated from photo_viewer_item and its image URL is loaded into a
 * zoomable TouchImageView, with the launcher icon shown when there is no usable URL. A tap on the
 * picture goes back, and the share icon shares that picture. The page view itself is the key
 * object handed to the pager, and isViewFromObject and destroyItem rely on that.
 */
package com.zenvodex.news;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvodex.news.view.TouchImageView;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.ImageCls;

import java.util.ArrayList;

import unnamed.PhotoBackClickListener;
import unnamed.ShareClickListener;

public class PhotoViewerPagerAdapter extends PagerAdapter {
  ArrayList<ImageCls> images;
  PhotoViewerAct hostActivity;
  
  public final PhotoViewerAct activity;

  /**
   * The first argument becomes activity, which the click listeners use; the second becomes
   * hostActivity, which is used for inflating and image loading. images arrives as a raw list, so
   * get(position) assumes each element is an ImageCls.
   */
  public PhotoViewerPagerAdapter(PhotoViewerAct act, PhotoViewerAct activity,
			ArrayList images) {
	  this.activity=act;
      this.hostActivity = activity;
      this.images = images;
  }

  @Override
  public int getCount() {
      // A null list gives zero pages, so the pager shows nothing instead of failing.
      return images != null ? images.size() : 0;
  }

  @Override
  public Object instantiateItem(View container, int position) {
      LayoutInflater mInflater = LayoutInflater.from(hostActivity);
      View itemView = mInflater.inflate(R.layout.photo_viewer_item, (ViewGroup) container,
              false);
      TouchImageView imageView = itemView
              .findViewById(R.id.ximgvwNewsImage);
      ImageView imgShareIcon = itemView
              .findViewById(R.id.ximgvwShareIcon);
      // position is always below getCount(), so images cannot be null here.
      ImageCls currentImage = images.get(position);

      String strImageUrl = currentImage.getStrImageURL();
      if (strImageUrl != null) {
          // A URL containing "#NA#" is treated the same as a null URL, and both fall back to the
          // launcher icon.
          if (!strImageUrl.contains("#NA#"))
              new PicassoHelper(hostActivity, imageView, strImageUrl).apply(true);
          else {
              imageView.setImageResource(R.drawable.ic_launcher);
          }
      } else {
          imageView.setImageResource(R.drawable.ic_launcher);
      }

      // The tag records which position this page shows.
      itemView.setTag(position);
      imageView.setOnClickListener(new PhotoBackClickListener(this));
      // The share listener gets the image view, so it works on the picture as it is displayed on
      // this page.
      imgShareIcon.setOnClickListener(new ShareClickListener(this,imageView));

      ((ViewPager) container).addView(itemView, 0);
      // The view is returned as its own key, which lets isViewFromObject compare by identity and
      // destroyItem cast the object back to a View.
      return itemView;
  }

  @Override
  public void destroyItem(View container, int position, Object object) {

      ((ViewPager) container).removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object obj) {
      return (view == ((View) obj));
  }

  @Override
  public Parcelable saveState() {
      // No adapter state is saved, so pages are rebuilt by instantiateItem from images.
      return null;
  }
}
