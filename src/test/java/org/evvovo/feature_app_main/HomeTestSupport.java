package org.evvovo.feature_app_main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import org.evvovo.akdstv.TokenInterceptor;
import org.evvovo.backend.Backend;
import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.ServerConfig;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_network.HostManager;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.host.ServiceHostManager;
import org.evvovo.common_network.interceptor.TokenHelper;
import org.robolectric.RuntimeEnvironment;

/** The app pointed at a fresh backend stand-in, and waiting for its answers on the main looper. */
public final class HomeTestSupport {

    public static Backend start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppCore.init(app, false);
        Backend backend = Backend.start();
        System.setProperty(HostManager.SERVER_PROPERTY, backend.url());
        HostManager.getInstance().initServer(true);
        ServiceHostManager.getInstall().setServiceHostJsonData(new Gson().toJson(HostManager.getInstance().getHostEntity()));
        HttpUtils.getInstance().resetUserRetrofit();
        NetworkHelper.getInstance().setTokenInterceptor(new TokenInterceptor());
        TokenHelper.getInstance().init("test");
        UserSp.getInstance().loginOut();
        UserSp.getInstance().getEntity();
        CommonCache.serverConfig = new Gson().fromJson(backend.data("app_conf.json"), ServerConfig.class);
        return backend;
    }

    public static void stop(Backend backend) throws Exception {
        System.clearProperty(HostManager.SERVER_PROPERTY);
        CommonCache.serverConfig = new ServerConfig();
        backend.shutdown();
    }

    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The number of requests to a path so far. */
    public static long count(Backend backend, String path) {
        return backend.requests().stream().filter(r -> r.path.equals(path)).count();
    }
}
