/*
 * Reports a tap on a top-news pager page to NewsTopPagerAdapter's listener with the page position
 * fixed when this listener was created.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.adapter.NewsTopPagerAdapter;

public class TopPagerClickListener implements View.OnClickListener {
    final NewsTopPagerAdapter adapter;
    final int position;

    public TopPagerClickListener(NewsTopPagerAdapter adapterRef, int posRef) {
        this.adapter = adapterRef;
        this.position = posRef;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTopNewsClicked(position);
    }
}
