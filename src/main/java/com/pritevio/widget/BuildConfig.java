package com.pritevio.widget;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  @Deprecated
  public static final String APPLICATION_ID = "com.pritevio.widget";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.1.2";
  public static final String LIBRARY_PACKAGE_NAME = "com.pritevio.widget";
}
