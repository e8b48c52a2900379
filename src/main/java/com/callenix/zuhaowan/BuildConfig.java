package com.callenix.zuhaowan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.callenix.zuhaowan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 127;
  public static final String VERSION_NAME = "5.2.9";
  // Fields from build type: release
  public static final boolean IS_DEBUG = false;
  public static final boolean HTTP_DEBUG = false;
  public static final boolean LOG_DEBUG = false;
  public static final String ARM_PACKAGE_NAME = "com.callenix.zuhaowan";
  public static final String ARM64_PACKAGE_NAME = "com.callenix.zuhaowan";
}
