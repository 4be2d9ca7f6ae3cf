package org.evvovo.feature_base.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.event.DiyChangeEventMessage;
import org.evvovo.feature_base.bean.DiyServerBean;

/**
 * The user's DIY channels as the DIY screens last received them from the server, kept in MMKV
 * under "diy_channels" (JSON of the DataBean list), and whether a channel is one of them.
 */
public class DiyHelper {

    public static final String KEY_DIY_CHANNELS = "diy_channels";

    private static final DiyHelper INSTANCE = new DiyHelper();

    public static DiyHelper getInstance() {
        return INSTANCE;
    }

    public List<DiyServerBean.DataBean> getDiyChannels() {
        List<DiyServerBean.DataBean> list = GsonUtils.fromJson(MMKVUtils.getInstance().getString(KEY_DIY_CHANNELS, "[]"),
                new TypeToken<List<DiyServerBean.DataBean>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Stores the list and tells the channel lists to mark their rows again. */
    public void saveDiyChannels(List<DiyServerBean.DataBean> channels) {
        MMKVUtils.getInstance().putString(KEY_DIY_CHANNELS, GsonUtils.toJson(channels == null ? new ArrayList<>() : channels));
        new DiyChangeEventMessage().send();
    }

    public boolean isDiy(String tvId) {
        for (DiyServerBean.DataBean channel : getDiyChannels()) {
            if (String.valueOf(channel.getTvId()).equals(tvId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isDiy(int tvId) {
        return isDiy(String.valueOf(tvId));
    }
}
