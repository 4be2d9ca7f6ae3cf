/*
 * Exposes string getters whose bodies live in the native library library_ad_appid, reached through
 * one lazily created shared instance.
 */
package org.evvovo.library_ad_appid

class GetAdAppIdUtil private constructor() {
    companion object {
        /**
         * Runs once with the companion, so the library is loaded before any external getter can be
         * called.
         */
        init {
            System.loadLibrary("library_ad_appid")
        }

        @JvmStatic
        val instance by lazy {
            GetAdAppIdUtil()
        }
    }

    external fun getBdAppId(): String;

    external fun getGdtAppId(): String;

    external fun getKaiJiaAppId(): String;

    external fun getTtAppId(): String;

    external fun getTtGlobalAppId(): String;
}
