/*
 * Callback with a single method that receives a list index.
 */
package unnamed;

/**
 * Receives the index, in the article list, of a tapped article.
 */
public interface ItemClickListener {
	public void onItemClick(int position);
}
