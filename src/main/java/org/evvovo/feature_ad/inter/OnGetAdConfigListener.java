package org.evvovo.feature_ad.inter;

import java.util.List;

import org.evvovo.common_network.bean.AdsConfItem;

/**
 * Answer of AdPresenter.getAdConfigListByPro: the sources configured for the position, or null
 * when there are none or the config could not be had.
 */
public interface OnGetAdConfigListener {

    void onConfigs(List<AdsConfItem.AdsItem> adsItem);
}
