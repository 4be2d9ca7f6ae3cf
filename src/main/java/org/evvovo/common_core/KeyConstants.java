/*
 * Collects string key names for values kept in MMKV storage, grouped in the nested MMKV class.
 * Each constant is only a key name. Changing a value changes which stored entry is read, and data
 * saved under the old name is left behind.
 */
package org.evvovo.common_core;

/**
 * effect : 应用所有 key 集中管理类
 */
public class KeyConstants {

  /**
   * MMKV 缓存 Map
   */
  public static class MMKV {
    /**
     * Splash 启动的时间
     */
    public static final String Splash_Open_time = "Splash_First_Open";
    /**
     * 播放器横屏焦点提示
     */
    public static final String Can_Player_Land_Focus_Tip = "Can_Player_Land_Focus_Tip";
    /**
     * 首页下滑提示
     */
    public static final String Home_DownScroll_tip = "Home_DownScroll_tip";
    /**
     * 上次选择的省市区
     */
    public static final String Conties_Privence_Select = "Conties_Privence_Select";
    /**
     * 个性化推荐开关
     */
    public static final String Home_Personalized_Status = "Home_Personalized_Status";

    /**
     * 消息提醒开关
     */
    public static final String Message_All_Status = "Message_All_Status";

    /**
     * Constant names and stored strings differ in some entries, such as Splash_Open_time. Keep the
     * string value unchanged when renaming a constant so existing data stays readable.
     */
    public static final String First_open_tabmain = "First_open_tabmain";

    public static final String diy_six_code = "diy_six_code";

    public static final String Report_Exit_OldSave = "Report_Exit_OldSave";

    /**
     * Separate keys keep the location and screen permission request counts apart.
     */
    public static final String Permission_Location_RequestCount="Permission_Location_RequestCount";//位置权限请求次数
    public static final String Permission_ScreenPhoto_RequestCount="Permission_ScreenPhoto_RequestCount";//屏幕权限请求次数

    /**
     * 新标签页引导
     */
    public static final String Guide_5000_NewTab = "Guide_5000_NewTab";
  }
}
