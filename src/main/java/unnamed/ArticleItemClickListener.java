/*
 * Callback with a single method; the implementer decides what a tapped position opens.
 */
package unnamed;

/**
 * Receives the position of a tapped item of the photo grid.
 */
public interface ArticleItemClickListener {
	public void onItemClick(int position);
}
