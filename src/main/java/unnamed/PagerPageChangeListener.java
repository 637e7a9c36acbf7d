/*
 * Keeps TopNewsAdapter's current page and the pager indicator in step with the ViewPager. When a
 * page is selected, its index is stored on the adapter, where ItemClickHandler reads it, and the
 * indicator moves to it; scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final TopNewsAdapter adapter;
    final PagerViewHolder viewHolder;

    PagerPageChangeListener(TopNewsAdapter adapterRef, PagerViewHolder holderRef) {
        this.adapter = adapterRef;
        this.viewHolder = holderRef;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        adapter.currentPage = position;
        viewHolder.indicator.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
