/*
 * Holds static helpers and tables for the live-channel screens. A static initializer fills a
 * SparseArray of channel-type BoxItems, and getSelectBoxItem maps the fixed id order in
 * channelSelected through it. The source-name parser takes a display label from the last '#'
 * segment or falls back to keyword matching. Other helpers build a fixed province list and an
 * 11-day date strip with today at index 7. The tables are public, static and mutable, so every
 * caller shares the same instances.
 */
package org.evvovo.feature_player_live.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.evvovo.common_core.utils.DateUtil;
import org.evvovo.common_network.bean.BoxItem;
import org.evvovo.common_network.bean.ProvinceItem;
import org.evvovo.feature_player_live.bean.DateNaviItem;

public class Utils_Live {
    public static final String LUNBO_URL_HEADER = "lunbo://";
    public static final String PPTV_P2P_HEADER = "pplive://";
    /**
     * Keyed by channel id; each entry's first constructor argument matches its key.
     */
    public static SparseArray<BoxItem> allChannelTypes = new SparseArray<>();

    public static final int CHANNEL_CUSTOM = 5; // 影视

    /**
     * Channel ids in display order. Each must be a key of allChannelTypes, otherwise
     * getSelectBoxItem adds null for it.
     */
    public static int[] channelSelected = { 18, 1, 2, 3, 7, 5, 4, 12};

    static {
        // Filled once at class load; the CHANNEL_CUSTOM entry is stored under key 5.
        allChannelTypes.put(Utils_Live.CHANNEL_CUSTOM, new BoxItem(CHANNEL_CUSTOM, "影视频道", "影视", "movie", 12, 5, 1, false));
        allChannelTypes.put(1, new BoxItem(1, "热播频道", "热播", "favourite", 7, -1, 1, false));
        allChannelTypes.put(2, new BoxItem(2, "央视频道", "央视", "yangshi", 3, 2, 1, false));
        allChannelTypes.put(3, new BoxItem(3, "卫视频道", "卫视", "weishi", 3, 3, 1, false));
        allChannelTypes.put(4, new BoxItem(4, "体育频道", "体育", "sport", 5, 6, 1, false));
        allChannelTypes.put(7, new BoxItem(7, "地方频道", "地方", "conties", 4, 4, 1, false));
        allChannelTypes.put(9, new BoxItem(9, "美女频道", "美女", "beauty", 6, 8, 1, false));
        allChannelTypes.put(10, new BoxItem(10, "生活频道", "生活", "life", 3, 10, 0, false));
        allChannelTypes.put(11, new BoxItem(11, "都市频道", "都市", "city", 3, 11, 0, false));
        allChannelTypes.put(12, new BoxItem(12, "纪录频道", "纪录", "record", 3, 8, 1, false));
        allChannelTypes.put(13, new BoxItem(13, "少儿频道", "少儿", "child", 3, 13, 0, false));
        allChannelTypes.put(14, new BoxItem(14, "教育频道", "教育", "edu", 3, 14, 0, false));
        allChannelTypes.put(15, new BoxItem(15, "理财频道", "理财", "caijing", 14, 8, 1, false));
        allChannelTypes.put(16, new BoxItem(16, "游戏频道", "游戏", "game", 11, 10, 1, false));
        allChannelTypes.put(17, new BoxItem(17, "短视频", "短视频", "shortvideo", 16, 1, 1, false));
        allChannelTypes.put(18, new BoxItem(18, "收藏频道", "收藏", "collect", 8, 17, 0, false));
    }

    public static String parseLiveSourceName(String sourceName) {
        String newSourceName = "";
        String tempSourceName = "普通线路";
        if (TextUtils.isEmpty(sourceName))
            return newSourceName;

        String[] sources = sourceName.split("#");

        if (sources.length < 2) {
            newSourceName = tempSourceName;

        } else {
            // Splits again with the same result as sources and keeps the last element.
            tempSourceName = sourceName.split("#")[sources.length - 1];
            newSourceName = tempSourceName;
        }
        // The keyword fallback also runs when the last segment is literally the default label.
        if (TextUtils.isEmpty(newSourceName) || "普通线路".equals(newSourceName)) {

            // Keywords are searched in the whole original string, including text before '#', and
            // the first match in this order wins.
            if (sourceName.contains("letv"))
                newSourceName = "官方极速";

            else if (sourceName.contains("cntv"))
                newSourceName = "央视网";

            else if (sourceName.contains("qq"))
                newSourceName = "腾讯视频";

            else if (sourceName.contains("sohu"))
                newSourceName = "搜狐视频";

            else if (sourceName.contains("pptv"))
                newSourceName = "pptv";

            else if (sourceName.contains("ifeng"))
                newSourceName = "凤凰网";

            else
                newSourceName = "普通线路";
        }
        return newSourceName;
    }

    public static List<BoxItem> getSelectBoxItem() {
        List<BoxItem> items = new ArrayList<BoxItem>();
        // The result has exactly channelSelected.length entries, in the same order.
        for (int i = 0; i < channelSelected.length; i++) {
            BoxItem item = allChannelTypes.get(channelSelected[i]);
            items.add(item);
        }
        return items;
    }

    public static List<ProvinceItem> getProvinces(boolean isFetchOverseas) {
        // 34 is only the initial capacity; the list holds 31 entries, or 35 when overseas regions
        // are included.
        List<ProvinceItem> provinces = new ArrayList<ProvinceItem>(34);
        provinces.add(new ProvinceItem("北京"));
        provinces.add(new ProvinceItem("上海"));
        provinces.add(new ProvinceItem("广东"));
        provinces.add(new ProvinceItem("网络"));
        provinces.add(new ProvinceItem("重庆"));
        provinces.add(new ProvinceItem("广西"));
        provinces.add(new ProvinceItem("安徽"));
        provinces.add(new ProvinceItem("福建"));
        provinces.add(new ProvinceItem("浙江"));
        provinces.add(new ProvinceItem("四川"));
        provinces.add(new ProvinceItem("贵州"));
        provinces.add(new ProvinceItem("海南"));
        provinces.add(new ProvinceItem("河北"));
        provinces.add(new ProvinceItem("河南"));
        provinces.add(new ProvinceItem("黑龙江"));
        provinces.add(new ProvinceItem("湖北"));
        provinces.add(new ProvinceItem("湖南"));
        provinces.add(new ProvinceItem("江苏"));
        provinces.add(new ProvinceItem("江西"));
        provinces.add(new ProvinceItem("吉林"));
        provinces.add(new ProvinceItem("辽宁"));
        provinces.add(new ProvinceItem("宁夏"));
        provinces.add(new ProvinceItem("青海"));
        provinces.add(new ProvinceItem("陕西"));
        provinces.add(new ProvinceItem("山东"));
        provinces.add(new ProvinceItem("山西"));
        provinces.add(new ProvinceItem("甘肃"));
        provinces.add(new ProvinceItem("天津"));
        provinces.add(new ProvinceItem("新疆"));
        provinces.add(new ProvinceItem("云南"));
        provinces.add(new ProvinceItem("内蒙古"));
        // The four extra regions are appended after the fixed list, so earlier indices stay the
        // same either way.
        if (isFetchOverseas) {
            provinces.add(new ProvinceItem("香港"));
            provinces.add(new ProvinceItem("澳门"));
            provinces.add(new ProvinceItem("台湾"));
            provinces.add(new ProvinceItem("国际"));
        }
        return provinces;
    }

    /**
     * 导航日期主要显示的date
     */
    private static final int NAVI_TODAY_INDEX = 7;

    /**
     * 导航日期显示的个数
     */
    private static final int DATENAVI_NUM = 11;

    /**
     * 播放前几天的节目
     */
    private static final int LIVEBACK_DAYS = 7;

    /**
     * Builds 11 entries spanning 7 days ago through 3 days ahead. Entry i is offset by i-7 days,
     * so i=0 is a week ago, i=7 today and i=10 three days ahead. Each entry gets a dayType: before
     * today, today, or after.
     */
    public static List<DateNaviItem> getDateNaviList() {
        List<DateNaviItem> dateNaviList = new ArrayList<DateNaviItem>();
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        for (int i = 0; i < DATENAVI_NUM; i++) {
            // A fresh Calendar each pass makes the offset absolute from now instead of adding up
            // across iterations.
            Calendar cal = Calendar.getInstance();
            // Adding days through Calendar rolls over month and year ends correctly.
            cal.add(Calendar.DAY_OF_MONTH, i - LIVEBACK_DAYS);

            int dayType;
            if (i < LIVEBACK_DAYS)
                dayType = DateNaviItem.PROGRAM_YESTODAY;
            else if (i == LIVEBACK_DAYS) // 今天
                dayType = DateNaviItem.PROGRAM_TODAY;
            else
                dayType = DateNaviItem.PROGTAM_TOMOROW;

            // Each item gets the month-day text, the weekday and a year-day string built from the
            // same instant.
            DateNaviItem item = new DateNaviItem(sdf.format(cal.getTime()),
                    DateUtil.getWeek(cal.getTime()), DateUtil.year2day.format(cal.getTime()), dayType);
            dateNaviList.add(item);
        }
            // Replaces the date text at indices 5 through 9 with relative labels from two days ago
            // to two days ahead. The other indices keep their month-day text. These fixed indices
            // depend on 11 entries with today at 7.
            dateNaviList.get(5).setDate("前天");
            dateNaviList.get(6).setDate("昨天");
            dateNaviList.get(7).setDate("今天");
            dateNaviList.get(8).setDate("明天");
            dateNaviList.get(9).setDate("后天");
        return dateNaviList;
    }
}
