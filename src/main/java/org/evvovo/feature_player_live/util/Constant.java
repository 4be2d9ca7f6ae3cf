/*
 * Defines one shared string constant that other classes reference by name.
 */
package org.evvovo.feature_player_live.util;

/**
 * 常量
 */

public class Constant {
    public static final String SHOW_4G_DIALOG = "show_4g_dialog";
}
