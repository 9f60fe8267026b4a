/*
 * Compile-time build constants: application id, build type, flavor, debug switch, and the version
 * code and name.
 */
package com.braneno.jinli.event;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.braneno.jinli.event";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.190815";
}
