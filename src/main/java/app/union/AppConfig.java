/*
 * Compile-time build constants: application identifier, release build type, flavor, version code
 * and name, and debug switched off.
 */
package app.union;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.pritevio.union";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "2.1.0";
  public static final boolean DEBUG = false;
}
