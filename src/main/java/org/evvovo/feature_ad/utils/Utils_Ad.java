package org.evvovo.feature_ad.utils;

import java.util.List;
import java.util.Random;

import org.evvovo.common_network.bean.AdsConfItem;

/**
 * Picks the source of an ad from the sources configured for a position.
 */
public class Utils_Ad {

    private static final Utils_Ad instance = new Utils_Ad();

    private final Random random = new Random();

    public static Utils_Ad getInstance() {
        return instance;
    }

    /**
     * One source at random, each with the chance of its prob among the others' prob; sources with
     * a prob of 0 or less are off. Null when none is on.
     */
    public AdsConfItem.AdsItem getProbabilityFromList(List<AdsConfItem.AdsItem> list) {
        if (list == null) {
            return null;
        }
        int total = 0;
        for (AdsConfItem.AdsItem item : list) {
            total += Math.max(0, item.getProb());
        }
        if (total <= 0) {
            return null;
        }
        int r = random.nextInt(total);
        for (AdsConfItem.AdsItem item : list) {
            r -= Math.max(0, item.getProb());
            if (r < 0) {
                return item;
            }
        }
        return null;
    }

    /**
     * The source with the highest nPercent (the first of equals), for a retry: the sources that
     * failed are already out of the list. Null for an empty list.
     */
    public AdsConfItem.AdsItem getAdConfByTopPercentExcludeAdTypes(List<AdsConfItem.AdsItem> list) {
        AdsConfItem.AdsItem top = null;
        if (list != null) {
            for (AdsConfItem.AdsItem item : list) {
                if (top == null || item.getnPercent() > top.getnPercent()) {
                    top = item;
                }
            }
        }
        return top;
    }
}
