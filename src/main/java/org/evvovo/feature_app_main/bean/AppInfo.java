/*
 * Reads package and name pairs from the server's black_report_config JSON and checks them against
 * installed apps through CommonCache. getApps parses one keyed section into AppInfo objects, and
 * the three public getters only choose the section key. The two install helpers then take such a
 * list and either join the installed names or keep the installed entries.
 */
package org.evvovo.feature_app_main.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.utils.JSONUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {

  private String pkg;
  private String name;

  /**
   * Private, so AppInfo objects are created only inside this class, by getApps; the setters can
   * still change them afterwards.
   */
  private AppInfo(String pkg, String name) {
    this.pkg = pkg;
    this.name = name;
  }

  /**
   * Appends each installed entry's name followed by a space, so two matches give "A B " with a
   * trailing space; an empty list or no matches returns an empty string.
   */
  public static String getInstallCompetitionApk(List<AppInfo> list) {
    String names = "";
    for (AppInfo appInfo : list) {
      if (CommonCache.checkIsInstall(appInfo.pkg)) {
        names += appInfo.name + " ";
      }
    }
    return names;
  }


  /**
   * Keeps installed entries in their input order; isReady is passed unchanged to the install check.
   */
  public static List<AppInfo> getInstallAppInfo(List<AppInfo> list, boolean isReady) {
    List<AppInfo> arrayList = new ArrayList<>();
    for (AppInfo appInfo : list) {
      if (CommonCache.checkIsInstall(appInfo.pkg, isReady)) {
        arrayList.add(appInfo);
      }
    }
    return arrayList;
  }

  /**
   * Each of these getters reads a different section key of the same config and rebuilds the list
   * on every call; nothing is cached.
   */
  public static List<AppInfo> getNoSimCardCommonApps() {
    return getApps("simcard");
  }

  public static List<AppInfo> getSimilarApps() {
    return getApps("similarapp");
  }

  public static List<AppInfo> getHasSimCardCommonApps() {
    return getApps("commonapp");
  }

  /**
   * Returns an empty list when the config string is empty or the info array is not found;
   * otherwise it returns one AppInfo per array element, in array order.
   */
  private static List<AppInfo> getApps(String key) {
    String black_report_config = CommonCache.serverConfig.black_report_config;
    List<AppInfo> arrayList = new ArrayList<>();
    if (TextUtils.isEmpty(black_report_config)) {
      return arrayList;
    }
    // Walks from the config to the keyed object to its info array, passing null as the default at
    // each level so the check below catches a missing level.
    JSONArray infoArray = JSONUtils.getJSONArray(JSONUtils.getJSONObject(JSONUtils.getJSONObject(black_report_config), key, null), "info", null);
    if (infoArray == null) {
      return arrayList;
    }
    for (int i = 0; i < infoArray.length(); i++) {
      try {
        JSONObject appObject = infoArray.getJSONObject(i);
        // Missing pkg or name fields become empty strings; an element that is not a JSON object
        // throws JSONException, which is logged so the loop goes on with the next element.
        arrayList.add(new AppInfo(JSONUtils.getString(appObject, "pkg", ""), JSONUtils.getString(appObject, "name", "")));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return arrayList;
  }

  public String toString() {
    return "AppInfo{pkg='" + this.pkg + '\'' + ", name='" + this.name + '\'' + '}';
  }

  public String getPkg() {
    return this.pkg;
  }

  public void setPkg(String pkg) {
    this.pkg = pkg;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
