package com.sg.brironor.utou;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sg.brironor.utou";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String Token_ID = "YOUR_TOKEN_ID";
  public static final String APP_ID = "YOUR_APP_ID";
}
