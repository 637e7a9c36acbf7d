package unnamed;

/**
 * Launcher icon resource ID
 */
public final class LauncherIcon {
	/**
	 * Written in hex, unlike the decimal IDs elsewhere; it must still match the generated ID.
	 */
	public static final int ic_launcher = 0x7f030000;
}
