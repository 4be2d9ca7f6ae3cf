package org.evvovo.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.evvovo.akdstv.TokenInterceptor;
import org.evvovo.backend.Backend;
import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.ServerConfig;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_db.RoomHelper;
import org.evvovo.common_network.HostManager;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.host.ServiceHostManager;
import org.evvovo.common_network.interceptor.TokenHelper;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * What the tests share: the app pointed at a fresh backend stand-in, and waiting for the work of
 * other threads (the stand-in's answers, Rx workers, the player) while the main looper runs.
 * The tests of one run share a JVM, so the app's singletons outlive each test's Application:
 * start() sets up again those the tests depend on, and stop() closes the activities a test left
 * open (their pages observe process-wide buses and would answer the next test's events).
 */
public final class Harness {

    /** How long a wait may take before it fails: generous, for a busy machine. */
    private static final long DEADLINE_MS = 30_000;

    /** The activities of this test not yet destroyed, oldest first: 1 created, 2 started, 3 resumed. */
    private static final Map<Activity, Integer> open = Collections.synchronizedMap(new LinkedHashMap<>());

    private Harness() {
    }

    public static Backend start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        open.clear();
        app.registerActivityLifecycleCallbacks(new Tracker());
        AppCore.init(app, false);
        resetProcess();
        Backend backend = Backend.start();
        System.setProperty(HostManager.SERVER_PROPERTY, backend.url());
        HostManager.getInstance().initServer(true);
        ServiceHostManager.getInstall().setServiceHostJsonData(new Gson().toJson(HostManager.getInstance().getHostEntity()));
        HttpUtils.getInstance().resetUserRetrofit();
        NetworkHelper.getInstance().setTokenInterceptor(new TokenInterceptor());
        TokenHelper.getInstance().init("test");
        UserSp.getInstance().loginOut();
        UserSp.getInstance().getEntity(); // first on the main thread, as the app does
        CommonCache.serverConfig = new Gson().fromJson(backend.data("app_conf.json"), ServerConfig.class);
        return backend;
    }

    public static void stop(Backend backend) throws Exception {
        closeActivities();
        // Rx's schedulers again (a test may have put its own clock in), with the app's error handler
        Consumer<? super Throwable> errors = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.reset();
        RxJavaPlugins.setErrorHandler(errors);
        resetProcess();
        System.clearProperty(HostManager.SERVER_PROPERTY);
        CommonCache.serverConfig = new ServerConfig();
        backend.shutdown();
    }

    /** The singletons' state that tests change, as a new process has it. */
    private static void resetProcess() {
        // the store of this test's Application, not the one an earlier test opened
        ReflectionHelpers.setStaticField(RoomHelper.class, "instance", null);
        AdsHelper.getInstance().hasAdInstall = true; // until a start screen reads it from the server
        AnalyticsCore.getInstance().init(RuntimeEnvironment.getApplication(), null, false); // no events before consent
    }

    /** Runs the main looper until done, for up to 30 s; its clock stands still. */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + DEADLINE_MS;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok);
    }

    /** Runs the main looper until the value is there (not null), for up to 30 s; its clock stands still. */
    public static <T> T awaitValue(Supplier<T> value) {
        await(() -> value.get() != null);
        return value.get();
    }

    /**
     * Runs the main looper until done, for up to 30 s, its clock moving with real time but by 50 ms
     * at most a round: on a busy machine it falls behind, so that the app's timeouts do not beat the
     * answers of other threads that they would not beat on a device.
     */
    public static void awaitRunning(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + DEADLINE_MS;
        long last = System.currentTimeMillis();
        boolean ok;
        while (!(ok = done.getAsBoolean()) && last < deadline) {
            last = tick(last);
        }
        assertTrue(ok);
    }

    /** Runs the app for that long on its clock (as awaitRunning moves it): for what must not happen. */
    public static void run(Duration time) {
        long end = SystemClock.uptimeMillis() + time.toMillis();
        for (long last = System.currentTimeMillis(); SystemClock.uptimeMillis() < end; ) {
            last = tick(last);
        }
    }

    /** Moves the main looper's clock by the real time since last, 50 ms at most; returns now. */
    private static long tick(long last) {
        sleep();
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(now - last, 50)));
        return now;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The number of requests to a path so far. */
    public static long count(Backend backend, String path) {
        return backend.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /** Takes the activities this test left open through the rest of their life, newest first. */
    private static void closeActivities() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        List<Map.Entry<Activity, Integer>> left;
        synchronized (open) {
            left = new ArrayList<>(open.entrySet());
        }
        Collections.reverse(left);
        for (Map.Entry<Activity, Integer> activity : left) {
            if (activity.getValue() >= 3) {
                instrumentation.callActivityOnPause(activity.getKey());
            }
            if (activity.getValue() >= 2) { // as ActivityController.stop() does it
                ReflectionHelpers.callInstanceMethod(Activity.class, activity.getKey(), "performStop",
                        ClassParameter.from(boolean.class, true), ClassParameter.from(String.class, "stop()"));
            }
            instrumentation.callActivityOnDestroy(activity.getKey());
        }
        shadowOf(Looper.getMainLooper()).idle();
        open.clear();
    }

    private static final class Tracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            open.put(activity, 1);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            open.put(activity, 2);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            open.put(activity, 3);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            open.put(activity, 2);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            open.put(activity, 1);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            open.remove(activity);
        }
    }

    /** The device on Wi-Fi, or off it on the mobile network; the caller sends the broadcast. */
    public static void wifi(Context context, boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(on ? wifi : connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
    }

    /** The text of the last toast, Android's own or blankj's (a view holding a TextView). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the view, or of the first TextView inside it. */
    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
