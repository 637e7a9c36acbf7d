/*
 * Holds the JazzyViewPager and its page indicator for TopNewsAdapter's pager row;
 * PagerPageChangeListener moves the indicator through this holder.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvodex.news.R;
import com.zenvodex.news.view.JazzyViewPager;
import com.viewpagerindicator.PageIndicator;

class PagerViewHolder extends RecyclerView.ViewHolder {
    final TopNewsAdapter adapter;
    JazzyViewPager viewPager;
    PageIndicator indicator;

    public PagerViewHolder(TopNewsAdapter adapterRef, View view) {
        super(view);
        this.adapter = adapterRef;
        viewPager = view.findViewById(R.id.xviewPagerNewsDetails);
        indicator = (PageIndicator) view.findViewById(R.id.indicator);
    }
}
