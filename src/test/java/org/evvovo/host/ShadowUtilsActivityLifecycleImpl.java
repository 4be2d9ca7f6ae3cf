package org.evvovo.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * blankj's utils track activities, the foreground count and the app-status listeners in one object
 * for the process; under Robolectric each test has a new Application in the same process, so when
 * Utils moves to the new one, the tracker forgets what the old one had (its listeners, its count).
 * Registered in robolectric.properties.
 */
@Implements(className = "com.blankj.utilcode.util.UtilsActivityLifecycleImpl", isInAndroidSdk = false)
public class ShadowUtilsActivityLifecycleImpl {

    @RealObject
    private Object real;

    @Implementation
    protected void unInit(Application app) {
        reflector(TrackerReflector.class, real).unInit(app);
        ((List<?>) ReflectionHelpers.getField(real, "mStatusListeners")).clear();
        ReflectionHelpers.setField(real, "mForegroundCount", 0);
        ReflectionHelpers.setField(real, "mConfigCount", 0);
        ReflectionHelpers.setField(real, "mIsBackground", false);
    }

    @ForType(className = "com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    interface TrackerReflector {
        @Direct
        void unInit(Application app);
    }
}
