/*
 * Plays one live TV channel full screen from a list of alternative line URLs, showing a front ad
 * before playback and letting the user cast the stream to a device. initData, or the channel
 * picker, turns the chosen channel's URLs into sources and calls loadAd, which sets adStatus to
 * true so the adStatus observer shows the loading bar and pauses the player. onAdResult displays
 * the ad, starts its countdown and calls startPlayUrl; the Msg_Hide_Ad message then reaches
 * handleMsg, which sets adStatus back to false so the paused player resumes. A playback error
 * moves on to the next line in sources. CastHelper and RxBus events tagged for device refresh,
 * connect and disconnect decide whether startPlayUrl feeds the local player or the connected cast
 * device.
 */
package org.evvovo.feature_player_live

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evvovo.cast.util.CastHelper
import com.evvovo.cast.vo.DeviceInfo
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.evvovo.common_core.CommonCache
import org.evvovo.common_core.utils.JSONUtils
import org.evvovo.common_core.utils.Utils
import org.evvovo.common_core.utils.WeakHandler
import org.evvovo.common_core.widget.ShapeView
import org.evvovo.common_network.utils.QuickAdapter
import org.evvovo.feature_ad.AdConstant
import org.evvovo.feature_ad.AdsHelper
import org.evvovo.feature_analytics.AnalyticsCore
import org.evvovo.feature_app_main.bean.LiveChannelGroupEntity
import org.evvovo.feature_app_main.bean.LiveChannelLineEntity
import org.evvovo.feature_app_main.utils.tvbox.LiveConfigUtil
import org.evvovo.feature_base.ad.inter.OnAdExposuredListener
import org.evvovo.feature_base.ad.inter.OnSplashAdListener
import org.evvovo.feature_base.utils.appGlobalScope
import org.evvovo.feature_player_live.base.BasePlayerActivity
import org.evvovo.feature_player_live.databinding.LivePlayerActivityEvvovoSourcePlayerBinding
import org.evvovo.feature_player_live.dialog.ChangeChannelDialog
import org.evvovo.feature_player_live.dialog.ChangeLineDialog
import org.json.JSONObject

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.dialog.DialogLayer

import timber.log.Timber

/**
 * Implements WeakHandler.IHandler so that messages sent through weakHandler arrive in handleMsg,
 * which treats every message as "hide the ad".
 */
class EvvovoSourcePlayerActivity : BasePlayerActivity<LivePlayerActivityEvvovoSourcePlayerBinding>(), WeakHandler.IHandler {
    //播放地址
    val sources = ArrayList<LiveChannelLineEntity>()
    /**
     * Index into sources of the line now playing; the line dialog sets it directly and
     * processParseOrPlayError advances it by one.
     */
    var currentSourceIndex = 0
    private var changeLineDialog: ChangeLineDialog? = null
    /**
     * Only drives the pause button icon through setPlayStatus; nothing in this class reads it to
     * pause or resume the player.
     */
    private var mIsPlay = true
    /**
     * Local copy of LiveConfigUtil's groups; groupPosition and channelPosition index into it and
     * into each group's liveChannels.
     */
    val liveChannelGroupList = ArrayList<LiveChannelGroupEntity>()
    var groupPosition = 0
    var channelPosition = 0

    private val weakHandler = WeakHandler(this)
    /**
     * True from the moment an ad is requested until handleMsg hides it; the observer in
     * initViewModel and the checks in onPrepared and onPostResume use it to keep the player paused
     * meanwhile.
     */
    private val adStatus = MutableLiveData<Boolean>()
    private var mIsShowingAd = false
    /**
     * Subscription of the skip countdown from startEndInterval; it is disposed when the ad is
     * skipped or hidden so the countdown stops updating views.
     */
    private var adTimer: Disposable? = null
    /**
     * Snapshot of CommonCache.getShowSkipTime() taken when the countdown starts, so onNext can
     * compute elapsed seconds as Ad_Time minus the seconds still left before skipping.
     */
    private var Ad_Time = 0
    /**
     * Never reassigned, so every hide request uses the same message what of 0; callers remove
     * pending ones before sending so at most one hide is queued.
     */
    private var Msg_Hide_Ad = 0
    /**
     * Seconds left before the ad can be skipped, refreshed on each countdown tick.
     */
    private var rema_time: Long = 0
    /**
     * Set by onPause and cleared by onPostResume; onPrepared reads it so a stream that finishes
     * preparing while the activity is in the background stays paused.
     */
    private var isPaused = false

    /**
     * Assigned in initTouping, which initView calls; startPlayUrl and the cast event handlers
     * dereference it, so they must not run before initView.
     */
    private lateinit var castHelper: CastHelper
    /**
     * Cast picker dialog; castDeviceRefresh(Boolean) only restarts browsing while it is shown.
     */
    private var dialogLayer: DialogLayer? = null
    private var deviceInfos: List<DeviceInfo> = ArrayList()
    /**
     * Stays null until the cast dialog is first bound, and the RxBus handlers skip updating the
     * list while it is null.
     */
    private var devicesAdapter: QuickAdapter<DeviceInfo>? = null

    private var llSearching: LinearLayoutCompat? = null
    private var rvDevices: RecyclerView? = null
    private var tvResearch: AppCompatTextView? = null
    private var tvDesc: AppCompatTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake for as long as this activity's window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Hides status and navigation bars and lets the content draw under them; onPostResume
        // reapplies the same bar settings.
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).fitsSystemWindows(false).init()
    }

    override fun initViewModel() {
        super.initViewModel()
        AnalyticsCore.getInstance().onEvent(this, "feature_source_player_enter")
        // On false it resumes the player only if it is in the paused state; if the ad ends before
        // the stream is prepared, onPrepared sees false and lets playback continue on its own.
        adStatus.observe(
            this
        ) { adShowing: Boolean ->
            if (!adShowing) { // 广告结束 恢复播放
                if (StandardGSYVideoPlayer.CURRENT_STATE_PAUSE == binding.videoPlayer.currentState) {
                    binding.videoPlayer.onVideoResume()
                }
            } else {
                // On true it shows the loading bar and pauses whatever is playing, so ad and
                // stream never play together.
                binding.pbLoading.isVisible = true
                binding.videoPlayer.onVideoPause()
            }
        }
        // Registers the @Subscribe methods below for the cast events; onDestroy unregisters.
        RxBus.get().register(this)
    }

    override fun initView() {
        super.initView()
        binding.viewClick.setOnClickListener(View.OnClickListener { showOrHideController() })
        // Flips only the button state and icon through setPlayStatus.
        binding.btnPause.setOnClickListener(View.OnClickListener { v: View? -> setPlayStatus(!mIsPlay) })
        binding.btnExit.setOnClickListener(View.OnClickListener { v: View? -> finish() })
        binding.imgTouping.setOnClickListener {
            AnalyticsCore.getInstance().onEvent("dlna_click", "点击投屏按钮")
            showCastDialog()
        }

        // Marks every device as not connected and asks CastHelper to disconnect; any exception is
        // swallowed, and local playback is restarted by disconnectDeviceSuccess when that event
        // arrives.
        binding.viewCasting.tvExitCast.setOnClickListener {
            try {
                AnalyticsCore.getInstance().onEvent("dlna_exit")
                for (info in castHelper.getDevices()) {
                    info.setStatus(0)
                }
                castHelper.disconnectDevice()
            } catch (e: Exception) {
            }
        }

        // Picking another channel rebuilds sources exactly as initData does and runs the ad flow
        // again before the new channel plays.
        binding.spvChangeChannel.setOnClickListener { v: View? ->
            ChangeChannelDialog(this, groupPosition, channelPosition) { group: Int, channel: Int ->
                groupPosition = group
                channelPosition = channel
                val entity = liveChannelGroupList[group].liveChannels[channel]
                if (entity != null && entity.channelUrls.isNotEmpty()) {
                    sources.clear()
                    entity.channelUrls?.forEachIndexed { index, s ->
                        val lineEntity = LiveChannelLineEntity()
                        lineEntity.channelSourceUrl = s
                        // Line names pair with URLs by index; for example with three URLs and two
                        // names the third line is labelled "标清".
                        if (index < entity.channelSourceNames.size) {
                            lineEntity.channelSourceName = entity.channelSourceNames[index]
                        } else {
                            lineEntity.channelSourceName = "标清"
                        }
                        sources.add(lineEntity)
                    }
                    // A new channel always starts from its first line.
                    currentSourceIndex = 0
                    binding.tvTitle.text = entity.channelName
                    binding.tvFrom.text = entity.channelUrls?.get(currentSourceIndex) ?: ""
                    loadAd()
                } else {
                    // A channel without URLs closes the player instead of playing nothing.
                    showMessage("数据错误")
                    finish()
                }
            }.showPopupWindow()
        }

        // Choosing a line plays it straight away, with no ad in between.
        binding.tvChangeLine.setOnClickListener { v: View? ->
            changeLineDialog = ChangeLineDialog(this, sources, currentSourceIndex) { position: Int ->
                currentSourceIndex = position
                binding.tvFrom.text = sources[position].channelSourceUrl ?: ""
                startPlayUrl()
            }
            // Kept so processParseOrPlayError can move the dialog's highlight when it switches
            // lines on its own.
            changeLineDialog?.showPopupWindow()
        }
        //diy播放器
        initPlayer()
        //投屏初始化
        initTouping()
    }

    private fun initPlayer() {
        // Selects the IJK-based engine for every player created afterwards; this is global to the
        // player library, not just this view.
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        GSYVideoType.setShowType(1)


        binding.videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            // Any play error falls back to the next line until the list runs out.
            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                //播放错误，自动换源
                processParseOrPlayError()
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
            }

            // Prepared streams hide the loading bar, but stay paused with the controller hidden
            // while an ad is loading or showing or the activity is paused.
            override fun onPrepared(url: String, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                binding.pbLoading.isGone = true
                if (loadingAd || isPaused || adStatus.value == true) {
                    binding.videoPlayer.onVideoPause()
                    hideController()
                }
            }
        })
    }


    private fun initTouping() {
        castHelper = CastHelper.getInstance()
        // Starts the cast SDK only if it is not bound yet, so re-entering the player does not
        // initialise it twice.
        if (!castHelper.isBindSuccess()) {
            castHelper.initSDK()
        }
        // If a cast session is already running, the casting overlay is shown at once; the empty IP
        // matches no device, and the device list is not built yet anyway.
        if (castHelper.isCasting()) {
            connectDeviceSuccess("")
        }
    }

    override fun initData() {
        super.initData()
        // The copy is only replaced when the config holds groups; otherwise the list keeps
        // whatever it held.
        val channelGroupList = LiveConfigUtil.instance.liveChannelGroupList
        if (channelGroupList.isNotEmpty()) {
            liveChannelGroupList.clear()
            liveChannelGroupList.addAll(channelGroupList)
        }

        // Both positions come from the launching intent and default to the first group and first
        // channel.
        groupPosition = intent.getIntExtra("groupPosition", 0)
        channelPosition = intent.getIntExtra("channelPosition", 0)

        val entity = liveChannelGroupList.get(groupPosition).liveChannels[channelPosition]
        if (entity != null && entity.channelUrls.isNotEmpty()) {
            sources.clear()
            entity.channelUrls?.forEachIndexed { index, s ->
                val lineEntity = LiveChannelLineEntity()
                lineEntity.channelSourceUrl = s
                if (index < entity.channelSourceNames.size) {
                    lineEntity.channelSourceName = entity.channelSourceNames[index]
                } else {
                    lineEntity.channelSourceName = "标清"
                }
                sources.add(lineEntity)
            }
            binding.tvTitle.text = entity.channelName
            binding.tvFrom.text = entity.channelUrls?.get(currentSourceIndex) ?: ""
            currentSourceIndex = 0
            // Playback does not start here: it starts from onAdResult once an ad is ready or from
            // onLoadAdTimeOut.
            loadAd()
        } else {
            showMessage("数据错误")
            finish()
        }
    }

    /**
     * The parameter shadows the field, hence the explicit this; only the button background
     * changes.
     */
    private fun setPlayStatus(mIsPlay: Boolean) {
        this.mIsPlay = mIsPlay
        if (mIsPlay) {
            binding.btnPause.setBackgroundResource(R.drawable.live_player_icon_fullscreen_pause)
        } else {
            binding.btnPause.setBackgroundResource(R.drawable.live_player_icon_fullscreen_play)
        }
    }


    /**
     * When no ad arrives in time the hide path runs as if an ad had finished, which sets adStatus
     * to false, and the stream starts without an ad.
     */
    override fun onLoadAdTimeOut() {
        super.onLoadAdTimeOut()
        loadingAd = false
        weakHandler.removeMessages(Msg_Hide_Ad)
        weakHandler.sendEmptyMessage(Msg_Hide_Ad)
        startPlayUrl()
    }

    /**
     * Shows the chosen ad and then starts the stream, which stays paused by adStatus until the ad
     * is hidden; if randomAd is null it returns before startPlayUrl, so nothing is played from
     * here.
     */
    override fun onAdResult() {
        super.onAdResult()
        val appAdShowInfo = randomAd ?: return
        Timber.tag("isV").d("" + appAdShowInfo.isVideo)
        mIsShowingAd = true
        // adType 5 is exposed through the splash-style call with no container, so the in-player ad
        // area stays hidden and the ad's dismiss callback triggers the hide.
        if (appAdShowInfo.adType == 5) {
            binding.layoutAdContent.isVisible = false
            appAdShowInfo.onExposuredSplash(
                this, null,
                object : OnSplashAdListener {
                    override fun onAdDismiss(adType: Int, ad: Any) {
                        weakHandler.removeMessages(Msg_Hide_Ad)
                        weakHandler.sendEmptyMessage(Msg_Hide_Ad)
                    }

                    override fun onAdShow(adType: Int, ad: Any) {}
                    override fun onAdClicked(adType: Int, ad: Any) {}
                    override fun onADTick(adType: Int, ad: Any, millisUntilFinished: Long) {}
                    override fun onAdExposed(adType: Int) {}
                }, null
            )
        } else {
            // Every other ad type renders inside layoutAdContent with its own skip button,
            // remaining-time text and divider.
            binding.layoutAdContent.isVisible = true
            val frameLayout = findViewById<FrameLayout>(R.id.layout_ad)
            val spvSkip: ShapeView = findViewById(R.id.spv_ad_skip)
            spvSkip.text = "跳过"
            spvSkip.isVisible = true
            val tvLeft = findViewById<TextView>(R.id.tv_ad_left_content)
            val line = findViewById<View>(R.id.v_line)
            val mSkip = findViewById<View>(R.id.view_ad_skip)
            val adSkip1: View = findViewById(R.id.view_ad_skip1)
            try {
                // The close tap area is sized from the server config JSON in dp: on Huawei devices
                // without hasAdInstall it uses the skipClicked fields (defaults 24 high, 60 wide),
                // otherwise height and width (defaults 11 and 9); for example {"height":20}
                // elsewhere gives 20 dp by 9 dp, and invalid JSON leaves the layout size
                // unchanged.
                val obj = JSONObject(CommonCache.serverConfig.video_front_advert_close_padding)
                val height: Int
                val width: Int
                if (Utils.isHuawei() && !AdsHelper.instance.hasAdInstall) {
                    height = JSONUtils.getInt(obj, "skipClickedHeight", 24)
                    width = JSONUtils.getInt(obj, "skipClickedWidth", 60)
                } else {
                    height = JSONUtils.getInt(obj, "height", 11)
                    width = JSONUtils.getInt(obj, "width", 9)
                }
                Timber.tag("video_front_advert").e("_close_padding  height:$height width:$width")
                val layoutParams: ViewGroup.LayoutParams = mSkip.layoutParams
                layoutParams.width = ConvertUtils.dp2px(width.toFloat())
                layoutParams.height = ConvertUtils.dp2px(height.toFloat())
                mSkip.layoutParams = layoutParams
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            }
            // Both skip views hide the ad immediately and stop the countdown.
            mSkip.setOnClickListener { v: View? ->
                AnalyticsCore.getInstance().onEvent("videopage_ad_close")
                weakHandler.removeMessages(Msg_Hide_Ad)
                weakHandler.sendEmptyMessage(Msg_Hide_Ad)
                if (adTimer != null) {
                    adTimer!!.dispose()
                }
            }

            adSkip1.setOnClickListener {
                AnalyticsCore.getInstance().onEvent("videopage_ad_close")
                weakHandler.removeMessages(Msg_Hide_Ad)
                weakHandler.sendEmptyMessage(Msg_Hide_Ad)
                if (adTimer != null) {
                    adTimer!!.dispose()
                }
            }

            // Drops any hide still queued from an earlier ad before this one is exposed.
            weakHandler.removeMessages(Msg_Hide_Ad)
            appAdShowInfo.onExposured(frameLayout, 2, "播放器",
                object : OnAdExposuredListener() {
                    // A video ad that plays to the end hides itself without waiting for the
                    // countdown.
                    override fun onVideoCompleted() {
                        super.onVideoCompleted()
                        weakHandler.removeMessages(Msg_Hide_Ad)
                        weakHandler.sendEmptyMessage(Msg_Hide_Ad)
                    }

                    override fun onVideoStart() {
                        super.onVideoStart()
                        // Once the ad video starts, any queued hide is cancelled so the video is
                        // not cut off.
                        weakHandler.removeMessages(Msg_Hide_Ad)
                    }

                    // After a click, the config may ask to enlarge the second skip area to the
                    // skipClicked size (defaults 24 by 60 dp); parse errors are only logged.
                    override fun onAdClicked() {
                        super.onAdClicked()
                        try {
                            val jsonObject = JSONObject(CommonCache.serverConfig.video_front_advert_close_padding)
                            if (JSONUtils.getBoolean(jsonObject, "skipClickAreaNeedChange", false)) {
                                val height = JSONUtils.getInt(jsonObject, "skipClickedHeight", 24)
                                val width = JSONUtils.getInt(jsonObject, "skipClickedWidth", 60)
                                Timber.tag("video_front_advert").e("_close_padding  height:$height width:$width")
                                val layoutParams: ViewGroup.LayoutParams = adSkip1.layoutParams
                                layoutParams.width = ConvertUtils.dp2px(width.toFloat())
                                layoutParams.height = ConvertUtils.dp2px(height.toFloat())
                                adSkip1.layoutParams = layoutParams
                            }
                        } catch (e: java.lang.Exception) {
                            Timber.e(e) // 解析数据错误捕捉
                        }
                    }
                })

            // 针对广告时间
            if (null != adTimer) adTimer!!.dispose()
            // Both the elapsed-time base and the skip countdown start from the same configured
            // skip time; the total uses the ad's own video length only for a video ad with a
            // positive duration, else the default timeout.
            Ad_Time = CommonCache.getShowSkipTime()
            rema_time = CommonCache.getShowSkipTime().toLong()
            val videoAll =
                if (appAdShowInfo.isVideo && appAdShowInfo.videoDuration > 0) appAdShowInfo.videoDuration.toInt() else CommonCache.getVideoAdDefaultTimeOut()
            startEndInterval(videoAll, rema_time, spvSkip, mSkip, tvLeft, line)
        }
        //推流
        startPlayUrl()
    }

    /**
     * Resumes only a pause caused by onPause, and only when no ad is active; otherwise the ad-end
     * observer resumes later.
     */
    override fun onPostResume() {
        super.onPostResume()
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init()
        if (isPaused) {
            isPaused = false
            if (adStatus.value != true) {
                binding.videoPlayer.onVideoResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag set after pausing is what onPrepared and onPostResume rely on.
        binding.videoPlayer.onVideoPause()
        isPaused = true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The callback is cleared before all videos are released so no later player callback
        // reaches this activity.
        binding.videoPlayer.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is wrapped so a failure only gets logged and does not break destruction.
        binding.videoPlayer.release()
        try {
            RxBus.get().unregister(this)
        } catch (e: Exception) {
            LogUtils.i("解除绑定错误：" + e.message)
        }
    }


    /**
     * Pending auto-hide of the controller; each toggle cancels it so an older timer cannot flip
     * visibility after a newer tap.
     */
    private var controllerHideJob: Job? = null
    private fun showOrHideController() {
        controllerHideJob?.cancel()
        // Toggles the controller and, if it is now visible, schedules it to hide again.
        binding.clController.isGone = !binding.clController.isGone
        hideController()
    }

    private fun hideController() {
        // Nothing is scheduled while the controller is already hidden.
        if (binding.clController.isGone) return
        // 使用协程来延迟执行
        controllerHideJob = appGlobalScope.launch(Dispatchers.Default) {
            delay(3000)
            launch(Dispatchers.Main) {
                // After three seconds the visibility is flipped on the main thread, which hides
                // the controller shown by the tap.
                binding.clController.isGone = !binding.clController.isGone
            }
        }
    }


    private fun processParseOrPlayError() {
        // Moves forward one line without wrapping; for example with three lines and index 2 it
        // only shows the failure message.
        if (currentSourceIndex < sources.size - 1) {
            currentSourceIndex += 1
            startPlayUrl()
            changeLineDialog?.updateLinePosition(currentSourceIndex)
        } else {
            showMessage("视频源播放错误，播放失败")
        }
    }

    fun startPlayUrl() {
        // While casting, the current line URL goes to the device with tvName's text as title;
        // otherwise the local player is set up for that URL without caching and started.
        if (castHelper.isCasting()) {
            castHelper.startPlay(binding.tvName.text.toString(), sources[currentSourceIndex].channelSourceUrl)
            AnalyticsCore.getInstance().onEvent("dlna_click", "投屏开始播放")
        } else {
            binding.videoPlayer.setUp(sources[currentSourceIndex].channelSourceUrl, false, "")
            binding.videoPlayer.startPlayLogic()
        }
    }

    fun loadAd() {
        // postValue marks the ad as active before the request so the observer shows loading and
        // pauses at once; the overload with a position, defined in the base activity, makes the
        // request.
        adStatus.postValue(true) // 请求广告前就要设置 一请求广告就显示loading
        loadAd(AdConstant.Ad_Pos_Player)
    }

    /**
     * delay is the number of seconds until skipping unlocks and videoAll the total seconds the ad
     * may run.
     */
    private fun startEndInterval(
        videoAll: Int,
        delay: Long,
        mTvTime: TextView,
        mSkip: View,
        mTvLeft: TextView,
        line: View
    ) {
        // Ticks 0, 1, 2 … once a second from subscription, mapped to delay minus tick;
        // take(videoAll + 1) ends after videoAll seconds, so with videoAll 15 and delay 5 it emits
        // 5 down to -10, then completes and the ad is hidden.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { tick ->
                delay - tick
            }
            .take((videoAll + 1).toLong())
            .subscribe(object : Observer<Long> {
                override fun onNext(secondsToSkip: Long) {
                    try {
                        rema_time = secondsToSkip
                        // Both counters start at CommonCache.getShowSkipTime(), so Ad_Time - secondsToSkip
                        // is the elapsed seconds and videoAll minus that is the ad time left. For
                        // example, with Ad_Time 5 and videoAll 15: tick 0 shows 15 left with skip
                        // locked for 5 s, tick 5 enables skip with 10 left, and tick 15 shows a
                        // plain "跳过".
                        if (videoAll - (Ad_Time - secondsToSkip) <= 0) {
                            mTvLeft.visibility = View.GONE
                            line.visibility = View.GONE
                            mTvTime.text = SpanUtils().append("跳过").setVerticalAlign(SpanUtils.ALIGN_CENTER)
                                .setForegroundColor(Color.WHITE).create()
                        } else if (secondsToSkip <= 0) {
                            // From this tick on the skip view accepts taps, and the listener is
                            // set again on each such tick with the same hide behaviour.
                            mTvLeft.visibility = View.VISIBLE
                            mTvLeft.text = (videoAll - (Ad_Time - secondsToSkip)).toString() + ""
                            mTvLeft.textSize = 13f // 文字大小控制
                            mTvLeft.setTextColor(-0x2e7a) // 文字颜色控制
                            line.visibility = View.VISIBLE

                            mTvTime.text = "跳过"
                            mSkip.setOnClickListener {
                                AnalyticsCore.getInstance().onEvent("videopage_ad_close")
                                weakHandler.removeMessages(Msg_Hide_Ad)
                                weakHandler.sendEmptyMessage(Msg_Hide_Ad)
                                if (adTimer != null) {
                                    adTimer!!.dispose()
                                }
                            }
                        } else {
                            // Until skipping unlocks, the skip label counts down the seconds and
                            // is made non-clickable.
                            mTvLeft.visibility = View.VISIBLE
                            mTvLeft.text = (videoAll - (Ad_Time - secondsToSkip)).toString() + "" // 19 说明一共是20 剩余是20-（20-19）=19
                            mTvLeft.textSize = 13f
                            mTvLeft.setTextColor(-0x2e7a)
                            line.visibility = View.VISIBLE

                            mTvTime.text = "你可以在" + secondsToSkip + "秒后跳过该广告"
                            mTvTime.isClickable = false
                        }
                    } catch (e: Exception) {
                    }
                }

                // Registered with the base activity's disposables and kept in adTimer so skip taps
                // and handleMsg can stop it early.
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                    adTimer = d
                }

                // An error in the countdown ends the ad just as completion does, so the stream is
                // never left paused.
                override fun onError(e: Throwable) {
                    weakHandler.removeMessages(Msg_Hide_Ad)
                    weakHandler.sendEmptyMessage(Msg_Hide_Ad)
                }

                override fun onComplete() {
                    weakHandler.removeMessages(Msg_Hide_Ad)
                    weakHandler.sendEmptyMessage(Msg_Hide_Ad)
                }
            })
    }

    /**
     * msg.what is not checked: any message sets adStatus to false, which resumes a paused player,
     * destroys the ads, stops the countdown and hides the ad container.
     */
    override fun handleMsg(msg: Message) {
        adStatus.postValue(false)
        destroyAds()
        if (adTimer != null) {
            adTimer!!.dispose()
        }
        binding.layoutAdContent.isVisible = false
        mIsShowingAd = false
    }


    private fun showCastDialog() {
        // Device discovery starts only when the cast SDK is bound; the dialog is shown in either
        // case.
        if (castHelper.isBindSuccess()) {
            castHelper.startBrowse()
        }
        // Slides in from the right with no dim, and a swipe dismisses it.
        dialogLayer = AnyLayer.dialog(this)
        dialogLayer?.contentView(R.layout.dialog_cast)
            ?.backgroundDimAmount(0f)
            ?.gravity(Gravity.RIGHT)
            ?.swipeDismiss(4)
            ?.bindData { layer: Layer ->
                //查询所有设备列表
                deviceInfos = castHelper.getDevices()

                //投屏设备列表
                tvResearch = layer.getView(R.id.tvResearch)
                llSearching = layer.getView(R.id.llSearching)
                rvDevices = layer.getView(R.id.rvDevices)

                tvDesc = layer.getView(R.id.tvDesc)
                tvDesc?.setOnClickListener {
                    ARouter.getInstance().build("/feature_app_main/DlnaActivity").navigation()
                }

                tvResearch?.setOnClickListener {
                    castHelper.stopBrowse(false)
                    castHelper.startBrowse()
                }

                rvDevices?.layoutManager = LinearLayoutManager(this)
                // The searching indicator is hidden when devices are already known; otherwise
                // castDeviceRefresh hides it on the first refresh.
                if (deviceInfos.isNotEmpty()) {
                    llSearching?.isGone = true
                }
                // Rows are drawn from each DeviceInfo's status, which connectDevice and the RxBus
                // handlers set before reloading the data.
                devicesAdapter = object : QuickAdapter<DeviceInfo>(R.layout.item_devices) {
                    override fun convert(helper: BaseViewHolder, item: DeviceInfo?) {
                        item?.let {
                            val device = item.device
                            helper.setText(R.id.tvDeviceName, device.friendlyName)
                            when (item.status) {
                                // 未连接
                                0 -> {
                                    helper.setVisible(R.id.pbConnecting, false)
                                    helper.setImageResource(R.id.imgDeviceIcon, R.mipmap.dialog_cast_tv_not_connect_icon)
                                    helper.setText(R.id.tvStatus, R.string.dialog_cast_not_connect)
                                    helper.setTextColor(R.id.tvStatus, Color.parseColor("#ffffff"))
                                    helper.setTextColor(R.id.tvDeviceName, Color.parseColor("#ffffff"))
                                    helper.setBackgroundRes(R.id.tvStatus, R.drawable.dialog_cast_not_connect_btn_bg)
                                }
                                // 连接中
                                1 -> {
                                    helper.setVisible(R.id.pbConnecting, true)
                                    helper.setImageResource(R.id.imgDeviceIcon, R.mipmap.dialog_cast_tv_connecting_icon)
                                    helper.setText(R.id.tvStatus, R.string.dialog_cast_connecting)
                                    helper.setTextColor(R.id.tvStatus, Color.parseColor("#ff7265"))
                                    helper.setTextColor(R.id.tvDeviceName, Color.parseColor("#ff7265"))
                                    helper.setBackgroundRes(R.id.tvStatus, R.drawable.dialog_cast_connected_btn_bg)
                                }
                                // 已连接
                                2 -> {
                                    helper.setVisible(R.id.pbConnecting, false)
                                    helper.setImageResource(R.id.imgDeviceIcon, R.mipmap.dialog_cast_tv_connecting_icon)
                                    helper.setText(R.id.tvStatus, R.string.dialog_cast_connected)
                                    helper.setTextColor(R.id.tvStatus, Color.parseColor("#ff7265"))
                                    helper.setTextColor(R.id.tvDeviceName, Color.parseColor("#ff7265"))
                                    helper.setBackgroundRes(R.id.tvStatus, R.drawable.dialog_cast_connected_btn_bg)
                                }
                                else -> {}
                            }
                        }
                    }
                }
                // A row is only connected if no device is connected yet or it differs from the
                // connected one; tapping the connected device does nothing. The connected row is
                // found by comparing IPs.
                devicesAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                    if (castHelper.isHasConnectDevice()) {
                        var connectPosition = -1
                        if (castHelper.getConnectedDevice() != null) {
                            for (i in deviceInfos.indices) {
                                if (castHelper.getConnectedDeviceIp() == deviceInfos[i].ip) {
                                    connectPosition = i
                                    break
                                }
                            }
                        }
                        if (connectPosition != position) {
                            AnalyticsCore.getInstance().onEvent("dlna_click", "换设备")
                            connectDevice(position)
                        }
                    } else {
                        AnalyticsCore.getInstance().onEvent("dlna_click", "连接设备")
                        connectDevice(position)
                    }
                }
                rvDevices?.setAdapter(devicesAdapter)
                devicesAdapter?.setNewData(deviceInfos)

            }
            ?.show()
    }

    /**
     * position is an adapter row applied to a freshly fetched list, so CastHelper must return
     * devices in the same order. All devices are reset to not connected, the chosen one shows as
     * connecting, and the connection result arrives later through RxBus.
     */
    private fun connectDevice(position: Int) {
        deviceInfos = castHelper.getDevices()
        for (info in deviceInfos) {
            info.setStatus(0)
        }
        val deviceInfo = deviceInfos[position]
        deviceInfo.setStatus(1)
        devicesAdapter?.setNewData(deviceInfos)
        castHelper.connectDevice(deviceInfo.device)
    }

    @Subscribe(tags = [Tag("cast_device_refresh")])
    fun castDeviceRefresh(str: String?) {
        if (devicesAdapter != null) {
            if (llSearching?.isVisible == true) {
                llSearching?.isGone = true
            }

            //更新当前设备列表
            var connectPosition = -1
            // The connected index is looked up in the previous deviceInfos but marked in
            // CastHelper's current list, so both must share the same order for the right row to
            // show as connected.
            if (castHelper.getConnectedDevice() != null) {
                for (i in deviceInfos.indices) {
                    if (castHelper.getConnectedDeviceIp() == deviceInfos[i].ip) {
                        connectPosition = i
                        break
                    }
                }
            }
            if (-1 != connectPosition) {
                castHelper.getDevices()[connectPosition].setStatus(2)
            }
            deviceInfos = castHelper.getDevices()
            devicesAdapter?.setNewData(deviceInfos)
        }
    }

    //弹窗显示时开始搜索设备
    @Subscribe(tags = [Tag("start_browse_device")])
    fun castDeviceRefresh(isShowProgress: Boolean?) {
        // Restarts discovery only while the cast dialog is on screen.
        if (dialogLayer?.isShown == true) {
            castHelper.startBrowse()
        }
    }

    //连接成功界面状态维护
    @Subscribe(tags = [Tag("connect_device_success")])
    fun connectDeviceSuccess(ip: String) {
        deviceInfos = castHelper.getDevices()
        binding.viewCasting.root.isGone = false
        binding.viewCasting.tvDeviceName.text = castHelper.getConnectedDevice().friendlyName

        //暂停本地播放
        binding.videoPlayer.onVideoPause()
        //调整设备列表
        if (devicesAdapter != null) {
            for (info in deviceInfos) {
                if (info.ip == ip) {
                    info.setStatus(2)
                } else {
                    info.setStatus(0)
                }
            }
            devicesAdapter?.setNewData(deviceInfos)
        }

        //开始播放
        if (castHelper.isCasting()) {
            castHelper.startPlay(binding.tvName.text.toString(), sources[currentSourceIndex].channelSourceUrl)
            AnalyticsCore.getInstance().onEvent("dlna_click", "投屏开始播放")
        }
    }

    /**
     * Resets every device to not connected, hides the overlay and calls startPlayUrl, which no
     * longer sees an active cast and restarts the current line on the local player.
     */
    @Subscribe(tags = [Tag("disconnect_device_success")])
    fun disconnectDeviceSuccess(str: String?) {
        deviceInfos = castHelper.getDevices()
        for (info in deviceInfos) {
            info.setStatus(0)
        }
        binding.viewCasting.root.isGone = true
        startPlayUrl()
    }

}
