package org.evvovo.tvbus

import timber.log.Timber

/**
 * What TvBus does on the main thread with the engine's events.
 */
object TvBusUtils {
    private const val TAG = "TvBusUtils"

    /** The channel is ready: its local URL goes to the callback of the last startPlay. */
    fun onPreparedTask(tvBus: TvBus, playbackUrl: String?) {
        tvBus.callBack?.onPlayableUrl(playbackUrl)
    }

    /** The engine stopped the channel with an error that a restart does not mend. */
    fun onStopErrorTask(tvBus: TvBus, errno: Int) {
        Timber.tag(TAG).e("tvbus stopped, errno %d", errno)
    }
}
