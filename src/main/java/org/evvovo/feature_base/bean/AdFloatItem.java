package org.evvovo.feature_base.bean;

import org.json.JSONObject;

/**
 * 描述: 返回的广告参数item
 */
public class AdFloatItem extends NavigationItem {

    public String adId;
    public String pos;
    public String tvId;
    public String typ1;
    public String pic1;
    public String interval;
    public String times;
    public String hide;

    public AdFloatItem(JSONObject jsonObject) {
        super(jsonObject);
    }

    /** The same for the same ad, so the time it was shown (kept under this text) is found again. */
    @Override
    public String toString() {
        return "AdFloatItem{adId='" + adId + "', pos='" + pos + "', tvId='" + tvId + "', typ1='" + typ1 + "', pic1='" + pic1
                + "', interval='" + interval + "', times='" + times + "', hide='" + hide + "'}";
    }
}
