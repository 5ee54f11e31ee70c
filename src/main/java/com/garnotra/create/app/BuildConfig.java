package com.garnotra.create.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garnotra.create.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xm-jxwk";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "2.1.1216";
}
