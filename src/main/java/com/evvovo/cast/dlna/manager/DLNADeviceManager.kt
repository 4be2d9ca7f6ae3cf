/*
 * Finds UPnP media renderer devices on the network through a ControlPoint and reports them to one
 * listener on the main thread. startDiscovery stops any earlier run, builds a fresh ControlPoint
 * with the search-response and device-change listeners, then runs a coroutine that sends 17
 * searches 300 ms apart before posting a finished message. Device callbacks keep only
 * MediaRenderer devices, keep deviceList free of duplicate UDNs under its lock, and post a
 * list-changed message. The main-thread handler turns that message into a listener call.
 * currentDevice is cleared when its device is removed.
 */
package com.evvovo.cast.dlna.manager

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cybergarage.upnp.ControlPoint
import org.cybergarage.upnp.Device
import org.cybergarage.upnp.device.DeviceChangeListener
import org.cybergarage.upnp.device.SearchResponseListener
import org.evvovo.feature_base.utils.getAppGlobalScope
import timber.log.Timber

/**
 * DLNA设备管理器
 *
 * 适用于设备搜索、设备监听等
 */
@Suppress("DEPRECATION")
class DLNADeviceManager private constructor() {

    /**
     * Both accessors lock on the manager instance, and deviceRemoved sets this to null through the
     * same setter when the matching device goes away.
     */
    @get:Synchronized
    @set:Synchronized
    var currentDevice: Device? = null

    // 定义一个搜索设备的列表，这里会存入搜索到的设备，通常为视频播放设备
    private val deviceList = mutableListOf<Device>()
    private var searchJob: Job? = null
    private var listener: MediaRenderDeviceChangeListener? = null
    private var controlPoint: ControlPoint? = null
    private var started = false
    /**
     * The listener is read when each message is handled, not when it is sent. With no listener, or
     * an unknown what, the message returns false and counts as unhandled.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (listener != null) {
            when (msg.what) {
                MSG_SEARCH_STARTED -> {
                    listener?.onStarted()
                    return@Handler true
                }
                MSG_SEARCH_FINISHED -> {
                    listener?.onFinished()
                    return@Handler true
                }
                MSG_DEVICE_LIST_CHANGED -> {
                    // The listener receives the live list rather than a copy, so it is locked
                    // against concurrent add or remove only while onDeviceListChanged runs.
                    synchronized(deviceList) {
                        listener?.onDeviceListChanged(deviceList)
                    }
                    return@Handler true
                }
            }
        }
        false
    }

    // 发现设备的监听器
    private val searchResponseListener = SearchResponseListener {
        Timber.tag("===ResponseReceived :").i(it.toString())
    }

    // 设备的回调监听器
    private val deviceChangeListener = object : DeviceChangeListener {
        override fun deviceAdded(dev: Device) {
            Timber.tag("===deviceAdded :").i(dev.friendlyName)

            // Only devices whose type is exactly MediaRenderer:1, ignoring case, ever enter the
            // list.
            if (!isMediaRenderDevice(dev)) {
                return
            }

            synchronized(deviceList) {
                // UDNs are compared ignoring case. A device that is announced again is dropped
                // without posting a change message.
                for (device in deviceList) {
                    if (dev.udn.equals(device.udn, ignoreCase = true)) {
                        return
                    }
                }
                deviceList.add(dev)
                handler.obtainMessage(MSG_DEVICE_LIST_CHANGED).sendToTarget()
            }
        }

        override fun deviceRemoved(dev: Device) {
            Timber.tag("===deviceRemoved :").i(dev.friendlyName)

            if (!isMediaRenderDevice(dev)) {
                return
            }

            synchronized(deviceList) {
                for (device in deviceList) {
                    if (dev.udn.equals(device.udn, ignoreCase = true)) {
                        deviceList.remove(device)
                        handler.obtainMessage(MSG_DEVICE_LIST_CHANGED).sendToTarget()

                        // The device that is being cast to is forgotten once its UDN leaves the
                        // network.
                        if (currentDevice != null && currentDevice!!.udn.equals(device.udn, ignoreCase = true)) {
                            currentDevice = null
                        }
                        // Leaving the loop right after remove keeps the for-each iterator from
                        // being advanced over a modified list.
                        break
                    }
                }
            }
        }
    }

    companion object {

        private const val MSG_SEARCH_STARTED = 1
        private const val MSG_SEARCH_FINISHED = 2
        private const val MSG_DEVICE_LIST_CHANGED = 3

        @JvmStatic
        val instance: DLNADeviceManager by lazy { DLNADeviceManager() }

        /**
         * A renderer that reports MediaRenderer:2 does not match this string and is filtered out.
         */
        private fun isMediaRenderDevice(device: Device?): Boolean {
            return if (device != null) {
                "urn:schemas-upnp-org:device:MediaRenderer:1".equals(device.deviceType, ignoreCase = true)
            } else false
        }

    }

    /**
     * 开始搜索支持视频播放的设备
     */
    fun startDiscovery(listener: MediaRenderDeviceChangeListener?) {
        // 每次搜索前,重置数据,必须先stop,否则会残留上次的内容
        stopDiscovery()
        deviceList.clear()

        // Each run gets its own ControlPoint. The old one has only been stopped, and its reference
        // is replaced here.
        controlPoint = ControlPoint()
        controlPoint?.addSearchResponseListener(searchResponseListener)
        controlPoint?.addDeviceChangeListener(deviceChangeListener)

        // Resetting started makes the first discoveryDevice call start the new ControlPoint before
        // it searches.
        started = false
        this.listener = listener
        handler.obtainMessage(MSG_SEARCH_STARTED).sendToTarget()

        // 使用协程，开始设备的搜索，取消上次的搜索任务，避免搜索未完成，另一个搜索又开始了
        searchJob?.cancel()
        searchJob = getAppGlobalScope().launch(Dispatchers.Default) {
            // 搜索多次
            for (i in 0..16){
                discoveryDevice()
                delay(300)
            }
            // A cancelled job throws at delay and never reaches this line, so stopping a run means
            // onFinished is not called for it.
            handler.obtainMessage(MSG_SEARCH_FINISHED).sendToTarget()
        }
    }

    /**
     * 停止搜索
     */
    fun stopDiscovery() {
        started = false
        searchJob?.cancel()
        controlPoint?.stop()
    }

    /**
     * 搜索可以播放视频的设备（如：微鲸小米等大屏电视）
     *
     * 其中控制点start()后有两种发现设备的方式：
     * 1.主动发现：通过调用ControlPoint的search()方法，首先会发送到网络中，然后发现网络中存在的UPnP设备，并收集他们的描述信息。
     * 2.被动发现：当第一次添加控制点时，先监听网络中的UPnP广播消息，发现最新的UPnP设备并且收集他们的描述信息。
     *
     */
    private fun discoveryDevice() {
        // If start() returns false, started stays false and the next round tries start again.
        // search is still sent after a failed start.
        if (!started) {
            started = controlPoint?.start() ?: false
            controlPoint?.search()
        } else {
            controlPoint?.search()
        }
    }

    /**
     * The handler delivers every callback on the main thread.
     */
    interface MediaRenderDeviceChangeListener {
        fun onDeviceListChanged(deviceList: List<Device>)
        fun onStarted()
        fun onFinished()
    }
}
