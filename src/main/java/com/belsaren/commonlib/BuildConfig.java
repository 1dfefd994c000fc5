package com.belsaren.commonlib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belsaren.commonlib";
  @Deprecated
  public static final String DEPRECATED_APPLICATION_ID = "com.belsaren.commonlib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 79;
  public static final String VERSION_NAME = "5.0.4";
}
