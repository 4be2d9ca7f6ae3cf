/*
 * Decides whether the current user gets a channel blocked, shown as a static frame, hidden from
 * lists or favorites, or blocked when going back to a programme, by matching rules from
 * ConfigUtils against the profile in UserSp and the location string from CityUtils. One shared
 * instance loads a city-to-province table from the province.json asset once, and
 * findOutProvinceByBlockArea reads it to widen area matches. Channel lookups check the whitelist,
 * then the user's own blockTvIds, then rules under key "-1" that apply to every channel, then
 * rules for that tvId. Every area check also sends a block_result analytics event.
 */
package org.evvovo.feature_base.account;

import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.bean.FakePlayerConfEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.CityUtils;
import org.evvovo.common_core.utils.DateUtil;
import org.evvovo.common_core.utils.StringUtils;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_base.account.bean.BlockBackChannel;
import org.evvovo.feature_base.account.bean.BlockConfigItem;
import org.evvovo.feature_base.utils.DiyHelper;
import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class BlockHelper {
    private static final String TAG = "BlockUtils";
    private static volatile BlockHelper blockHelper;
    /**
     * Maps each city name with 市 removed to its province name with 省 and 市 removed, and each
     * province to itself. It is filled only in the constructor and only read afterwards.
     */
    private HashMap<String, String> provinceMapOfCity = new HashMap<>();
    /**
     * Block-list entry that matches any user whose area string does not contain 中国.
     */
    private static final String OVERSEAS_BLOCK_STRING = "国外";

    /**
     * A read or parse failure is logged and leaves the map empty or partly filled, so later
     * province lookups just find nothing.
     */
    private BlockHelper() {
        try {
            // json文件读出来
            AssetManager assetManager = AppCore.getApplicationContext().getAssets();
            InputStreamReader inputStreamReader = new InputStreamReader(assetManager.open("province.json"), StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops the line breaks, which does not change the JSON being parsed.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            inputStreamReader.close();
            // 解析处理
            JSONObject provinceToCity = new JSONObject(sb.toString());
            Iterator<String> keys = provinceToCity.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Province keys lose every 省 and 市 so they match the stripped names that
                // findOutProvinceByBlockArea looks up.
                String province = key.replaceAll("省", "");
                province = province.replaceAll("市", "");
                JSONArray cityArray = provinceToCity.optJSONArray(key);
                if (cityArray != null) {
                    for (int i = 0; i < cityArray.length(); i++) {
                        String cityName = cityArray.optString(i);
                        cityName = cityName.replaceAll("市", "");
                        provinceMapOfCity.put(cityName, province);
                    }
                }
                // The province also maps to itself, so a block entry naming a province resolves to
                // that province.
                provinceMapOfCity.put(province, province);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    /**
     * Double-checked lazy creation; the volatile field makes the finished instance visible to
     * other threads. The first call reads the asset on the calling thread.
     */
    public static BlockHelper getInstance() {
        if (blockHelper == null) {
            synchronized (CityUtils.class) {
                if (blockHelper == null) {
                    blockHelper = new BlockHelper();
                }
            }
        }
        return blockHelper;
    }


    public synchronized boolean hasBlock(int tvId) {
        return hasBlock("" + tvId);
    }

    public boolean showFakePlayer() {
        FakePlayerConfEntity fakePlayerConf = CommonCache.getFakePlayerConf();
        // With no fake player config the fake player is shown; otherwise only when open is "1" and
        // isBlock holds for the configured minimum experience and area.
        if (fakePlayerConf == null) return true;
        return "1".equals(fakePlayerConf.getOpen()) && BlockHelper.getInstance().isBlock(fakePlayerConf.getMinExp(), fakePlayerConf.getArea());
    }



    private boolean checkBlockCondition(BlockConfigItem bci) {
        // All three must hold: the area matches, points are below the minimum and experience is
        // below the minimum.
        return checkBlockAreaNew(bci.getArea()) && isBlockYunbi(bci.getMinPoints()) && isBlockExp(bci.getMinExp());
    }


    public boolean isBlockYunbi(String minPoints) {
        // Blocks only when the user has fewer points than required, e.g. minimum "100" blocks a
        // user with 40 points but not one with 100.
        int point = StringUtils.parseInt(minPoints);
        return UserSp.getInstance().getEntity().points < point;
    }


    public boolean isBlockExp(String minExp) {
        // Any exception while reading the experience counts as blocked.
        try {
            int exp = StringUtils.parseInt(minExp);
            int currentExp = UserSp.getInstance().getEntity().exp;
            return currentExp < exp ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public boolean isBlock(String minExp, String area) {
        // The blacklist is checked before the whitelist, so a user on both lists is blocked.
        if (UserSp.getInstance().isBlackListUsers())
            return true;
        if (UserSp.getInstance().isWhiteListUsers())
            return false;

        return isBlockExp(minExp) && checkBlockAreaNew(area);
    }


    /**
     * timeStr holds comma-separated "begin-end" ranges, each side in yyyyMMdd HH:mm:ss form; the
     * result is true if the date falls strictly inside any range, so a date equal to a bound does
     * not match. An exception while comparing is logged and that range is skipped.
     */
    private boolean isBlockTime(String timeStr, Date date) {
        String[] timeList = timeStr.split(",");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        for (String timeStrTmp : timeList) {
            String[] times = timeStrTmp.split("-");
            Date beginTime = DateUtil.getDateFromFormat(sdf, times[0]);
            Date endTime = DateUtil.getDateFromFormat(sdf, times[1]);
            try {
                boolean isTime = date.after(beginTime) && date.before(endTime);
                if (isTime) {
                    return true;
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return false;
    }


    /**
     * Returns false for a null block list. Otherwise each comma-separated entry is tried as a
     * substring of the user's area, then 国外 for users outside 中国, and only if none matched does
     * the province lookup run; e.g. entries "广东,国外" block any area string containing 广东.
     */
    public boolean checkBlockAreaNew(String areaBlock) {
        if (areaBlock == null) return false;
        String areaInfo = CityUtils.getInstance().getArea();
        boolean result = false;

        try {
            // A location that could not be resolved, shown by the 失败 prefix, is treated as
            // blocked.
            if ("失败省-失败市-失败isp".equals(areaInfo)) {
                result = true;
            } else if (areaInfo.startsWith("失败")) {
                result = true;
            } else if (areaBlock.contains("全国") && areaInfo.contains("中国")) {
                result = true;
            } else {
                String[] areaBlocks = areaBlock.split(",");
                for (String provinceInfo : areaBlocks) {
                    if (StringUtils.isBlank(provinceInfo))
                        continue;
                    if (areaInfo.contains(provinceInfo)) {
                        result = true;
                        break;
                    } else if (OVERSEAS_BLOCK_STRING.equals(provinceInfo) && !areaInfo.contains("中国")) {
                        result = true;
                        break;
                    }
                }

                // Fallback for entries that are not substrings of the user's area, resolving both
                // through provinceMapOfCity.
                if (!result) {
                    for (String provinceInfo : areaBlocks) {
                        if (findOutProvinceByBlockArea(areaInfo, provinceInfo)) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        // Sent on every call, matched or not.
        String message = "用户定位：" + areaInfo + "，是否屏蔽:" + result;
        AnalyticsCore.getInstance().onEvent("block_result", message);
        return result;
    }


    /**
     * Returns true unless the lookup proves otherwise: fewer than three dash-separated parts, an
     * empty or 失败 city, either name missing from provinceMapOfCity, or a block entry equal to the
     * city all leave it true. When both resolve and differ in name, it is true only if the third
     * part is empty and both map to the same province.
     */
    private boolean findOutProvinceByBlockArea(String userArea, String blockArea) {
        boolean res = true;
        // Stripping 省, 市 and 县 makes the parts match the stripped keys of provinceMapOfCity.
        String strippedUserArea = userArea.replaceAll("省", "").replaceAll("市", "").replaceAll("县", "");
        String[] areaParts = strippedUserArea.split("-");

        String cityName = null;
        if (areaParts.length >= 3) {
            // The third part is used as the city unless it is empty or holds 失败; then the second
            // part is used.
            if (TextUtils.isEmpty(areaParts[2]) || areaParts[2].contains("失败")) {
                cityName = areaParts[1];
            } else {
                cityName = areaParts[2];
            }

            if (!cityName.contains("失败") && !TextUtils.isEmpty(cityName)) {
                String blockAreaProvince = provinceMapOfCity.get(blockArea);
                String province = provinceMapOfCity.get(cityName);
                if (!TextUtils.isEmpty(blockAreaProvince) && !TextUtils.isEmpty(province) && !blockArea.equals(cityName)) {
                    // 屏蔽的是省，用户在城市里，地区相同 屏蔽
                    if (TextUtils.isEmpty(areaParts[2]) && blockAreaProvince != null && blockAreaProvince.equals(province)) {
                        res = true;
                        Timber.e("匹配成功");
                    } else {
                        res = false;
                    }
                }
            }

        }
        return res;
    }


    private boolean checkBlockItem(BlockConfigItem configItem, Date date) {
        // The time window must hold; then either all the conditions match or the rule targets
        // blacklisted users and this user is on the blacklist.
        return isBlockTime(configItem.getStartEndTime(), date) && (checkBlockCondition(configItem) || blockBlackListUsers(configItem));
    }


    private boolean blockBlackListUsers(BlockConfigItem configItem) {
        return configItem.isBlockBlacklistUsers() && UserSp.getInstance().isBlackListUsers();
    }


    /**
     * 校验屏蔽返回选台
     * @param blockBackChannel
     * @param epgTitle
     * @return
     */
    public boolean checkBlockBack(BlockBackChannel blockBackChannel, String epgTitle) {
        // The rule only applies if hasBlock, with the whitelist checked, passes. Then it blocks
        // the whole programme when isBlockAllProgram is YES, else when the title contains any
        // comma-separated entry of epgTitles or the single epgTitle.
        if (blockBackChannel == null) return false;
        // A null title becomes empty so the contains calls below cannot get a null receiver.
        if (TextUtils.isEmpty(epgTitle)) epgTitle = "";
        boolean isBlockEpg = hasBlock(blockBackChannel.getArea(), blockBackChannel.getMinPoints(), blockBackChannel.getMinExp(), true);
        if (isBlockEpg) {
            if (BlockBackChannel.YES.equals(blockBackChannel.getIsBlockAllProgram())) {
                return true;
            }
            String epgTitles = blockBackChannel.getEpgTitles();
            if (!StringUtils.isEmpty(epgTitles)) {
                String[] titleList = epgTitles.split(",");
                for (String epgTitleTemp : titleList) {
                    // contains("") is true, so an empty entry matches every title.
                    if (epgTitle.contains(epgTitleTemp)) {
                        Timber.e("yqy title=" + epgTitle + " contains epgTitleTemp=" + epgTitleTemp);
                        return true;
                    }
                }
            }
            String epgTitle2 = blockBackChannel.getEpgTitle();
            if (epgTitle.contains(epgTitle2)) {
                Timber.e("yqy title=" + epgTitle + " contains epgTitle=" + epgTitle2);
                return true;
            }
        }
        return false;
    }


    /**
     * 校验是否屏蔽选台
     * @param area
     * @param minPints
     * @param minExp
     * @return
     */
    public boolean hasBlock(String area, String minPints, String minExp) {
        // Passing the user's whitelist status means a whitelisted user returns false and anyone
        // else goes straight to the conditions.
        return hasBlock(area, minPints, minExp, UserSp.getInstance().isWhiteListUsers());
    }

    /**
     * With checkWhiteList false, whitelisted users are matched like anyone else.
     */
    public boolean hasBlock(String area, String minPints, String minExp, boolean checkWhiteList) {
        if (checkWhiteList && UserSp.getInstance().isWhiteListUsers()) {
            return false;
        }
        return checkBlockAreaNew(area) && isBlockYunbi(minPints) && isBlockExp(minExp);
    }


    public boolean hasBlock(String tvId) {
        if (TextUtils.isEmpty(tvId)) {
            Timber.e(TAG + " :tvId is null return false");
            return false;
        }
        // 白名单用户, 满足如下条件时，不做static frame和block处理；
        if (UserSp.getInstance().isWhiteListUsers()) {
            return false;
        }
        // A DIY channel is exempt unless the user is blacklisted.
        if (DiyHelper.getInstance().isDiy(tvId) && !UserSp.getInstance().isBlackListUsers()) {
            return false;
        }

        if (UserSp.getInstance().getEntity().blockTvIds != null) {
            for (Object tmp : UserSp.getInstance().getEntity().blockTvIds) {
                // Entries are compared by their string form, so numeric and string ids both match.
                if (tvId.equals("" + tmp)) {
                    return true;
                }
            }
        }

        // 通用配置，对所有频道生效
        List<BlockConfigItem> blockChannels = ConfigUtils.getInstance().getBlockChannelMap().get("-1");
        if (blockChannels != null && blockChannels.size() > 0) {
            for (BlockConfigItem tmp : blockChannels) {
                if (tmp != null) {
                    Timber.e(TAG + " :" + tvId + ": blockChannel A =" + tmp.toString());
                    // Each rule is checked against the current time when it is reached.
                    if (checkBlockItem(tmp, new Date())) {
                        Timber.e(TAG + " :" + tvId + ": blockChannel A =" + tmp.toString());
                        return true;
                    }
                }
            }
        }

        List<BlockConfigItem> blockChannels1 = ConfigUtils.getInstance().getBlockChannelMap().get(tvId);
        if (blockChannels1 == null || blockChannels1.size() == 0) {
            return false;
        }

        for (BlockConfigItem bg : blockChannels1) {
            if (this.checkBlockItem(bg, new Date())) {
                Timber.tag(TAG).e(tvId + ": blockChannel B =" + bg.toString());
                return true;
            }
        }

        return false;
    }


    public synchronized boolean isStaticFrame(int tvId) {
        BlockConfigItem b = getBlockChannel(tvId);
        // Any matching rule gives a static frame for a user whose entity reports isBlockUser, even
        // without the rule's static-frame flag.
        return b != null && (BlockConfigItem.YES.equals(b.getIfStaticFrame()) || UserSp.getInstance().getEntity().isBlockUser());
    }


    public synchronized boolean isHiddenList(int tvId) {
        BlockConfigItem b = getBlockChannel(tvId);
        return b != null && BlockConfigItem.YES.equals(b.getIfHiddenList());
    }

    public synchronized boolean isHiddenFav(int tvId) {
        BlockConfigItem b = getBlockChannel(tvId);
        return b != null && BlockConfigItem.YES.equals(b.getIfHiddenFav());
    }

    public BlockConfigItem getBlockChannel(int tvId) {
        return getBlockChannel("" + tvId);
    }


    /**
     * Follows the same order as hasBlock(String) but returns the first matching rule, and has no
     * DIY exemption. A user-level blocked id gets a new item whose static-frame flag is "YES".
     */
    public BlockConfigItem getBlockChannel(String tvId) {
        if (TextUtils.isEmpty(tvId)) {
            Timber.tag(TAG).e(" :tvId is null return false");
            return null;
        }

        if (UserSp.getInstance().isWhiteListUsers()) {
            return null;
        }

        if (UserSp.getInstance().getEntity().blockTvIds != null) {
            for (Object tmp : UserSp.getInstance().getEntity().blockTvIds) {
                if (tvId.equals("" + tmp)) {
                    BlockConfigItem b = new BlockConfigItem();
                    b.setTvId("" + tmp);
                    b.setIfStaticFrame("YES");
                    return b;
                }
            }
        }

        List<BlockConfigItem> blockChannels = ConfigUtils.getInstance().getBlockChannelMap().get("-1");

        if (blockChannels != null && blockChannels.size() > 0) {
            for (BlockConfigItem tmp : blockChannels) {
                if (tmp != null) {
                    Timber.tag(TAG).e(tvId + ": blockChannel A =" + tmp.toString());
                    if (checkBlockItem(tmp, new Date())) {
                        Timber.tag(TAG).e(tvId + ": blockChannel A =" + tmp.toString());
                        return tmp;
                    }
                }

            }
        }

        List<BlockConfigItem> blockChannels1 = ConfigUtils.getInstance().getBlockChannelMap().get(tvId);

        if (blockChannels1 == null || blockChannels1.size() == 0) {
            return null;
        }

        for (BlockConfigItem bg : blockChannels1) {
            if (this.checkBlockItem(bg, new Date())) {
                Timber.tag(TAG).e(tvId + ": blockChannel B =" + bg.toString());
                return bg;
            }
        }
        return null;
    }

    /**
     * 屏蔽后退选台
     * @param tvId
     * @param epgTitle
     * @return
     */
    public boolean isBlockBackChannel(String tvId, String epgTitle) {
        // Order: whitelist exemption, then "-1" rules, then the channel's own rules. A blacklisted
        // user is blocked only when the channel has rules of its own.
        if (TextUtils.isEmpty(tvId)) {
            Timber.tag(TAG).e(" :tvId is null return false");
            return false;
        }
        // 白名单用户，不屏蔽
        if (UserSp.getInstance().isWhiteListUsers()) {
            return false;
        }
        List<BlockBackChannel> blockBackChannels = ConfigUtils.getInstance().getBlockBackChannelHashMap().get("-1");
        if (blockBackChannels != null && blockBackChannels.size() > 0) {
            for (BlockBackChannel tmp : blockBackChannels) {
                if (tmp != null) {
                    boolean isBlock = this.checkBlockBack(tmp, epgTitle);
                    if (isBlock) {
                        return true;
                    }
                }
            }
        }

        List<BlockBackChannel> blockBackChannels1 = ConfigUtils.getInstance().getBlockBackChannelHashMap().get(tvId);
        if (blockBackChannels1 == null || blockBackChannels1.size() == 0) {
            Timber.tag(TAG).e(tvId + ": no isBlockBackChannel return false");
            return false;
        }
        if (UserSp.getInstance().isBlackListUsers()) {
            Timber.tag(TAG).e(tvId + ": isBlackListUsers");
            return true;
        }
        for (BlockBackChannel tmp : blockBackChannels1) {
            boolean isBlock = this.checkBlockBack(tmp, epgTitle);
            if (isBlock) {
                Timber.tag(TAG).e(tvId + ": blockBackChannel C =" + tmp.toString());
                return true;
            }
        }
        return false;
    }


    /**
     * 获取后退选台屏蔽提示语
     * @param tvId
     * @param epgTitle
     * @return
     */
    public String getBlockBackChannelTitle(String tvId, String epgTitle) {
        // Uses the same matching as isBlockBackChannel without the blacklist shortcut and returns
        // the replacement title of the first matching rule, or an empty string when none matches.
        if (TextUtils.isEmpty(tvId)) {
            return "";
        }
        // 白名单用户，不屏蔽
        if (UserSp.getInstance().isWhiteListUsers()) {
            return "";
        }
        List<BlockBackChannel> blockBackChannels = ConfigUtils.getInstance().getBlockBackChannelHashMap().get("-1");
        if (blockBackChannels != null && blockBackChannels.size() > 0) {
            for (BlockBackChannel tmp : blockBackChannels) {
                if (tmp != null) {
                    boolean isBlock = this.checkBlockBack(tmp, epgTitle);
                    if (isBlock) {
                        return tmp.getReplaceTitle();
                    }
                }
            }
        }
        List<BlockBackChannel> blockBackChannels1 = ConfigUtils.getInstance().getBlockBackChannelHashMap().get(tvId);
        if (blockBackChannels1 == null || blockBackChannels1.size() <= 0) {
            return "";
        }
        Timber.tag(TAG).e(tvId + ": no isBlockBackChannel return false");
        for (BlockBackChannel tmp : blockBackChannels1) {
            if (tmp != null) {
                boolean isBlock = this.checkBlockBack(tmp, epgTitle);
                if (isBlock) {
                    return tmp.getReplaceTitle();
                }
            }
        }
        return "";
    }

}
