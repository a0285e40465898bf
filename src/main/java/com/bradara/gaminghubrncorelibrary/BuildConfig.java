package com.bradara.gaminghubrncorelibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String ENVIRONMENT = "prod";
  public static final String LIBRARY_PACKAGE_NAME = "com.bradara.gaminghubrncorelibrary";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  @Deprecated
  public static final String APPLICATION_ID = "com.bradara.gaminghubrncorelibrary";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.9.29";
}
