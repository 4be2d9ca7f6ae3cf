/*
 * Routes ad requests for a named position: a shared presenter fetches the configured ad sources
 * for that position, one source is picked from the list, and a loader service for that source type
 * does the actual load. On failure, the picked item is removed from the same list and the load
 * method calls itself with isBottom set to true. Retries go on until a load succeeds, the list
 * runs empty or selection returns null. hasAdInstall is passed to the presenter and to every
 * loader. Reward loads are also serialized through the isRewardLoading flag. init sets up the PAG
 * SDK with an app id taken from GetAdAppIdUtil.
 */
package org.evvovo.feature_ad

import android.app.Activity
import android.content.Context

import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener

import org.evvovo.common_core.AppCore
import org.evvovo.common_core.CommonCache
import org.evvovo.common_core.utils.Utils
import org.evvovo.common_network.bean.AdsConfItem
import org.evvovo.feature_ad.inter.OnGetAdConfigListener
import org.evvovo.feature_ad.presenter.AdPresenter
import org.evvovo.feature_ad.utils.Utils_Ad
import org.evvovo.feature_base.ad.bean.NativeAds
import org.evvovo.feature_base.ad.inter.OnLoadAdListener
import org.evvovo.feature_base.ad.inter.OnRewardAdListener
import org.evvovo.feature_base.report.AdReportUtil
import org.evvovo.library_ad_appid.GetAdAppIdUtil
import org.evvovo.library_ad_tt.tt.AdLoadService_TT_Global_InsertScreen
import org.evvovo.library_ad_tt.tt.AdLoadService_TT_Global_Native
import org.evvovo.library_ad_tt.tt.AdLoadService_TT_Global_Reward
import org.evvovo.library_ad_tt.tt.AdLoadService_TT_Global_Splash
import org.evvovo.library_ad_zt.AdLoadService_Zt_Native
import org.evvovo.library_ad_zt.AdLoadService_Zt_Splash

import timber.log.Timber


/**
 * Meant to be used through the companion's lazy instance; it holds the per-instance flags that
 * every load path reads.
 */
class AdsHelper {
    /**
     * Blocks a second reward load while one is in progress. It is set before selection and cleared
     * on each early exit and in each callback of the reward listeners below.
     */
    private var isRewardLoading: Boolean = false

    companion object {
        @JvmStatic
        val instance: AdsHelper by lazy { AdsHelper() }
        /**
         * Lives in the companion, so every AdsHelper shares one presenter. It is built lazily from
         * the application context, not from an Activity.
         */
        private val adPresenter: AdPresenter by lazy { AdPresenter(AppCore.getApplication()) }
        private const val TAG = "AdsHelperV:"
    }

    /**
     * Starts as true. It goes into every config lookup and loader call, and canShowAd reads it
     * too.
     */
    @JvmField
    var hasAdInstall: Boolean = true

    /**
     * Both callbacks only log, so an init failure changes no state here and later loads still go
     * ahead.
     */
    fun init(context: Context) {
        PAGSdk.init(context, buildNewConfig(), object : PAGSdk.PAGInitCallback {
            override fun success() {
                Timber.i("pangle init success: ")
            }

            override fun fail(code: Int, msg: String) {
                Timber.i("pangle init fail: $code")
            }
        })
    }

    /**
     * Debug logging and multi-process support are switched on unconditionally.
     */
    private fun buildNewConfig(): PAGConfig {
        return PAGConfig.Builder()
            .appId(GetAdAppIdUtil.instance.getTtGlobalAppId())
            .appIcon(R.mipmap.icon)
            .debugLog(true)
            .supportMultiProcess(true)  //是否支持多进程
            .build()
    }

    /**
     * Counts a show chance before the config fetch, then starts the first attempt with isBottom
     * false. toMutableList makes a new list, so later removals leave the presenter's list alone.
     */
    fun getBannerAd(
        activity: Activity,
        pos: String,
        onLoadAdListener: OnLoadAdListener?
    ) {
        AdReportUtil.getInstance().reportAdPositionShowChance(pos, "", 0)
        adPresenter.getAdConfigListByPro(hasAdInstall, pos, object : OnGetAdConfigListener {
            override fun onConfigs(adsItem: List<AdsConfItem.AdsItem>?) {
                loadBannerAd(activity, pos, false, adsItem?.toMutableList(), onLoadAdListener)
            }
        })
    }

    /**
     * Selection and reporting work as in loadNativeAd. The when below has only an else branch, so
     * any item that survives selection ends in onSuccess with an empty list.
     */
    private fun loadBannerAd(
        activity: Activity,
        pos: String,
        isBottom: Boolean,
        adsItemList: MutableList<AdsConfItem.AdsItem>?,
        onLoadAdListener: OnLoadAdListener?
    ) {
        if (adsItemList == null || adsItemList.isEmpty()) {
            Timber.tag(TAG).e("adsItem == null")
            onLoadAdListener?.onFailed("adsItem is null")
            return
        }
        var adsItem: AdsConfItem.AdsItem? = null
        val spareConf = org.evvovo.common_core.CommonCache.getAppAdvertSpareConfig()
        // The top-percent picker is used only when all three hold: a spare config exists, its
        // advertKey contains pos, and this is a retry. So a first attempt (isBottom false) always
        // uses getProbabilityFromList. A retry for a position absent from advertKey also uses it.
        adsItem = if (spareConf != null && spareConf.advertKey.contains(pos) && isBottom) {
            Utils_Ad.getInstance()
                .getAdConfByTopPercentExcludeAdTypes(adsItemList)
        } else {
            Utils_Ad.getInstance().getProbabilityFromList(adsItemList)
        }

        if (adsItem == null) {
            onLoadAdListener?.onFailed("adsItem is null")
            return
        }
        // Reports the position, the current ad count from CommonCache, the item id and "Y" or "N"
        // for isBottom. This happens once for each attempt, retries included.
        AdReportUtil.getInstance().reportAdRequest(pos, org.evvovo.common_core.CommonCache.getAdCount(pos), adsItem.getnId().toString(), if (isBottom) "Y" else "N")
        Timber.tag(TAG).e("adsItem=%s", adsItem.toString())
        Timber.tag(TAG).e("adType:%s", adsItem.getnAdType())
        when (adsItem.getnAdType()) {
            else -> onLoadAdListener?.onSuccess(ArrayList())
        }
    }

    /**
     * Same entry flow as getBannerAd: report a show chance, fetch the configs, then make the first
     * attempt on a copied list.
     */
    fun getNativeAd(
        activity: Activity,
        pos: String,
        onLoadAdListener: OnLoadAdListener?
    ) {
        AdReportUtil.getInstance().reportAdPositionShowChance(pos, "", 0)
        adPresenter.getAdConfigListByPro(hasAdInstall, pos, object : OnGetAdConfigListener {
            override fun onConfigs(adsItem: List<AdsConfItem.AdsItem>?) {
                loadNativeAd(activity, pos, false, adsItem?.toMutableList(), onLoadAdListener)
            }
        })
    }

    /**
     * Public, so a caller holding its own list can start directly in retry mode with isBottom
     * true. The recursion ends because each failure removes one item.
     */
    fun loadNativeAd(
        activity: Activity,
        pos: String,
        isBottom: Boolean,
        adsItemList: MutableList<AdsConfItem.AdsItem>?,
        onLoadAdListener: OnLoadAdListener?
    ) {
        if (adsItemList == null || adsItemList.isEmpty()) {
            Timber.tag(TAG).e("adsItem == null")
            onLoadAdListener?.onFailed("adsItem is null")
            return
        }
        var adsItem: AdsConfItem.AdsItem? = null
        val spareConf = org.evvovo.common_core.CommonCache.getAppAdvertSpareConfig()
        adsItem = if (spareConf != null && spareConf.advertKey.contains(pos) && isBottom) {
            Utils_Ad.getInstance()
                .getAdConfByTopPercentExcludeAdTypes(adsItemList)
        } else {
            Utils_Ad.getInstance().getProbabilityFromList(adsItemList)
        }
        if (adsItem == null) {
            onLoadAdListener?.onFailed("adsItem is null")
            return
        }
        AdReportUtil.getInstance().reportAdRequest(pos, org.evvovo.common_core.CommonCache.getAdCount(pos), adsItem.getnId().toString(), if (isBottom) "Y" else "N")
        Timber.tag(TAG).e("adsItem=%s", adsItem.toString())
        // Wraps the caller's listener so that source failures never reach it directly. Example
        // with items A, B and C: A fails, so A is removed and the method runs again on [B, C]. If
        // B and C also fail, the list is empty and the caller gets a single onFailed.
        val innerCallbackListener: OnLoadAdListener = object : OnLoadAdListener() {
            override fun onSuccess(nativeAds: List<NativeAds>) {
                onLoadAdListener?.onSuccess(nativeAds)
            }

            override fun onFailed(errorInfo: String) {
                // Removal works on the same list object that every retry sees, so an item that
                // failed is never picked again within this request.
                adsItemList.remove(adsItem)
                loadNativeAd(activity, pos, true, adsItemList, onLoadAdListener)
            }
        }
        Timber.tag(TAG).e("adType:%s", adsItem.getnAdType())
        // An unrecognized type goes straight to the caller's listener. It skips the wrapper, so
        // the remaining items in the list are not tried.
        when (adsItem.getnAdType()) {
            //  ZT广告
            "000" -> loadZtNative(activity, adsItem, pos, isBottom, innerCallbackListener)
            //  TT广告
            "011" -> loadTtSdkNative(activity, adsItem, pos, isBottom, innerCallbackListener)
            "018" -> loadTtInsertScreen(activity, adsItem, pos, isBottom, innerCallbackListener)
            else -> onLoadAdListener?.onFailed("adsItem is null")
        }
    }

    private fun loadZtNative(
        activity: Activity,
        adsItem: AdsConfItem.AdsItem,
        pos: String,
        isBottom: Boolean,
        onLoadAdListener: OnLoadAdListener?
    ) {
        // A new service object is created for each attempt. Nothing is cached between attempts.
        AdLoadService_Zt_Native(activity).loadAd(
            hasAdInstall,
            adsItem,
            pos,
            isBottom,
            onLoadAdListener
        )
    }

    private fun loadTtSdkNative(
        activity: Activity,
        adsItem: AdsConfItem.AdsItem,
        pos: String,
        isBottom: Boolean,
        onLoadAdListener: OnLoadAdListener?
    ) {
        AdLoadService_TT_Global_Native(activity).loadAd(
            hasAdInstall,
            adsItem,
            pos,
            isBottom,
            onLoadAdListener
        )
    }

    private fun loadTtInsertScreen(
        activity: Activity,
        adsItem: AdsConfItem.AdsItem,
        pos: String,
        isBottom: Boolean,
        onLoadAdListener: OnLoadAdListener?
    ) {
        AdLoadService_TT_Global_InsertScreen(activity).loadAd(
            hasAdInstall,
            adsItem,
            pos,
            isBottom,
            onLoadAdListener
        )
    }

    /**
     * Same entry flow as getNativeAd, with the splash load method.
     */
    fun getSplashAd(activity: Activity, pos: String, onLoadAdListener: OnLoadAdListener?) {
        AdReportUtil.getInstance().reportAdPositionShowChance(pos, "", 0)
        adPresenter.getAdConfigListByPro(hasAdInstall, pos, object : OnGetAdConfigListener {
            override fun onConfigs(adsItem: List<AdsConfItem.AdsItem>?) {
                loadSplashAd(activity, pos, false, adsItem?.toMutableList(), onLoadAdListener)
            }
        })
    }

    /**
     * Selection, reporting and retry work as in loadNativeAd. Only the two type codes in the when
     * below are loaded; any other type ends the request with onFailed.
     */
    fun loadSplashAd(
        activity: Activity,
        pos: String,
        isBottom: Boolean,
        adsItemList: MutableList<AdsConfItem.AdsItem>?,
        onLoadAdListener: OnLoadAdListener?
    ) {
        if (adsItemList == null || adsItemList.size == 0) {
            Timber.tag(TAG).e("adsItem == null")
            onLoadAdListener?.onFailed("adsItem is null")
            return
        }
        var adsItem: AdsConfItem.AdsItem? = null
        val spareConf = org.evvovo.common_core.CommonCache.getAppAdvertSpareConfig()
        adsItem = if (spareConf != null && spareConf.advertKey.contains(pos) && isBottom) {
            Utils_Ad.getInstance()
                .getAdConfByTopPercentExcludeAdTypes(adsItemList)
        } else {
            Utils_Ad.getInstance().getProbabilityFromList(adsItemList)
        }
        if (adsItem == null) {
            onLoadAdListener?.onFailed("adsItem is null")
            return
        }
        AdReportUtil.getInstance().reportAdRequest(pos, org.evvovo.common_core.CommonCache.getAdCount(pos), adsItem.getnId().toString(), if (isBottom) "Y" else "N")
        Timber.tag(TAG).e("adsItem=%s", adsItem.toString())
        // Success is passed on unchanged. Failure drops the item and retries with isBottom true,
        // as in the native path.
        val innerCallbackListener: OnLoadAdListener = object : OnLoadAdListener() {
            override fun onSuccess(nativeAds: List<NativeAds>) {
                onLoadAdListener?.onSuccess(nativeAds)
            }

            override fun onFailed(errorInfo: String) {
                adsItemList.remove(adsItem)
                loadSplashAd(activity, pos, true, adsItemList, onLoadAdListener)
            }
        }
        Timber.tag(TAG).e("adType:%s", adsItem.getnAdType())
        when (adsItem.getnAdType()) {
            "000" -> loadZtSplash(activity, adsItem, pos, isBottom, innerCallbackListener)
            "011" -> loadTtSdkSplash(activity, adsItem, pos, isBottom, innerCallbackListener)
            else -> onLoadAdListener?.onFailed("adsItem is null")
        }
    }

    private fun loadZtSplash(
        activity: Activity,
        adsItem: AdsConfItem.AdsItem,
        pos: String,
        isBottom: Boolean,
        onLoadAdListener: OnLoadAdListener?
    ) {
        // Like the native loaders, this builds a fresh splash service for each attempt.
        AdLoadService_Zt_Splash(activity).loadAd(hasAdInstall, adsItem, pos, isBottom, onLoadAdListener)
    }

    private fun loadTtSdkSplash(
        activity: Activity,
        adsItem: AdsConfItem.AdsItem,
        pos: String,
        isBottom: Boolean,
        onLoadAdListener: OnLoadAdListener?
    ) {
        AdLoadService_TT_Global_Splash(activity).loadAd(hasAdInstall, adsItem, pos, isBottom, onLoadAdListener)
    }

    /**
     * Activity may be null here and is passed through unchecked. Unlike the other entry points,
     * the list is cast rather than copied, so retries remove items from the object the presenter
     * handed back.
     */
    fun getRewardAd(
        activity: Activity?,
        pos: String,
        onRewardAdListener: OnRewardAdListener?
    ) {
        AdReportUtil.getInstance().reportAdPositionShowChance(pos, "", 0)
        adPresenter.getAdConfigListByPro(hasAdInstall, pos, object : OnGetAdConfigListener {
            override fun onConfigs(adsItem: List<AdsConfItem.AdsItem>?) {
                loadRewardAd(activity, pos, false, adsItem as MutableList<AdsConfItem.AdsItem>?, onRewardAdListener)
            }
        })
    }

    /**
     * Here isBottom alone picks the top-percent selector. The spare config is not consulted,
     * unlike in the banner, native and splash paths.
     */
    private fun loadRewardAd(
        activity: Activity?,
        pos: String,
        isBottom: Boolean,
        adsItemList: MutableList<AdsConfItem.AdsItem>?,
        onRewardAdListener: OnRewardAdListener?
    ) {
        // Returns with no callback at all, so a caller whose request collides with one in progress
        // hears nothing back.
        if (isRewardLoading) {
            return
        }

        isRewardLoading = true

        if (adsItemList == null || adsItemList.isEmpty()) {
            Timber.tag(TAG).e("adsItem == null")
            onRewardAdListener?.onError("adsItem is null")
            isRewardLoading = false
            return
        }
        val adsItem: AdsConfItem.AdsItem? = if (isBottom) {
            Utils_Ad.getInstance().getAdConfByTopPercentExcludeAdTypes(adsItemList)
        } else {
            Utils_Ad.getInstance().getProbabilityFromList(adsItemList)
        }
        if (adsItem == null) {
            onRewardAdListener?.onError("adsItem is null")
            isRewardLoading = false
            return
        }
        AdReportUtil.getInstance().reportAdRequest(pos, org.evvovo.common_core.CommonCache.getAdCount(pos), adsItem.getnId().toString(), if (isBottom) "Y" else "N")
        Timber.tag(TAG).e("adsItem=%s", adsItem.toString())
        // Each callback clears the flag before passing the event on, so a new reward request can
        // start once the ad has shown, closed or paid out.
        val innerCallbackListener: OnRewardAdListener = object : OnRewardAdListener {
            override fun onAdReward() {
                isRewardLoading = false

                onRewardAdListener?.onAdReward()
            }

            override fun onAdShow() {
                isRewardLoading = false
                onRewardAdListener?.onAdShow()
            }

            override fun onAdClose() {
                isRewardLoading = false
                onRewardAdListener?.onAdClose()
            }

            // The flag must be cleared before the recursive call. Otherwise the guard at the top
            // would return at once and the fallback item would never load.
            override fun onError(error: String) {
                isRewardLoading = false
                adsItemList.remove(adsItem)
                loadRewardAd(activity, pos, true, adsItemList, onRewardAdListener)
            }
        }
        Timber.tag(TAG).e("adType:%s", adsItem.getnAdType())
        // Only one type code can be loaded as a reward ad. Other types end the request and skip
        // the remaining items.
        when (adsItem.getnAdType()) {
            "011" -> loadTTRewardAd(activity, adsItem, pos, isBottom, innerCallbackListener)
            else -> {
                isRewardLoading = false
                onRewardAdListener?.onError("adsItem is null")
            }
        }
    }

    /**
     * Connects the SDK's load and interaction listeners to the wrapper listener. Load errors and
     * reward failures both reach its onError and so start the fallback retry.
     */
    private fun loadTTRewardAd(
        activity: Activity?,
        adsItem: AdsConfItem.AdsItem,
        pos: String,
        isBottom: Boolean,
        onRewardAdListener: OnRewardAdListener
    ) {
        AdLoadService_TT_Global_Reward(activity).loadAd(
            hasAdInstall,
            adsItem,
            pos,
            isBottom,
            object : PAGRewardedAdLoadListener {
                // Clears the flag before forwarding; the wrapper's onError clears it again and
                // then retries.
                override fun onError(code: Int, msg: String) {
                    isRewardLoading = false
                    onRewardAdListener.onError(msg)
                }

                // A successful load only clears the flag. The loaded ad object is not stored or
                // used here.
                override fun onAdLoaded(rewardedAd: PAGRewardedAd) {
                    isRewardLoading = false
                }
            },
            object: PAGRewardedAdInteractionListener {
                override fun onAdShowed() {
                    onRewardAdListener.onAdShow()
                }

                // Clicks are not forwarded to the caller.
                override fun onAdClicked() {

                }

                override fun onAdDismissed() {
                    onRewardAdListener.onAdClose()
                }

                // The reward item is ignored; the caller is only told that a reward happened.
                override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
                    onRewardAdListener.onAdReward()
                }

                // Sends a reward failure down the same retry path as a load error, so another
                // source may be loaded after the user has already watched one ad.
                override fun onUserEarnedRewardFail(code: Int, message: String) {
                    onRewardAdListener.onError(message)
                }
            }
        )
    }

    /**
     * Does nothing for null; otherwise it calls destroy on that ad.
     */
    fun destroyNativeAds(nativeAds: NativeAds?) {
        nativeAds?.destroy()
    }

    /**
     * Does nothing for a null list; otherwise it destroys each element through the single-ad
     * overload.
     */
    fun destroyNativeAds(nativeAdsList: List<NativeAds>?) {
        // 销毁老的adView
        nativeAdsList?.forEach { destroyNativeAds(it) }
    }

    /**
     * Returns true on Huawei devices whatever hasAdInstall holds; on any other device it returns
     * the flag.
     */
    fun canShowAd(): Boolean {
        return Utils.isHuawei() || hasAdInstall
    }
}
