/*
 * Callback with a single method that receives a pager position.
 */
package unnamed;

/**
 * Receives the position of a tapped page of the top-news pager.
 */
public interface NewsTopListener {
	public void onTopNewsClicked(int position);
}
