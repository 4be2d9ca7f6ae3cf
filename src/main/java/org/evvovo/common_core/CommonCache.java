/*
 * Keeps process-wide cached state and turns the server-sent ServerConfig strings into typed
 * settings for ads and related features. Most getters read one JSON string field of serverConfig
 * and return null or a fixed default when it is empty. Otherwise they parse it with Gson or
 * JSONUtils on every call, and nothing is memoized. The remaining helpers check whether a URL
 * starts with a supported app scheme and whether a package is installed through PackageManager.
 * serverConfig has to be filled in before these getters return anything but their defaults.
 */
package org.evvovo.common_core;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.evvovo.common_core.bean.AdPermissionBlockConfBean;
import org.evvovo.common_core.bean.AppAdvertSpareConfigEntity;
import org.evvovo.common_core.bean.AppDownloadEntity;
import org.evvovo.common_core.bean.ExclusiveConfigBean;
import org.evvovo.common_core.bean.FakePlayerConfEntity;
import org.evvovo.common_core.bean.LoadAdTimeOutConfBean;
import org.evvovo.common_core.bean.SplashSkipButtonConfig;
import org.evvovo.common_core.utils.CityUtils;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.Utils;

import timber.log.Timber;

/**
 * effect :  当前应用内常用缓存数据
 */
public class CommonCache {
  public static final String weixinAppID = "";
  public static final String URL_TENCENT_DOWNLOAD = "http://a.app.qq.com/o/simple.jsp?pkgname=org.evvovo.fungolive&g_f=991653";
  /**
   * 服务器下发的配置
   */
  public static ServerConfig serverConfig = new ServerConfig();
  /**
   * 头条下载中的广告
   */
  public static Map<Long, String> ttDownloadingAds = new HashMap<>();
  /**
   * 是否正在下载
   */
  public static Boolean isDownloading = false;

  private static ArrayList<String> schemes = new ArrayList<>(Arrays.asList(
      "youku://", "weixin://wap/pay", "tmast://", "alipay://", "alipays://","alipayqr://","evvovo://"));

  public static boolean isTakingOrSelecting = false;
  public static int aliasCount = 0;

  /**
   * 判断链接是否以支持的 scheme 开头
   *
   * @param str
   * @return
   */
  public static boolean checkSchemes(String str) {

    if (schemes == null || schemes.size() == 0)
      schemes = new ArrayList<>(Arrays.asList(
          "youku://", "weixin://wap/pay", "tmast://", "alipay://", "alipays://","alipayqr://"));

    boolean should = false;

    for (String s : schemes) {
      if (str.startsWith(s)) {
        should = true;
        break;
      }
    }
    return should;
  }

  /**
   * 判断包是否已经安装
   * @param pkg
   * @return
   */
  public static boolean checkIsInstall(String pkg) {
    // Delegates with isReady set to false; the two-argument form never reads that flag.
    return checkIsInstall(pkg,false);
  }

  /**
   * 判断包是否已经安装
   * @return
   */
  public static boolean checkIsInstall(String pkg,boolean isReady){
    // getPackageInfo throws NameNotFoundException for a package that is not installed, and the
    // catch turns that into false; flags 0 asks for no extra package details.
    PackageManager pm = AppCore.getApplication().getPackageManager();
    boolean installed = false;
    try {
      installed = pm.getPackageInfo(pkg, 0) != null;
    } catch (Exception e) {
      installed = false;
    }
    return installed;
  }

  public static boolean isMainActivityRunning = false;
  /**
   * 缓存 Activity 的状态
   */
  public static void init() {
    // Only sets the flag; nothing in this class sets isMainActivityRunning back to false.
    isMainActivityRunning = true;
  }

  /**
   * 获取当前图片、视频广告默认的超时时间
   */
  public static int getVideoAdDefaultTimeOut() {
    // Reads key videoAdDefaultTimeOut from the v4_ad_config JSON, passing 8 as the default.
    return JSONUtils.getInt(CommonCache.serverConfig.v4_ad_config, "videoAdDefaultTimeOut", 8);
  }

  /**
   * 批量广告下载的广告条 UI 信息获取
   *
   * @param appId
   * @return
   */
  public static AppDownloadEntity getAppDownloadInfo(String appId) {
    // Returns null for an empty config or for an appId with no entry; the whole map is parsed
    // again on each call.
    String json = serverConfig.ad_app_download_config;
    if (TextUtils.isEmpty(json)) {
      return null;
    }
    // The TypeToken keeps the Map<String, AppDownloadEntity> generic type so Gson builds entity
    // values; malformed JSON makes Gson throw.
    Map<String, AppDownloadEntity> map = new Gson().fromJson(json, new TypeToken<Map<String, AppDownloadEntity>>() {
    }.getType());
    // Gson returns null for the JSON literal null, so the map is checked before the lookup.
    if (map != null) {
      return map.get(appId);
    }
    return null;
  }

  /**
   * 百度 Splash 跳过按钮的配置信息
   *
   * @return
   */
  public static SplashSkipButtonConfig getBdSplashSkipButtonConfig() {
    SplashSkipButtonConfig splashSkipButtonConfig = null;
    String json = CommonCache.serverConfig.bd_splash_skip_button_config;
    if (!TextUtils.isEmpty(json)) {
      splashSkipButtonConfig = new Gson().fromJson(json, SplashSkipButtonConfig.class);
    }
    return splashSkipButtonConfig;
  }

  /**
   * 头条 Splash 跳过按钮的配置信息
   *
   * @return
   */
  public static SplashSkipButtonConfig getTtSplashSkipButtonConfig() {
    String json = CommonCache.serverConfig.tt_splash_skip_button_config;
    SplashSkipButtonConfig splashSkipButtonConfig = null;
    if (!TextUtils.isEmpty(json)) {
      splashSkipButtonConfig = new Gson().fromJson(json, SplashSkipButtonConfig.class);
    }
    return splashSkipButtonConfig;
  }

  /**
   * 应用内备用广告的配置信息
   *
   * @return
   */
  public static AppAdvertSpareConfigEntity getAppAdvertSpareConfig() {
    AppAdvertSpareConfigEntity advertSpareConfigEntity = null;
    String json = CommonCache.serverConfig.app_advert_spare_config;
    if (!TextUtils.isEmpty(json)) {
      advertSpareConfigEntity = new Gson().fromJson(json, AppAdvertSpareConfigEntity.class);
    }
    return advertSpareConfigEntity;
  }

  /**
   * 独播配置信息
   *
   * @return
   */
  public static ExclusiveConfigBean getExclusiveConfigBean() {
    String json = CommonCache.serverConfig.exclusive_config;
    ExclusiveConfigBean exclusiveConfigBean = null;
    if (!TextUtils.isEmpty(json)) {
      exclusiveConfigBean = new Gson().fromJson(json, ExclusiveConfigBean.class);
    }
    return exclusiveConfigBean;
  }

  /**
   * Parses load_ad_time_out_conf into a LoadAdTimeOutConfBean, or returns null when the field is
   * empty.
   */
  public static LoadAdTimeOutConfBean getLoadAdTimeOutConfBean() {
    String json = CommonCache.serverConfig.load_ad_time_out_conf;
    LoadAdTimeOutConfBean loadAdTimeOutConfBean = null;
    if (!TextUtils.isEmpty(json)) {
      loadAdTimeOutConfBean = new Gson().fromJson(json, LoadAdTimeOutConfBean.class);
    }
    return loadAdTimeOutConfBean;
  }

  /**
   * 获取某广告位应该拉取的广告数量
   *
   * @param adPosition 广告标识
   * @return 广告数量
   */
  public static int getAdCount(String adPosition) {
    // Starts at 1 so that an exception inside the try still yields one ad.
    int adCount = 1;
    try {
      // Uses the position name itself as the key in the ad_count_conf JSON and passes 1 as the
      // default.
      adCount = JSONUtils.getInt(CommonCache.serverConfig.ad_count_conf, adPosition, 1);
      Timber.i("获取到" + adPosition + "广告位的数量：" + adCount);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return adCount;
  }
  /**
   * 广告权限拦截配置
   *
   * @return
   */
  public static AdPermissionBlockConfBean getAdPermissionBlockConfBean() {
    String json = CommonCache.serverConfig.ad_permission_block_conf;
    AdPermissionBlockConfBean config = null;
    if (!TextUtils.isEmpty(json)) {
      config = new Gson().fromJson(json, AdPermissionBlockConfBean.class);
    }
    return config;
  }
  /**
   * SDK内置广告 v4 中视频广告，需要在播放多少秒后才显示关闭按钮。
   *
   * @return 秒数
   */
  public static int getShowSkipTime() {
    // Reads key showSkipTime with 5 as the default; it shares the v4_ad_config string with
    // getVideoAdDefaultTimeOut.
    return JSONUtils.getInt(CommonCache.serverConfig.v4_ad_config, "showSkipTime", 5);
  }

  /**
   * 判断广告关闭按钮是否需要显示的逻辑
   * 1、区域和渠道都会影响
   *
   * @return
   */
  public static boolean needShowAdCloseBtn() {
    // Returns false unless the config is present, its channel string contains this build's
    // channel, and at least one area entry occurs inside the current area name.
    boolean needShowAdClose = false;
    String city = CityUtils.getInstance().getArea();
    String configJson = CommonCache.serverConfig.ad_close_btn_config;
    if (!TextUtils.isEmpty(configJson)) {
      String areaStr = JSONUtils.getString(configJson, "area", "");
      String channelStr = JSONUtils.getString(configJson, "channel", "");
      // contains is a substring test, so a channel string "a,b" matches the channel "b" and also
      // any channel name that appears inside it.
      if (!TextUtils.isEmpty(channelStr) && channelStr.contains(Utils.getChannel())) {
        // The area list is split on commas, and empty pieces from ",," or a trailing comma are
        // skipped. For example, area "Beijing,Shanghai" with city "Shanghai" fails on the first
        // entry and returns true on the second.
        String[] strings = areaStr.split(",");
        for (String str : strings) {
          if (!TextUtils.isEmpty(str) && city.contains(str)) {
            needShowAdClose = true;
            break;
          }
        }
      }
    }
    return needShowAdClose;
  }

  /**
   * 广告点击区域宽度配置
   *
   * @return
   */
  public static int adClockBtnWidth() {
    // Width comes from clickAreaWidth in ad_close_btn_config; 24 is used when the config is empty
    // and is also passed as the JSONUtils default.
    String configJson = CommonCache.serverConfig.ad_close_btn_config;
    int adClockBtnWidth = 24;
    if (!TextUtils.isEmpty(configJson)) {
      adClockBtnWidth = JSONUtils.getInt(configJson, "clickAreaWidth", 24);
    }
    return adClockBtnWidth;
  }
  /**
   * 广告点击区域高度配置
   *
   * @return
   */
  public static int adClockBtnHeight() {
    // Same pattern as adClockBtnWidth, but reads key clickAreaHeight.
    String configJson = CommonCache.serverConfig.ad_close_btn_config;
    int height = 24;
    if (!TextUtils.isEmpty(configJson)) {
      height = JSONUtils.getInt(configJson, "clickAreaHeight", 24);
    }
    return height;
  }

  /**
   * 假播放器广告配置
   *
   * @return
   */
  public static FakePlayerConfEntity getFakePlayerConf() {
    // Returns null when fake_player_conf is empty; otherwise it is parsed fresh with Gson on every
    // call.
    String fake_player_conf = CommonCache.serverConfig.fake_player_conf;
    FakePlayerConfEntity fakePlayerConf = null;
    if (!TextUtils.isEmpty(fake_player_conf)) {
      fakePlayerConf = new Gson().fromJson(fake_player_conf, FakePlayerConfEntity.class);
    }
    return fakePlayerConf;
  }

  /**
   * Process-lifetime flag and counter that start at these values each time the process starts.
   */
  public static boolean haveShowFakePlayerAd = false;//是否展示过假播放器插屏广告
  public static int showAdCountForOppo = 0;//OPPO 展示广告的次数
}
