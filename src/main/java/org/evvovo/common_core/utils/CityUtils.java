package org.evvovo.common_core.utils;

import org.evvovo.common_core.MMKVUtils;

/**
 * The user's located area, "country-province-city-isp", e.g. "中国-北京-北京-电信" (a failed
 * location reads "失败省-失败市-失败isp"), kept in MMKV so that it survives restarts.
 */
public class CityUtils {

    private static final String MMKV_KEY_Area = "MMKV_KEY_Area";

    private static final CityUtils ourInstance = new CityUtils();

    public static CityUtils getInstance() {
        return ourInstance;
    }

    private CityUtils() {
    }

    /**
     * @return the stored area, "" before the first location
     */
    public String getArea() {
        String area = MMKVUtils.getInstance().getString(MMKV_KEY_Area, "");
        return area == null ? "" : area;
    }

    public void putArea(String area) {
        MMKVUtils.getInstance().putString(MMKV_KEY_Area, area);
    }
}
