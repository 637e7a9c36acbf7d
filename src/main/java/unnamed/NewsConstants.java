/*
 * Holds the app's shared strings and numbers: intent extra names, preference keys, date patterns,
 * share texts and service URLs. The three URL getters build their URL on every call and pass it
 * through resolveUrl, so the host override and APPLICATION_ID are read at call time. Several
 * fields are not final and can be changed at runtime.
 */
package unnamed;

public class NewsConstants {
    /**
     * Null or empty keeps the default host; any other value replaces that host in every URL built
     * below.
     */
    public static String BASE_URL_OVERRIDE = null;
    /**
     * The index order is Small, Medium, Large, so index 0 names the smallest size.
     */
    public static final String[] FONT_SIZE_NAMES = {"Small", "Medium", "Large"};
    /**
     * Intent extra names: the sender and the receiver of an intent must use the same constant.
     */
    public static final String NOTIFICATION_DEEPLINK_EXTRA = "NOTIFICATION_DEEPLINKING_PAYLOAD";
    public static final String NOTIFICATION_ID_EXTRA = "NOTIFICATION_ID";
    public static final String NOTIFICATION_MESSAGE_EXTRA = "NOTIFICATION_MESSAGE";
    /**
     * NotificationAdapter uses this pattern both to format and to parse times, so both sides must
     * agree. It has no seconds field.
     */
    public static final String NOTIFICATION_TIME_FORMAT = "d MMMM yyyy hh:mm a";
    /**
     * A 24-hour pattern with seconds, unlike NOTIFICATION_TIME_FORMAT, so a string written in one
     * pattern does not parse with the other.
     */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String READ_ARTICLE_PREFIX = "Read this article on ";
    public static final String INSTALL_APP_PREFIX = "Install app from ";
    public static final String SHARE_APP_EXTRA = "SHARE_APP";
    public static final String SHARE_IMAGE_URL_EXTRA = "SHARE_IMAGE_URL";
    public static final String SHARE_TITLE_EXTRA = "SHARE_TITLE";
    public static final String SHARE_BITLY_LINK_EXTRA = "SHARE_BITLY_LINK";
    /**
     * A custom action string; a receiver must match it exactly.
     */
    public static final String SHARE_ACTION = "android.intent.action.SMART_PHOTOGRAPHY_SHARE_ACTION";
    /**
     * Not final, so a change made here is seen by every later reader.
     */
    public static String SERVER_ERROR_MESSAGE = "Server Error. Please try after some time";
    public static final String FONT_SIZE_PREF = "FONT_SIZE";
    /**
     * Appended to the categories URL on each call, so a change affects later calls only.
     */
    public static int APPLICATION_ID = 37;
    public static final String USER_REGISTRATION_PREF = "UserRegistration";
    public static String TOKEN_REGISTRATION_TIME_PREF = "TOKEN_REGISTRATION_TIME";
    /**
     * Used as it is: it is not passed through resolveUrl, so BASE_URL_OVERRIDE does not change it.
     */
    public static final String TAGS_URL = "http://tags-service.example:82/api/Wine/GetTags?Appname=Smart%20Photography";
    public static String SAVED_TAGS_PREF = "SAVED_TAGS";
    public static final String OVERLAY_NOTIFICATIONS_PREF = "OVERLAY_NOTIFICATIONS";
    /**
     * Preference keys of the do-not-disturb settings: on/off, start hour and end hour.
     */
    public static final String MANAGE_DND_PREF = "MANAGE_DND_NOTIFICATIONS";
    public static final String MANAGE_DND_START_PREF = "MANAGE_DND_NOTIFICATIONS_START";
    public static final String MANAGE_DND_END_PREF = "MANAGE_DND_NOTIFICATIONS_END";
    public static final String USER_REGISTRATION_LOCAL_PREF = "UserRegistrationLocal";

    public static String getCategoriesUrl() {
        // For example, APPLICATION_ID 37 gives a URL ending in applicationid=37.
        return resolveUrl("http://news-api.example/windapi/windapiservice.svc/getcategories?applicationid=" + APPLICATION_ID);
    }

    public static String getCategoryPageUrl() {
        // Callers append the category ID, since the URL ends with the parameter name.
        return resolveUrl("http://news-api.example/windapi/windapiservice.svc/GetCategoryDataPageWiseResponse?categoryid=");
    }

    /**
     * This URL also ends with "categoryid=", so callers append the category ID.
     */
    public static String getCategoryPageCountUrl() {
        return resolveUrl("http://news-api.example/windapi/windapiservice.svc/GetCategoryPageCount?categoryid=");
    }

    // Swaps the default host for the override host when one is set.
    private static String resolveUrl(String url) {
        if (BASE_URL_OVERRIDE == null || BASE_URL_OVERRIDE.equals("")) {
            return url;
        }
        // replaceAll treats the host as a regex, so its dots match any character. The override is
        // a replacement string, in which $ and \ are special.
        return url.replaceAll("http://news-api.example", BASE_URL_OVERRIDE);
    }
}
