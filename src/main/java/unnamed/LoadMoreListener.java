/*
 * Callback with no arguments that asks for more items.
 */
package unnamed;

/**
 * Asked for the next page when the list's footer comes into view.
 */
public interface LoadMoreListener {
	public void onLoadMore();
}
