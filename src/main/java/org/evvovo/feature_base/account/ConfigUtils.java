/*
 * Builds two lookup tables from JSON lists kept in MMKV under android_block_channel and
 * android_block_channel_back, filing each rule under every id in its comma-separated tvId string.
 * BlockHelper reads these maps, treating key "-1" as rules for all channels. init runs once when
 * the single instance is built and sends a BlockChangeEventMessage after both maps load. The maps
 * are static and init adds to them without clearing, so a second init call stores each rule again.
 */
package org.evvovo.feature_base.account;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.event.BlockChangeEventMessage;
import org.evvovo.common_core.utils.CityUtils;
import org.evvovo.feature_base.account.bean.BlockBackChannel;
import org.evvovo.feature_base.account.bean.BlockConfigItem;

import timber.log.Timber;

public class ConfigUtils {
    private static final String TAG = "ConfigUtils";
    private static volatile ConfigUtils configUtils;
    private Context mContext;

    /**
     * tvId -> List<blockItem>
     */
    private static Map<String, List<BlockConfigItem>> blockChannelMap = new HashMap<>(20);

    /**
     * tvId -> List<backItem>
     */
    private static Map<String, List<BlockBackChannel>> blockBackChannelHashMap = new HashMap<>(20);

    private ConfigUtils(Context context) {
        this.mContext = context;
        init();
    }

    /**
     * Built lazily with the application context; construction loads both maps at once.
     */
    public static ConfigUtils getInstance() {
        if (configUtils == null) {
            synchronized (CityUtils.class) {
                if (configUtils == null) {
                    configUtils = new ConfigUtils(AppCore.getApplication());
                }
            }
        }
        return configUtils;
    }

    public void init() {
        // Both maps load before the event is sent, so listeners see the new rules.
        initBlockBackChanneData();
        initBlockChanneData();
        new BlockChangeEventMessage().send();
    }

    private void initBlockChanneData() {
        String blockChannelsJson = MMKVUtils.getInstance().getString("android_block_channel");
        try {
            // Missing or empty JSON leaves the map as it was.
            if (TextUtils.isEmpty(blockChannelsJson)) {
                Timber.tag(TAG).e(" android_block_channel json null");
                return;
            }
            Gson gson = new Gson();
            List<BlockConfigItem> blockChannels = gson.fromJson(blockChannelsJson, new TypeToken<List<BlockConfigItem>>() {
            }.getType());
            if (blockChannels == null) {
                Timber.tag(TAG).e(" blockChannels null");
                return;
            }
            Timber.tag(TAG).e(" blockBackChannels size=" + blockChannels.size());
            // Reset only after a parse succeeds, then set true if any rule has ifHiddenNav YES.
            BaseConstants.config.navigationHidden = false;
            for (BlockConfigItem blockConfigItem : blockChannels) {
                String tvIds = blockConfigItem.getTvId();
                // E.g. tvId "12,34" stores the same rule under "12" and "34". A null tvId throws
                // here, the catch ends the loop, and later rules are not loaded.
                String[] tvIdItem = tvIds.split(",");
                if (BlockConfigItem.YES.equals(blockConfigItem.getIfHiddenNav())) {
                    BaseConstants.config.navigationHidden = true;
                }
                for (String tvId : tvIdItem) {
                    // An existing list gets the rule added in place, keeping the rules in JSON
                    // order.
                    if (blockChannelMap.containsKey(tvId)) {
                        List<BlockConfigItem> configs = blockChannelMap.get(tvId);
                        if (configs == null) {
                            configs = new ArrayList<>();
                        }
                        configs.add(blockConfigItem);
                    } else {
                        List<BlockConfigItem> configs = new ArrayList<>();
                        configs.add(blockConfigItem);
                        blockChannelMap.put(tvId, configs);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBlockBackChanneData() {
        String json = MMKVUtils.getInstance().getString("android_block_channel_back");
        try {
            if (TextUtils.isEmpty(json)) {
                Timber.tag(TAG).e(" android_block_channel_back json null");
                return;
            }
            Gson gson = new Gson();
            List<BlockBackChannel> blockBackChannels = gson.fromJson(json, new TypeToken<List<BlockBackChannel>>() {
            }.getType());
            if (blockBackChannels == null) {
                Timber.tag(TAG).e(" blockBackChannels null");
                return;
            }
            Timber.tag(TAG).e(" blockBackChannels size=" + blockBackChannels.size());
            for (BlockBackChannel blockBackChannel : blockBackChannels) {
                String tvIds = blockBackChannel.getTvId();
                // Comma-separated ids are split the same way as for channel rules, one rule per
                // id.
                String[] tvIdItem = tvIds.split(",");
                for (String tvId : tvIdItem) {
                    if (blockBackChannelHashMap.containsKey(tvId)) {
                        List<BlockBackChannel> configs = blockBackChannelHashMap.get(tvId);
                        if (configs == null) {
                            configs = new ArrayList<>();
                        }
                        configs.add(blockBackChannel);
                    } else {
                        List<BlockBackChannel> configs = new ArrayList<>();
                        configs.add(blockBackChannel);
                        blockBackChannelHashMap.put(tvId, configs);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Map<String, List<BlockConfigItem>> getBlockChannelMap() {
        // Returns the live static map, so callers see any later init changes.
        return blockChannelMap;
    }

    public Map<String, List<BlockBackChannel>> getBlockBackChannelHashMap() {
        return blockBackChannelHashMap;
    }

}
