package org.evvovo.common_network;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.evvovo.common_core.ServerConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the base URL of each service (ServerConfig.service_host) and the offset of the server's
 * clock. Without service_host from the server, the hosts are ServerConfig's defaults, or, when the
 * system property evvovo.server is set (e.g. http://127.0.0.1:PORT), every service on that server,
 * each under its own path.
 */
public class HostManager {

    /** The setting that points every host at one server. */
    public static final String SERVER_PROPERTY = "evvovo.server";

    private static final HostManager instance = new HostManager();

    private HoseServerEntity hostEntity;
    /** Server time minus local time, in seconds. */
    private volatile long timeOffset;

    public static HostManager getInstance() {
        return instance;
    }

    /** The server that evvovo.server names, without a trailing slash, or null. */
    public static String localServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /** Sets the default hosts; with forceReset, also over hosts the server has sent. */
    public void initServer(boolean forceReset) {
        if (hostEntity == null || forceReset) {
            hostEntity = defaultEntity();
        }
    }

    public void setNewServer(HoseServerEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.user_service)) {
            hostEntity = entity;
        }
    }

    public HoseServerEntity getHostEntity() {
        initServer(false);
        return hostEntity;
    }

    /** True for the host of the user service and of its fallback hosts. */
    public boolean isUserHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (host.equals(hostOf(getHostEntity().user_service))) {
            return true;
        }
        for (int i = 0; i < org.evvovo.common_network.host.ServiceHostManager.REPLACE_USER_HOST_COUNT; i++) {
            if (host.equals(hostOf(org.evvovo.common_network.host.ServiceHostManager.getInstall().getHost().getReplaceUserHost(i)))) {
                return true;
            }
        }
        return false;
    }

    /** Reads the server's clock (GET {user_service}/server_time) and keeps its offset. */
    public void refreshNetworkTime() {
        Request request = new Request.Builder().url(getHostEntity().user_service + "/server_time").build();
        NetworkHelper.getInstance().getRefreshClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    TimeEntity time = new Gson().fromJson(response.body().string(), TimeEntity.class);
                    if (time != null && time.time > 0) {
                        timeOffset = time.time - System.currentTimeMillis() / 1000;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
            }
        });
    }

    /** The server's time now, in seconds. */
    public long getNetworkTime() {
        return System.currentTimeMillis() / 1000 + timeOffset;
    }

    private static String hostOf(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url.replaceFirst("^ws", "http"));
        return httpUrl == null ? null : httpUrl.host();
    }

    private static HoseServerEntity defaultEntity() {
        String server = localServer();
        if (server == null) {
            return new Gson().fromJson(new ServerConfig().service_host, HoseServerEntity.class);
        }
        HoseServerEntity e = new HoseServerEntity();
        String ws = server.replaceFirst("^http", "ws");
        e.user_service = server;
        e.a8_service = server + "/a8";
        e.track_service = server + "/track";
        e.probe_service = server + "/probe";
        e.xproxy_service = server + "/proxy";
        e.comments_service = server + "/comments";
        e.ad_service = server + "/ad";
        e.nowtv_service = server + "/live";
        e.nowtv_new_service = server + "/live-new";
        e.activity_service = server + "/activity";
        e.barrage_ws_service = ws + "/barrage/websocket";
        e.ws_service = ws + "/websocket";
        return e;
    }

    private static class TimeEntity {
        long time;
    }

    /** The base URL of each service, as in ServerConfig.service_host. */
    public static class HoseServerEntity {
        public String user_service;
        public String a8_service;
        public String track_service;
        public String probe_service;
        public String xproxy_service;
        public String comments_service;
        public String ad_service;
        public String nowtv_service;
        public String nowtv_new_service;
        public String activity_service;
        public String barrage_ws_service;
        public String ws_service;
    }
}
