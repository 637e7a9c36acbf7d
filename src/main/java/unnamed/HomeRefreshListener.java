/*
 * On a swipe-to-refresh in HomeFragment, sets the activity back to page 1, stops it keeping the
 * current article list, and flags loading before requesting data.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zenvodex.news.fragment.HomeFragment;

public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onRefresh() {
        fragment.activity.pageNo = 1;
        fragment.activity.keepArticleList = false;
        fragment.activity.isLoading = true;
        // The three fields are set first so this call sees the reset state.
        fragment.activity.loadDataForRequest(2);
    }
}
