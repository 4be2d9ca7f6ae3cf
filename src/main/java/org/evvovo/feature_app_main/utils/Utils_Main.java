/*
 * Static helpers for the main feature: a cached device identifier, integer type constants, fixed
 * lists of region names, and routes that open the live or source player screens through ARouter.
 * Each navigation helper builds a route, attaches its extras and navigates, printing any exception
 * instead of passing it on. The EPG overloads all end in the same live-player route with mPlayType
 * set to Type_Epg, and the contie overload uses Type_Contie.
 */
package org.evvovo.feature_app_main.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.ProvinceItem;
import org.evvovo.feature_base.bean.DiyServerBean;

public class Utils_Main {
    /**
     * The identifier is cached in a static field. "none" or an empty value triggers another read,
     * so when the read returns null or throws (for example without phone-state permission), each
     * call queries again and returns "none".
     */
    public static String  getDeviceId(Context context){
        try {
            if ("none".equals(deviceId)||TextUtils.isEmpty(deviceId)) {
                deviceId =  ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                if (deviceId==null){
                    deviceId = "none";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceId;
    }
    /**
     * Starts as "none", the same value getDeviceId treats as not yet known.
     */
    private static  String deviceId="none";

    /**
     * Type_Epg and Type_Contie are passed as mPlayType below. No constant with the value 8 is
     * defined here.
     */
    public static final int Type_Title=0;
    public static final int Type_Epg=1;
    public static final int Type_TvId=2;
    public static final int Type_Top=3;
    public static final int Type_Top_Item=4;
    public static final int Type_Ad=5;
    public static final int Type_HotFilm=6;
    public static final int Type_Contie=7;

    public static final int Type_Line=9;


    /**
     * Returns a new list on each call: 31 names, or 35 with includeExtraRegions. The order matches
     * getProvinces, so indexes line up.
     */
    public static List<String> getProvincesStr(boolean includeExtraRegions) {
        List<String> list = new ArrayList<>();
        list.add("北京");
        list.add("上海");
        list.add("广东");
        list.add("网络");
        list.add("重庆");
        list.add("广西");
        list.add("安徽");
        list.add("福建");
        list.add("浙江");
        list.add("四川");
        list.add("贵州");
        list.add("海南");
        list.add("河北");
        list.add("河南");
        list.add("黑龙江");
        list.add("湖北");
        list.add("湖南");
        list.add("江苏");
        list.add("江西");
        list.add("吉林");
        list.add("辽宁");
        list.add("宁夏");
        list.add("青海");
        list.add("陕西");
        list.add("山东");
        list.add("山西");
        list.add("甘肃");
        list.add("天津");
        list.add("新疆");
        list.add("云南");
        list.add("内蒙古");
        if (includeExtraRegions) {
            list.add("香港");
            list.add("澳门");
            list.add("台湾");
            list.add("国际");
        }
        return list;
    }


    /**
     * Same names and order as getProvincesStr, each wrapped in a ProvinceItem.
     */
    public static List<ProvinceItem> getProvinces(boolean includeExtraRegions) {
        // 34 is only a capacity hint. The list holds 31 items, or 35 when includeExtraRegions is true.
        List<ProvinceItem> list = new ArrayList<>(34);
        list.add(new ProvinceItem("北京"));
        list.add(new ProvinceItem("上海"));
        list.add(new ProvinceItem("广东"));
        list.add(new ProvinceItem("网络"));
        list.add(new ProvinceItem("重庆"));
        list.add(new ProvinceItem("广西"));
        list.add(new ProvinceItem("安徽"));
        list.add(new ProvinceItem("福建"));
        list.add(new ProvinceItem("浙江"));
        list.add(new ProvinceItem("四川"));
        list.add(new ProvinceItem("贵州"));
        list.add(new ProvinceItem("海南"));
        list.add(new ProvinceItem("河北"));
        list.add(new ProvinceItem("河南"));
        list.add(new ProvinceItem("黑龙江"));
        list.add(new ProvinceItem("湖北"));
        list.add(new ProvinceItem("湖南"));
        list.add(new ProvinceItem("江苏"));
        list.add(new ProvinceItem("江西"));
        list.add(new ProvinceItem("吉林"));
        list.add(new ProvinceItem("辽宁"));
        list.add(new ProvinceItem("宁夏"));
        list.add(new ProvinceItem("青海"));
        list.add(new ProvinceItem("陕西"));
        list.add(new ProvinceItem("山东"));
        list.add(new ProvinceItem("山西"));
        list.add(new ProvinceItem("甘肃"));
        list.add(new ProvinceItem("天津"));
        list.add(new ProvinceItem("新疆"));
        list.add(new ProvinceItem("云南"));
        list.add(new ProvinceItem("内蒙古"));
        if (includeExtraRegions) {
            list.add(new ProvinceItem("香港"));
            list.add(new ProvinceItem("澳门"));
            list.add(new ProvinceItem("台湾"));
            list.add(new ProvinceItem("国际"));
        }
        return list;
    }


    /**
     * tvId must parse as an int, otherwise the exception is printed and nothing opens. The tag is
     * wrapped in brackets, so "hot" becomes "[hot]".
     */
    public static void gotoLivePlayer(String tvId,String title,String tvName,String backUrl,String tag){
        try {
            EPGItem epgItem =new EPGItem();
            epgItem.setTitle(title);
            epgItem.setTv_id(Integer.parseInt(tvId));
            epgItem.setTvName(tvName);
            epgItem.setBackUrl(backUrl);
            epgItem.setTags("["+tag+"]");
            // Hands off to the one-item overload, so sourcesList goes out as null.
            gotoLivePlayer(epgItem);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Opens the live player with only the EPG item; sourcesList is explicitly put as null.
     */
    public static void gotoLivePlayer(EPGItem epgItem) {
        try {
            ARouter.getInstance().build("/feature_player_live/EvvovoLivePlayerActivity")
                    .withSerializable("mEpgItem", epgItem)
                    .withSerializable("sourcesList", null)
                    .withInt("mPlayType", Utils_Main.Type_Epg)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Same route and play type as the overload above, with the caller's source rows as
     * sourcesList.
     */
    public static void gotoLivePlayer(EPGItem epgItem,ArrayList<DiyServerBean.DataBean.SourcesBean> rows) {
        try {
            ARouter.getInstance().build("/feature_player_live/EvvovoLivePlayerActivity")
                    .withSerializable("mEpgItem", epgItem)
                    .withSerializable("sourcesList", rows)
                    .withInt("mPlayType", Utils_Main.Type_Epg)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the item under mContiesItem with mPlayType Type_Contie (7) and no sourcesList.
     */
    public static void gotoLivePlayer(ContiesItem contiesItem) {
        try {
            ARouter.getInstance().build("/feature_player_live/EvvovoLivePlayerActivity")
                    .withSerializable("mContiesItem", contiesItem)
                    .withInt("mPlayType", Utils_Main.Type_Contie)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Opens the source player at a group and channel position. The positions are passed on as
     * given, with no range check here.
     */
    public static void gotoSourcePlayer(int groupPos, int childPos) {
        try {
            ARouter.getInstance().build("/feature_player_live/EvvovoSourcePlayerActivity")
                    .withInt("groupPosition",groupPos)
                    .withInt("channelPosition",childPos)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
