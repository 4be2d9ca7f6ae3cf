package org.evvovo.akdstv;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dianshitv.jisu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "overseas";
  public static final int VERSION_CODE = 48502;
  public static final String VERSION_NAME = "4.8.5";
  public static final String APP_MARK = "android_mj10";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
}
