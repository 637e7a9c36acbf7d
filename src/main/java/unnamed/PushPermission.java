/*
 * Holds the app's push messaging permission name as a constant.
 */
package unnamed;

public final class PushPermission {
  public static final String PUSH_PERMISSION = "com.zenvodex.news.permission.C2D_MESSAGE";
}
