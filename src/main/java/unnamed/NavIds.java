/*
 * Three resource ID constants with consecutive values.
 */
package unnamed;

/**
 * Resource ID constants
 *
 */
public final class NavIds {
	public static final int drawer = 2131689472;
	public static final int nav = 2131689473;
	public static final int nav_drawer = 2131689474;
}
