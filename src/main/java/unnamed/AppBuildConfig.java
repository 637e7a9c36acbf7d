/*
 * Fixed build constants: version name and code, a release build type with debug off, the
 * application id and an empty flavor.
 */
package unnamed;

public final class AppBuildConfig {
  public static final String VERSION_NAME = "1.0.0.2";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.zenvodex.news";
  public static final int VERSION_CODE = 2;
  public static final String FLAVOR = "";
}
