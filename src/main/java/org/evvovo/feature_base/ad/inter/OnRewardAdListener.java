package org.evvovo.feature_base.ad.inter;

/**
 * Events of a rewarded ad (AdsHelper.getRewardAd).
 */
public interface OnRewardAdListener {

    void onAdShow();

    void onAdReward();

    void onAdClose();

    void onError(String error);
}
