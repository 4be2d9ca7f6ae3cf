/*
 * Marks the kind of a recent-watch row through the int type field and two constants.
 */
package org.evvovo.feature_app_main.adapter.delegate;

public class RecentWatchItem {

    //时间标题
    public static final int TIME_TEXT = 1;
    //内容
    public static final int WATCH_CONTENT = 2;

    public int type;
}
