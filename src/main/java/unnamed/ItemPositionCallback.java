/*
 * Callback through which a position number is reported to the implementer.
 */
package unnamed;

public interface ItemPositionCallback {
	public void notifyPosition(int position);
}
