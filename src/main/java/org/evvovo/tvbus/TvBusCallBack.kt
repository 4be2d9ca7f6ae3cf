package org.evvovo.tvbus

/**
 * Told the local playable URL of a started tvbus:// channel.
 */
interface TvBusCallBack {
    fun onPlayableUrl(url: String?)
}
