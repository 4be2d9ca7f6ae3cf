package org.evvovo.common_core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import org.evvovo.common_core.utils.ManifestMetaDataUtils;

import timber.log.Timber;

/**
 * Holds the Application for code that has no Context of its own. init runs first in
 * Application.onCreate.
 */
public class AppCore {

    private static Application application;

    /**
     * @param debug plants Timber's debug tree, so that the app's logs reach logcat
     */
    public static void init(Application app, boolean debug) {
        application = app;
        // blankj's utils (activity list, foreground/background listeners) start with the app; on a
        // device their UtilsFileProvider does it first, but Robolectric creates a manifest provider
        // only when a ContentResolver call names it
        Utils.init(app);
        if (debug && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getApplicationContext() {
        return application.getApplicationContext();
    }

    /**
     * WeChat (login, share) is offered only when the manifest names a WeChat app id.
     */
    public static boolean needWxShare() {
        return !TextUtils.isEmpty(ManifestMetaDataUtils.getString(application, BaseConstants.META_KEY.WEIXIN_APP_ID));
    }
}
