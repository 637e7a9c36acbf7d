package unnamed;

/**
 * Resource ID object to use in place of R.drawable IDs
 *
 */
public final class DrawableIds {
	/**
	 * Must equal the generated ID; res/values/public.xml pins it.
	 */
	public static final int ic_back_noti_hub = 2130837614;
}
