/*
 * Holds one date-navigation entry: a display date, a weekday number, a second date string and a
 * day type. The constructor sets all four, and each can be changed through its setter.
 */
package org.evvovo.feature_player_live.bean;

import org.evvovo.common_network.bean.MultiItemEntity;

public class DateNaviItem implements MultiItemEntity {

    /**
     * Values for dayType; neither the constructor nor setDayType checks that a passed value is one
     * of them.
     */
    public final static int PROGRAM_TODAY = 0;
    public final static int PROGRAM_YESTODAY = 1;
    public final static int PROGTAM_TOMOROW = 2;

    String date;
    int week;
    String lbkDate;
    int dayType;

    public void setDate(String date) {
        this.date = date;
    }
    public String getDate() {
        return date;
    }

    public void setWeek(int week) {
        this.week = week;
    }
    public int getWeek() {
        return week;
    }

    public void setLbkDate(String lbkDate) {
        this.lbkDate = lbkDate;
    }
    public String getLbkDate() {
        return lbkDate;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }
    public int getDaytype() {
        return dayType;
    }

    public DateNaviItem(String date, int week, String lbkDate, int dayType) {
        this.date = date;
        this.week = week;
        this.lbkDate = lbkDate;
        this.dayType = dayType;
    }

    @Override
    public int getItemType() {
        // Always 0, whatever dayType holds, so every instance reports the same item type.
        return 0;
    }
}
