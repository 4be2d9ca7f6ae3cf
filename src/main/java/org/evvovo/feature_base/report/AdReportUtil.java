package org.evvovo.feature_base.report;

import java.util.LinkedHashMap;
import java.util.Map;

import org.evvovo.common_network.bean.AdsConfItem;

/**
 * The ad funnel, reported to the track service: the chance to show an ad at a position, each
 * request to a source, and each show and click.
 */
public class AdReportUtil {

    private static final AdReportUtil instance = new AdReportUtil();

    public static AdReportUtil getInstance() {
        return instance;
    }

    /** A place in the app where an ad could show now. */
    public void reportAdPositionShowChance(String pos, String adId, int count) {
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("pos", pos);
        k.put("nid", adId);
        k.put("count", count);
        EventReportManager.getInstance().report("ad_chance", k);
    }

    /** A source asked for an ad; spare is "Y" for a source tried after another failed. */
    public void reportAdRequest(String pos, int count, String nid, String spare) {
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("pos", pos);
        k.put("count", count);
        k.put("nid", nid);
        k.put("spare", spare);
        EventReportManager.getInstance().report("ad_request", k);
    }

    public void reportAdShow(AdsConfItem.AdsItem adsItem, String nid) {
        EventReportManager.getInstance().report("ad_show", adKey(adsItem, nid));
    }

    public void reportAdClick(AdsConfItem.AdsItem adsItem, String nid) {
        EventReportManager.getInstance().report("ad_click", adKey(adsItem, nid));
    }

    private static Map<String, Object> adKey(AdsConfItem.AdsItem adsItem, String nid) {
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("pos", adsItem == null ? null : adsItem.getCode());
        k.put("type", adsItem == null ? null : adsItem.getnAdType());
        k.put("nid", nid);
        return k;
    }
}
