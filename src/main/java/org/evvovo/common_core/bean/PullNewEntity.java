/*
 * Parses a list of jump entries with Gson from the server config string task_image_list, then
 * picks the entries meant for a given location and for this build's channel.
 * getEntityListByLocation re-parses the JSON and stores the result in the shared static
 * entityList. It then keeps the entries whose location text contains the requested key and whose
 * channel names include or exclude the UMENG_CHANNEL manifest value.
 */
package org.evvovo.common_core.bean;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.utils.ManifestMetaDataUtils;

import timber.log.Timber;

public class PullNewEntity {

    public static final String USER_TAB = "USER_TAB";
    public static final String MONEY_TAB = "MONEY_TAB";
    public static final String TASK_TAB = "TASK_TAB";
    public static final String TASK_ACTIVITY = "TASK_ACTIVITY";

    public String jumpTitle;
    public String jumpUrl;
    public String bannerImg;
    private String location;
    private ChannelItem channel;

    public static List<PullNewEntity> entityList;

    /**
     * Any exception while parsing, or a null result such as a null config string, falls back to an
     * empty list, so callers never get null.
     */
    public static List<PullNewEntity> parseData() {
        ArrayList<PullNewEntity> entityList = null;
        try {
            Type listType = new TypeToken<List<PullNewEntity>>() {
            }.getType();
            Gson gson = new Gson();
            entityList = gson.fromJson(CommonCache.serverConfig.task_image_list, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entityList == null) {
            entityList = new ArrayList<>();
        }
        return entityList;
    }

    public static List<PullNewEntity> getEntityListByLocation(Context context, String location) {
        // Each call re-parses and overwrites the static list, so it always reflects the latest
        // call.
        entityList = parseData();
        Timber.e("bannerEntityListSize:" + entityList.size());
        List<PullNewEntity> bannerList = new ArrayList<>();
        String channelName = ManifestMetaDataUtils.getString(Utils.getApp(), "UMENG_CHANNEL");
        for (PullNewEntity bannerEntity : entityList) {
            // Both tests are substring checks on plain strings: a location of USER_TAB,MONEY_TAB
            // matches USER_TAB, and a channel named ab also matches names abc. Entries lacking
            // location, channel or names are skipped.
            if (bannerEntity.location != null && bannerEntity.location.contains(location) && bannerEntity.channel != null && bannerEntity.channel.names != null) {
                // isInverse 为 true 时，names 中列出的渠道被排除
                boolean contains = bannerEntity.channel.names.contains(channelName);
                // An entry is kept exactly when the match result and isInverse differ: with
                // channel x and names x,y, isInverse false keeps the entry and isInverse true
                // drops it.
                if (contains && !bannerEntity.channel.isInverse) {
                    bannerList.add(bannerEntity);
                } else if (!contains && bannerEntity.channel.isInverse) {
                    bannerList.add(bannerEntity);
                }
            }
        }
        Timber.e("bannerListSize:" + bannerList.size());
        return bannerList;
    }

    @Override
    public String toString() {
        return "PullNewActivitysEntity{" +
                "jumpTitle='" + jumpTitle + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", bannerImg='" + bannerImg + '\'' +
                ", location='" + location + '\'' +
                ", channel=" + channel +
                '}';
    }

    public class ChannelItem {
        public String names;
        public boolean isInverse;
    }
}
