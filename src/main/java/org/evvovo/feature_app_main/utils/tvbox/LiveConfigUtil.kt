/*
 * Downloads a live-TV configuration and turns it into the channel groups held in
 * liveChannelGroupList, which is also saved to MMKV under "channelsGroup". getConfFromNetwork
 * builds the request URL, and its response conversion runs findResult to unwrap an encoded or
 * encrypted body and fixContentPath to resolve "./" paths before onSuccess parses the JSON. The
 * first "lives" entry picks the route: without the text "type" the whole array goes straight to
 * loadLives; with type "0" getLives fetches channel text from that entry's url, TxtSubscribe
 * parses it, and loadLives loads the result. Callers should read liveChannelGroupList only after
 * their callback reports true, since loadLives rebuilds it.
 */
package org.evvovo.feature_app_main.utils.tvbox

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import org.evvovo.common_core.MMKVUtils
import org.evvovo.common_core.utils.ToastUtils
import org.evvovo.feature_app_main.bean.LiveChannelGroupEntity
import org.evvovo.feature_app_main.bean.LiveChannelItemEntity
import timber.log.Timber

/**
 * The constructor is private, so the shared channel list lives only in the lazily created
 * companion instance.
 */
class LiveConfigUtil private constructor() {

    /**
     * Sent only on the configuration request; getLives sends the ua from the configuration
     * instead, which is empty when the entry has none.
     */
    private val userAgent = "okhttp/3.15"
    private val requestAccept =
        "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9"

    /**
     * loadLives clears and refills this same list object, so a reference a caller already holds
     * sees the new groups, while the private setter stops other code from replacing it.
     */
    var liveChannelGroupList: MutableList<LiveChannelGroupEntity> = ArrayList()
        private set


    // 同步配置
    fun getConfFromNetwork(
        apiUrl: String,
        forNew: Boolean,
        callBack: (Boolean) -> Unit
    ) {
        var finalUrl = ""
        var configKey: String? = null
        if (apiUrl.contains(";pk;")) {
            val split = apiUrl.split(";pk;".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            configKey = split[1]
            finalUrl = if (apiUrl.startsWith("http")) {
                split[0]
            } else "http://" + split[0]
        } else if (!apiUrl.startsWith("http")) {
            finalUrl = "http://$apiUrl"
        } else {
            finalUrl = apiUrl
        }
        OkGo.get<String>(finalUrl)
            .headers("User-Agent", userAgent)
            .headers("Accept", requestAccept)
            .execute(object : AbsCallback<String>() {
                // The string built here becomes response.body() in onSuccess; relative paths are
                // resolved against apiUrl as given, not against finalUrl.
                @Throws(Throwable::class)
                override fun convertResponse(response: okhttp3.Response?): String {
                    // An empty body stays empty, Gson then yields null, and the has() call below
                    // throws into the inner catch, so the result is a failure.
                    val json = if (response!!.body() == null) "" else findResult(response.body()!!.string(), configKey)
                    return fixContentPath(apiUrl, json)
                }

                override fun onSuccess(response: Response<String>?) {
                    try {
                        if (response == null) {
                            ToastUtils.show("解析配置失败")
                            callBack.invoke(false)
                            return
                        }
                        val json = response.body()
                        // Errors from loadLives surface here because it runs synchronously, but
                        // errors inside getLives' asynchronous callback are not caught by this
                        // block.
                        try {
                            val jsonObject = Gson().fromJson(json, JsonObject::class.java)
                            if (jsonObject.has("lives") && jsonObject.get("lives").isJsonArray) {
                                val livesArray = jsonObject.getAsJsonArray("lives")
                                // Only the first entry decides the route; an empty "lives" array
                                // throws here and ends as a failure.
                                val obj = livesArray[0].asJsonObject
                                val urlCfg = obj.toString()
                                if (urlCfg.indexOf("proxy://") != -1) {
                                    ToastUtils.show("解析配置失败")
                                    callBack.invoke(false)
                                    return
                                }
                                // This is a text search, so a url or name containing "type" also
                                // sends the entry down the typed branch, where a missing "type"
                                // key leaves livesType empty and ends in failure.
                                if (!urlCfg.contains("type")) {
                                    loadLives(jsonObject.getAsJsonArray("lives")) {
                                        if (it) {
                                            if (forNew) {
                                                // finalUrl is stored, so any key after ";pk;" is not
                                                // part of the remembered URL.
                                                rememberChannelUrl(finalUrl)
                                            }
                                            ToastUtils.show("解析配置成功")
                                            callBack.invoke(true)
                                        } else {
                                            ToastUtils.show("解析配置失败")
                                            callBack.invoke(false)
                                        }
                                    }
                                    return
                                }
                                var livesType = ""
                                if (obj.has("type")) {
                                    // asString throws for a non-primitive value, which the inner
                                    // catch reports as a failure.
                                    livesType = obj["type"].asString
                                }
                                // Only type "0" is handled; every other type falls through to the
                                // failure below.
                                if (livesType == "0") {
                                    var liveUrl = ""
                                    if (obj.has("url")) {
                                        liveUrl = obj["url"].asString
                                    }
                                    var liveUa = ""
                                    if (obj.has("ua")) {
                                        liveUa = obj["ua"].asString
                                    }
                                    // 直播在远端
                                    if (liveUrl.isBlank() || !liveUrl.startsWith("http")) {
                                        ToastUtils.show("解析配置失败")
                                        callBack.invoke(false)
                                        return
                                    }
                                    // The result is reported later from getLives' callback, after
                                    // this onSuccess has already returned.
                                    getLives(liveUrl, liveUa) {
                                        if (it) {
                                            // For a new source, finalUrl is remembered. A
                                            // corrupt stored list reports failure even though
                                            // channels were already loaded.
                                            if (forNew) {
                                                try {
                                                    rememberChannelUrl(finalUrl)
                                                    ToastUtils.show("解析配置成功")
                                                    callBack.invoke(true)
                                                } catch (e: Exception) {
                                                    ToastUtils.show("解析配置失败")
                                                    Timber.e(e)
                                                    callBack.invoke(false)
                                                }
                                            } else {
                                                ToastUtils.show("解析配置成功")
                                                callBack.invoke(true)
                                            }
                                        } else {
                                            ToastUtils.show("解析配置失败")
                                            callBack.invoke(false)
                                        }
                                    }
                                    return
                                }
                                ToastUtils.show("解析配置失败")
                                callBack.invoke(false)
                                return
                            } else {
                                ToastUtils.show("解析配置失败")
                                callBack.invoke(false)
                                return
                            }
                        } catch (e: Throwable) {
                            Timber.e(e)
                            ToastUtils.show("解析配置失败")
                            callBack.invoke(false)
                            return
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        ToastUtils.show("解析配置失败")
                        callBack.invoke(false)
                    }
                }

                // Request errors report failure with the same toast as a parse failure.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    ToastUtils.show("解析配置失败")
                    callBack.invoke(false)
                }
            })
    }


    /**
     * Fetches plain channel text with the configuration's ua, converts it to the same
     * group/channel JSON shape that loadLives reads, and loads it; the linked maps keep groups and
     * channels in insertion order.
     */
    private fun getLives(url: String, ua: String = "", callBack: (Boolean) -> Unit) {
        OkGo.get<String>(url)
            .headers("User-Agent", ua)
            .execute(object : AbsCallback<String>() {
                override fun convertResponse(response: okhttp3.Response): String {
                    // A missing body becomes an empty string, which is still passed to
                    // TxtSubscribe.parse.
                    return response.body()?.string() ?: ""
                }

                override fun onSuccess(response: Response<String>?) {
                    if (response == null) {
                        callBack.invoke(false)
                        return
                    }

                    val body = response.body()

                    val channelGroupMap = linkedMapOf<String, LinkedHashMap<String, ArrayList<String>>>()
                    TxtSubscribe.parse(channelGroupMap, body)
                    val lives = TxtSubscribe.live2JsonArray(channelGroupMap)
                    loadLives(lives, callBack)
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    callBack.invoke(false)
                }

            })
    }


    /**
     * Returns plain JSON unchanged; otherwise it may Base64-decode the text after a marker, then
     * decrypts it with AES CBC when it starts with "2423", or with AES ECB using configKey when
     * one was given and the text is still not JSON.
     */
    private fun findResult(cacheJson: String, configKey: String?): String {
        var content = cacheJson
        try {
            if (AES.isJson(content)) {
                return content
            }
            val pattern = Pattern.compile("[A-Za-z0]{8}\\*\\*")
            val matcher = pattern.matcher(content)
            if (matcher.find()) {
                val group = matcher.group()
                // The offset 10 skips the eight marker characters plus the two asterisks; Base64
                // flag 0 is DEFAULT.
                content = String(
                    Base64.decode(
                        content.substring(content.indexOf(group) + 10),
                        0
                    ), Charsets.UTF_8
                )
            }
            if (content.startsWith("2423")) {
                // Example: with length 100 and "2324" at index 10, data is substring(14, 74),
                // which excludes the trailing 26 characters.
                val data = content.substring(content.indexOf("2324") + 4, content.length - 26)
                // The key and IV are read from the lowercased text of AES.toBytes applied to the
                // whole content.
                val decoded = String(AES.toBytes(content), Charsets.UTF_8).lowercase(Locale.getDefault())
                // The key is the text between "$#" and "#$", padded by AES.rightPadding with "0"
                // to 16; the IV comes from the last 13 characters.
                val key = AES.rightPadding(
                    decoded.substring(decoded.indexOf("$#") + 2, decoded.indexOf("#$")), "0", 16
                )
                val iv = AES.rightPadding(decoded.substring(decoded.length - 13), "0", 16)
                content = AES.CBC(data, key, iv)
            } else if (configKey != null && !AES.isJson(content)) {
                content = AES.ECB(content, configKey)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            content = cacheJson
        }
        return content
    }

    private fun fixContentPath(cacheUrl: String, cacheContent: String): String {
        var cacheContent = cacheContent
        if (cacheContent.contains("\"./")) {
            var cacheUrl = cacheUrl
            if (!cacheUrl.startsWith("http") && !cacheUrl.startsWith("clan://")) {
                cacheUrl = "http://$cacheUrl"
            }
            cacheContent = cacheContent.replace(
                "./",
                cacheUrl.substring(
                    0,
                    cacheUrl.lastIndexOf("/") + 1
                )
            )
        }
        return cacheContent
    }


    /** Appends url to the "channelUrls" list in MMKV, kept in order and without duplicates. */
    private fun rememberChannelUrl(url: String) {
        // Gson builds a mutable list for this type, so the append below works; stored text that
        // cannot be parsed makes this call throw to the caller.
        val livesUrls: MutableList<String> =
            GsonUtils.fromJson(MMKVUtils.getInstance().getString("channelUrls", "[]"), object : TypeToken<List<String?>?>() {}.type)
        if (!livesUrls.contains(url)) {
            livesUrls.add(url)
        }
        MMKVUtils.getInstance().putString("channelUrls", GsonUtils.toJson(livesUrls))
    }

    /**
     * Expects objects of the form {group, channels:[{name, urls}]}, saves the rebuilt list to
     * MMKV, and always reports true; malformed elements throw to the caller instead.
     */
    fun loadLives(livesArray: JsonArray, callBack: (Boolean) -> Unit) {
        liveChannelGroupList.clear()
        var groupIndex = 0    // 总分组下标
        var channelIndex: Int // 分组频道下标
        // Example: groups with 3 and 2 channels give the second group channelIndex 0,1 but
        // channelNum 4,5, because this counter spans all groups and starts at 1.
        var channelNumIndex = 0    // 总频道下标
        for (groupElement in livesArray) {
            val liveChannelGroup = LiveChannelGroupEntity()
            liveChannelGroup.setLiveChannels(ArrayList())
            liveChannelGroup.setGroupIndex(groupIndex)
            val groupObj = groupElement as JsonObject
            // The trim predicate removes spaces and control characters from both ends.
            var groupName = groupObj["group"].asString.trim { it <= ' ' }
            // With limit 2, "News_1234" gives name "News" and password "1234", and "a_b_c" gives
            // "a" with password "b_c".
            val split = groupName.split("_".toRegex(), limit = 2).toTypedArray()
            groupName = split[0]
            liveChannelGroup.setGroupName(groupName)
            if (split.size > 1) {
                liveChannelGroup.setGroupPassword(split[1])
            } else {
                liveChannelGroup.setGroupPassword("")
            }
            val channels = groupObj["channels"].asJsonArray
            channelIndex = 0
            for (channelElement in channels) {
                val channelObj = channelElement as JsonObject
                val liveChannel = LiveChannelItemEntity()
                val channelName = channelObj["name"].asString.trim { it <= ' ' }
                liveChannel.setChannelName(channelName)
                liveChannel.setChannelIndex(channelIndex)
                channelNumIndex++
                liveChannel.setChannelNum(channelNumIndex)
                val channelUrls = DefaultConfig.safeJsonStringList(channelObj, "urls")
                val channelSourceNames = ArrayList<String>()
                val splitUrls = ArrayList<String>()
                for (i in channelUrls.indices) {
                    val url = channelUrls[i]
                    val splitStr = url.split("\\$".toRegex(), limit = 2).toTypedArray()
                    splitUrls.add(splitStr[0])
                    channelSourceNames.add(if (splitStr.size > 1) splitStr[1] else "源" + (i + 1))
                }
                liveChannel.setChannelSourceNames(channelSourceNames)
                liveChannel.setChannelUrls(splitUrls)
                liveChannelGroup.getLiveChannels().add(liveChannel)
                channelIndex++
            }
            liveChannelGroupList.add(liveChannelGroup)
            groupIndex++
        }
        // The whole list is saved on every load and replaces any earlier "channelsGroup" value.
        val json = GsonUtils.toJson(liveChannelGroupList)
        MMKVUtils.getInstance().putString("channelsGroup", json)
        callBack.invoke(true)
    }


    companion object {
        /**
         * Kotlin's default lazy initialization is synchronized, so concurrent first calls share
         * one instance.
         */
        @JvmStatic
        val instance: LiveConfigUtil by lazy { LiveConfigUtil() }

    }

}
