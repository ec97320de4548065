package com.pellatra.goodfriendapplication;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pellatra.goodfriendapplication";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "out_network";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.4.4";
}
