/*
 * checkChannelLimit first refreshes the stored limits from the user service. Then, whether or not
 * that worked, it runs check, which reaches one decision: play at once, cancel, or show
 * ExclusiveDialog. getChannelTag reads the stored limits back, both for check and for callers that
 * only need a channel's tag. An unlock is recorded per tvId with its time, so a later check within
 * the experience window plays without a dialog.
 */
package org.evvovo.feature_app_main.utils

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.evvovo.common_core.CommonCache
import org.evvovo.common_core.MMKVUtils
import org.evvovo.common_core.widget.ChannelTagEnum
import org.evvovo.common_network.HttpUtils
import org.evvovo.common_network.inter.NetWorkListener
import org.evvovo.feature_app_main.bean.ChannelExclusiveBean
import org.evvovo.feature_app_main.dialog.ExclusiveDialog
import timber.log.Timber

/**
 * The channel limits of the user service: a channel tagged "exclusive" plays only within
 * channel_experience_time seconds of a reward video watched for it (MMKV "channelExclusive"),
 * while the exclusive rule holds for the user's exp; "vip" only marks a channel. The limits are
 * asked for at each check and kept in MMKV "channelLimit" (with the programmes' "programLimit").
 */
object ExclusiveManager {
    private const val TAG = "ExclusiveManager"
    private const val KEY_CHANNEL_LIMIT = "channelLimit"
    private const val KEY_PROGRAM_LIMIT = "programLimit"
    private const val KEY_CHANNEL_EXCLUSIVE = "channelExclusive"

    interface OnCheckExclusiveCallBack {
        /** The channel may play; isExclusive: a video has just been watched to unlock it. */
        fun watchVideo(isExclusive: Boolean)

        fun cancelClick()
    }

    /** The tag of a channel from the last limits received. */
    fun getChannelTag(tvId: String?): ChannelTagEnum {
        try {
            // Parsed again on each call. The first entry whose tvId equals the one asked for
            // decides; no match, a missing tag or a parse error all give NONE.
            val limits = Gson().fromJson(MMKVUtils.getInstance().getString(KEY_CHANNEL_LIMIT, "[]"), Array<JsonObject>::class.java)
            for (limit in limits) {
                if (limit.get("tvId")?.asString == tvId) {
                    return when (limit.get("tag")?.asString) {
                        "exclusive" -> ChannelTagEnum.EXCLUSIVE
                        "vip" -> ChannelTagEnum.VIP
                        else -> ChannelTagEnum.NONE
                    }
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
        }
        return ChannelTagEnum.NONE
    }

    fun checkChannelIsVip(channelTag: ChannelTagEnum?): Boolean {
        return channelTag == ChannelTagEnum.VIP
    }

    fun checkChannelLimit(activity: Activity?, tvId: String, callBack: OnCheckExclusiveCallBack) {
        HttpUtils.getInstance().bulid(HttpUtils.getInstance().userApiService.getLimitConfig(HttpUtils.getInstance().baseParams),
            object : NetWorkListener {
                override fun onSuccess(result: String) {
                    try {
                        val data = Gson().fromJson(result, JsonObject::class.java).getAsJsonObject("data")
                        // Each value is stored as its JSON text. If data or a key is missing the
                        // call throws, the catch logs it, and the limits stored before stay. The
                        // exception is that channelLimit is already written when only programLimit
                        // is missing.
                        MMKVUtils.getInstance().putString(KEY_CHANNEL_LIMIT, data.get(KEY_CHANNEL_LIMIT).toString())
                        MMKVUtils.getInstance().putString(KEY_PROGRAM_LIMIT, data.get(KEY_PROGRAM_LIMIT).toString())
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e)
                    }
                    check(activity, tvId, callBack)
                }

                // the limits received last still hold
                override fun onFaile(errorMsg: String) {
                    check(activity, tvId, callBack)
                }
            })
    }

    private fun check(activity: Activity?, tvId: String, callBack: OnCheckExclusiveCallBack) {
        val config = CommonCache.getExclusiveConfigBean()
        // Plays without a check when the channel is not exclusive, or when a config exists and
        // says exp needs no exclusive; a null config leaves the exclusive tag in force.
        if (getChannelTag(tvId) != ChannelTagEnum.EXCLUSIVE || (config != null && !config.needExclusiveForExp())) {
            callBack.watchVideo(false)
            return
        }
        // When the parse yields null, a fresh empty store is used.
        val store = Gson().fromJson(MMKVUtils.getInstance().getString(KEY_CHANNEL_EXCLUSIVE, ""), ChannelExclusiveBean::class.java)
            ?: ChannelExclusiveBean()
        // Seconds become milliseconds: 300 gives 300000, so a video watched at time T unlocks the
        // channel until just before T + 300000. A null config gives 0, and then no unlock counts.
        val experience = (config?.channel_experience_time ?: 0) * 1000
        // The comparison with true turns a missing list into no unlock.
        if (store.channelExclusives?.any { it.tvId == tvId && System.currentTimeMillis() - it.watchVideoTimestamp < experience } == true) {
            callBack.watchVideo(false)
            return
        }
        // Without a live activity no dialog can be shown, so the click is cancelled.
        if (activity == null || activity.isFinishing) {
            callBack.cancelClick()
            return
        }
        ExclusiveDialog(activity, "channel", object : ExclusiveDialog.ExclusiveCallBack {
            override fun watchVideo() {
                val unlock = ChannelExclusiveBean.ChannelExclusive()
                unlock.tvId = tvId
                unlock.watchVideoTimestamp = System.currentTimeMillis()
                // Earlier entries for this channel are dropped and other channels' entries are
                // kept, so each watch leaves one current entry for this tvId.
                val list = store.channelExclusives?.filter { it.tvId != tvId }?.toMutableList() ?: mutableListOf()
                list.add(unlock)
                store.channelExclusives = list
                MMKVUtils.getInstance().putString(KEY_CHANNEL_EXCLUSIVE, Gson().toJson(store))
                callBack.watchVideo(true)
            }

            override fun cancelClick() {
                callBack.cancelClick()
            }
        }).showPopupWindow()
    }
}
