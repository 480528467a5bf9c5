package com.jallero.aghanielcartoon;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jallero.aghanielcartoon";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.3.3";
  public static final String FLAVOR = "aghaniPlay";
  public static final String FLAVOR_app = "aghani";
  public static final String FLAVOR_market = "play";
}
