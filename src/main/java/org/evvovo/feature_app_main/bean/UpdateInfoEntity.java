/*
 * Holds update-check data; both checks compare the running app's version code with version or
 * forceFloorVersion.
 */
package org.evvovo.feature_app_main.bean;

import com.blankj.utilcode.util.AppUtils;

/**
 * 版本升级信息数据类
 */
public class UpdateInfoEntity {

  public String content;
  public int forceFloorVersion;
  public String title;
  public int type;
  public String url;
  public boolean valid;
  public int version;

  public UpdateInfoEntity() {
  }

  // 是否有更新
  public boolean hasUpdate() {
    // Uses strict less-than: an installed code of 10 gives false for version 10 and true for
    // version 11.
    return AppUtils.getAppVersionCode() < version;
  }

  // 是否有强制更新
  public boolean hasForceUpdate() {
    return AppUtils.getAppVersionCode() < forceFloorVersion;
  }
}
