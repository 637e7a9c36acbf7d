/*
 * Two integer resource IDs; custom_notification here differs from the layout of that name.
 */
package unnamed;

/**
 * Resource ID constants
 *
 */
public final class IntegerIds {
	/**
	 * IntegerIds holds only these two entries.
	 */
	public static final int custom_notification = 2131099648;
	public static final int gtm_analytics = 2131099649;
}
