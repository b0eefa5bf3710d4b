package com.quasanex.huoh5app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taoshouyou204.h5app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "taoshouyou204";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BASE_URL = "";
  public static final String LOGIN_TYPE = "2";
  public static final String SHARESDK_KEY = "";
  public static final String GAME_URL = "https://www.h5games.example";
  public static final boolean LOG_DEBUG = false;
  public static final int projectCode = 204;
}
