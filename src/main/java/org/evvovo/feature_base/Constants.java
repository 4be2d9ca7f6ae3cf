/*
 * Holds app-wide static constants: the websocket address, keys for intent extras, stored
 * preferences and MMKV entries, and integer codes for login and player types; it has no behavior.
 */
package org.evvovo.feature_base;

public class Constants {

    /**
     * Not final, unlike the other fields, so code can replace the address at runtime.
     */
    public static String URL_WEB_SOCKET = "ws://ws.example/websocket";

    public static final String CLICK_AUTO = "CLICK_AUTO";
    public static final String CLICK_HAND = "CLICK_HAND";
    public static final String CLICK_TYPE = "CLICK_TYPE";


    /**
     * Keys for Intent extras; each string must match on the sending and receiving side, so
     * changing one breaks passing data between them.
     */
    public static final String INTENT_TVID = "tvid";  //频道id
    public static final String INTENT_FROM = "INTENT_FROM";  // 来自

    public static final String INTENT_TAG = "channeltag";  //类型
    public static final String INTENT_TV_NAME = "tvname";  //频道名称
    public static final String INTENT_PLAYER_BUNDLE = "player_bundle";
    public static final String INTENT_PLAYER_TYPE = "player_type";
    public static final String INTENT_PLAYER_ICON_BACK_URL = "INTENT_PLAYER_ICON_BACK_URL";

    public static final  String INTENT_MIPUSH_MODE = "mipushmode";


    /**----------------用户登录信息存取 SharesPref值 start--------------*/

    public static final String PREFS_USER_ACCESS_TOKEN = "useraccesstoken";
    /**
     * Preference keys; renaming one makes values already stored under the old key unreadable.
     */
    public static final String PREFS_USER_OPENID = "useropenid";
    public static final String PREFS_USER_SCREEN_NAME = "userscreentname";
    public static final String PREFS_USER_AVATA_URL = "useravataurl";
    public static final String PREFS_USER_UNION_ID = "userunionid";
    public static final String PREFS_USER_DEFAULT_NAME = "userdefaultname";
    public static final String PREFS_USER_PHONE_NUMBER = "userPhoneNumber";
    public static final String PREFS_USER_SEX = "PREFS_USER_SEX";
    public static final String PREFS_USER_PASSWORD_MD5 = "userpasswordmd5";
    public static final String PREFS_USER_BIND_PHONE_NUMBER = "bindPhoneNumber";

    /**
     * Login type codes; LOGIN_UNKNOWN is 0 and the others run 1 to 6, and they must stay distinct
     * for a code to identify one type.
     */
    public static final int LOGIN_UNKNOWN = 0;
    public static final int LOGIN_QQ       = 1;  // QQ
    public static final int LOGIN_WEIBO    = 2;  // 微博
    public static final int LOGIN_MP       = 3;
    public static final int LOGIN_DEFAULT  = 4;
    public static final int LOGIN_WEIXIN = 5;  // 微信
    public static final int LOGIN_XIAOMI = 6;  // 小米

    public static final String VAULE_DIY = "DIY2";
    public static final String ALLOW_NO_WIFI_PLAY = "allow_no_wifi_play";

    public static final String VAULE_DIY_QRCODE  = "DIY_QRCODE";
    public static final String VAULE_DIY_SIXIN   = "DIY_SIXIN";
    public static final String VAULE_DIY_WAIZHAN = "DIY_WAIZHAN";
    public static final String VAULE_DIY_SCHEME = "DIY_SCHEME";



    /**
     * Keys for entries in MMKV, a key-value store; the string, not the field name, is what is
     * written.
     */
    public static final String MMKV_CHANNELSGROUP        = "channelsGroup";
    public static final String MMKV_CHANNELURLS          = "channelUrls";
    public static final String MMKV_CHANNELURLPOS        = "channelUrlPos";


    public final static String LATITUDE  = "latitude";
    public final static String LONGITUDE = "longitude";

    /**
     * Player type codes 1 to 3, distinct so one int identifies a player kind.
     */
    public static final int LIVE_PLAYER_TYPE = 1;
    public static final int VOD_PLAYER_TYPE = 2;
    public static final int PLACE_PLAYER_TYPE = 3;
}
