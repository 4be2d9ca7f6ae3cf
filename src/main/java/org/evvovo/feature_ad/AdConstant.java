package org.evvovo.feature_ad;

/**
 * The ad positions: the keys of the ad config (AdsConfItem.data) that AdsHelper asks for.
 */
public class AdConstant {

    public static final String Ad_Pos_Splash = "splash";
    public static final String Ad_Pos_Warm = "warm";
    public static final String Ad_Pos_Enter_APP = "enter_app";
    public static final String Ad_Pos_Exit_APP = "exit_app";
    public static final String Ad_Pos_Navigation = "navigation";
    public static final String Ad_Pos_Player = "player";
    public static final String Ad_Pos_Pause_Play = "pause_play";
    public static final String KEY_POS_RECENT_BANNER = "recent_banner";
}
