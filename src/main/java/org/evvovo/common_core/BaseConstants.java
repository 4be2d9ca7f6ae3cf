/*
 * Holds app-wide constants: preference key names, a page size, refresh colors, request-parameter
 * key names, route paths and metadata key names. A few nested classes also hold mutable static
 * fields that act as process-wide shared state. FlavorsConfig works out the build flavor at
 * runtime by comparing the installed package name with two fixed package names.
 */
package org.evvovo.common_core;

import com.blankj.utilcode.util.AppUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * effect : common常量
 * warning: 一般用于一次写入，用于只读的情形（配置信息），用于批量操作
 */
public class BaseConstants {

  /**
   * Key names under which the user token, device ids and VIP flag are kept as preferences.
   */
  public static final String SP_UserToken = "SP_UserToken";
  public static final String SP_AndroidId = "SP_AndroidId";
  public static final String SP_MiitId = "SP_MiitId";
  public static final String SP_IsVip = "SP_IsVip";
  public static final String FLAVOR_TYPE_Overseas = "overseas";

  /**
   * Number of items per page for paged HTTP loads.
   */
  public static final int Http_Page_Limit_Size = 10;

  /**
   * ARGB values with full alpha (the 0xff prefix), used as the swipe-to-refresh indicator colors.
   */
  public static final int SwipeRefresh_Colors[] = {
      0xffdbb689,
      0xff8b4726,
      0xff8a2be2,
      0xffff6eb4
  };

  public static class KEY{
    public static final String REQ_PARAMS_VALUE_IMEI = "bb_ii";
    public static final String REQ_PARAMS_VALUE_DEVICE_CODE = "bb_dc";
    public static final String REQ_PARAMS_VALUE_ANDROID_ID = "bb_ad";
    public static final String REQ_PARAMS_VALUE_MACHINE_CODE = "bb_mc";
    public static final String REQ_PARAMS_VALUE_UDID = "bb_ud";
    public static final String REQ_PARAMS_VALUE_OAID = "bb_od";
  }

  public static class FlavorsConfig {
    public static final String Normal_Package = "org.evvovo.akdstv";
    public static final String Overseas_Package = "com.dianshitv.jisu";


    /**
     * True only when the running package name equals Overseas_Package exactly; any other package,
     * Normal_Package included, gives false.
     */
    public static boolean isOverseas() {
      String packgeName = AppUtils.getAppPackageName();
      return Overseas_Package.equals(packgeName);
    }

    /**
     * A package name that matches neither constant makes both this and isOverseas return false, so
     * callers can't treat them as opposites.
     */
    public static boolean isNormal() {
      String packgeName = AppUtils.getAppPackageName();
      return Normal_Package.equals(packgeName);
    }
  }

  public static class ARouterPath{
    public static final String BuglyRouterPath = "/library_bugly/bugly";
    public static final String ShareouterPath = "/feature_share/share";
  }

  /**
   * These are mutable static fields, not constants; they live only as long as the process and
   * every caller shares them.
   */
  public static class config {
    public static int HomeMainPageIndex;
    public static String QINIU_URL_HOST = "http://cdn-host.example/";
    public static String currentPlayTvid = null;
    /**
     * LinkedHashSet keeps ids in the order they were first added; adding an id that is already
     * present leaves its position unchanged.
     */
    public static Set<String> watchTvIdRecord = new LinkedHashSet<>();
    public static boolean navigationHidden = false;
  }

  public static class Data {
    public static String UmengPushDeviceToken;
  }

  public static class META_KEY {
    public static final String APP_CONF = "APP_CONF";
    public static final String APP_MARK = "APP_MARK";
    public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID";
    public static final String WEIXIN_SECRET = "WEIXIN_SECRET";
  }
}
