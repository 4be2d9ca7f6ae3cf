/*
 * Fixed set of three play-mode constants: live, carouse and df_live.
 */
package org.evvovo.feature_base.emum;

public enum LivePlayType {
    live,
    carouse,
    df_live
}
