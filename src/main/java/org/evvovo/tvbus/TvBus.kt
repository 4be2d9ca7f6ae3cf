/*
 * Wraps the TVCore engine: init registers a listener for engine events and starts the
 * TVServiceCustom service, while startPlay and stopPlay drive TVCore. The listener reads each JSON
 * result with JsonUtils and mostly logs it. A prepared result carrying an hls URL, and a stop with
 * a negative errno other than -107 or -109, are passed to TvBusUtils on the main dispatcher. The
 * URL and callback from the last startPlay are kept so that a stop with -107 or -109 restarts the
 * same stream.
 */
package org.evvovo.tvbus

import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ServiceUtils
import com.tvbus.engine.TVCore
import com.tvbus.engine.TVListener
import com.tvbus.engine.TVServiceCustom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class TvBus {
    var callBack: TvBusCallBack? = null;
    private var currentUrl: String = "";

    fun init() {
        TVCore.getInstance().setTVListener(object : TVListener {
            override fun onInited(result: String?) {
                Timber.tag(TAG).i("onInited")
                // Readiness is logged only when tvcore is 0; a missing field defaults to 1 and
                // counts as not ready.
                if (result != null && JsonUtils.getInt(result, "tvcore", 1) == 0) {
                    Timber.tag(TAG).i("tvbus ready")
                }
            }

            override fun onStart(result: String?) {
                Timber.tag(TAG).i("onStart")
            }

            override fun onPrepared(result: String?) {
                Timber.tag(TAG).i("onPrepared")
                // Only results whose text contains the quoted hls key go on, and the URL is handed
                // over even when it is blank.
                if (result == null || !result.contains("\"hls\"", ignoreCase = true)) return
                var playbackUrl: String? = JsonUtils.getString(result, "hls", "")
                if (!playbackUrl.isNullOrBlank()) {
                    Timber.tag(TAG).i("playbackUrl = %s", playbackUrl)
                }
                GlobalScope.launch(Dispatchers.Main) {
                    TvBusUtils.onPreparedTask(this@TvBus, playbackUrl)
                }
            }

            override fun onInfo(result: String?) {
                Timber.tag(TAG).i("onInfo")
                if (result == null) return
                val lastConn = JsonUtils.getInt(result, "hls_last_conn", 0)
                val buffer = JsonUtils.getInt(result, "buffer", 0)
                // The rate is multiplied by 8 and then integer-divided by 1000, so a download_rate
                // of 250000 gives 2000 and any fraction is dropped.
                val downloadRate = JsonUtils.getInt(result, "download_rate", 0) * 8 / 1000
                val downloadRateText = "$downloadRate" + "KB/S"
                Timber.tag(TAG).i("mTmPlayerConn:" + lastConn + " mBuffer:" + buffer + " mDownloadRate:" + downloadRateText)
            }

            override fun onStop(result: String?) {
                Timber.tag(TAG).i("onStop")
                if (result == null) return
                // A missing errno defaults to 1, which is not negative, so such a stop is ignored.
                val errno = JsonUtils.getInt(result, "errno", 1)
                if (errno < 0) {
                    // These errors restart the current stream instead of reporting a failure
                    if (errno == -109 || errno == -107) {
                        // Reuses the URL and callback stored by the last startPlay call.
                        startPlay(currentUrl, callBack)
                    } else {
                        GlobalScope.launch(Dispatchers.Main) {
                            TvBusUtils.onStopErrorTask(this@TvBus, errno)
                        }
                    }
                }
            }

            override fun onQuit(result: String?) {
                Timber.tag(TAG).i("onQuit")
            }
        })

        ServiceUtils.startService(TVServiceCustom::class.java);
    }

    fun startPlay(url: String, callBack: TvBusCallBack?) {
        currentUrl = url;
        // Replaces any earlier callback, and the URL is kept for the restart path in onStop.
        this.callBack = callBack;
        TVCore.getInstance().start(currentUrl);
    }

    fun stopPlay() {
        this.callBack = null;
        TVCore.getInstance().stop();
    }

    fun release() {
        stopPlay()
        // Playback is stopped first, then the service that init started.
        ServiceUtils.stopService(TVServiceCustom::class.java);
    }

    companion object {
        private const val TAG = "TvBus"

        const val PreFix_TvBus = "tvbus://";


        @JvmStatic
        val instance by lazy {
            // init runs once, when the instance is first read, so the listener is registered and
            // the service started before any caller can use the instance.
            TvBus().apply { init() }
        }
    }
}
