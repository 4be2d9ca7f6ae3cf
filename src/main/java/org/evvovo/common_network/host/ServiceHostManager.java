package org.evvovo.common_network.host;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import org.evvovo.common_network.HostManager;

/**
 * The service hosts as the server sent them (ServerConfig.service_host), and the replacement user
 * hosts tried in turn when the user host fails. Until the server sends them, the hosts are
 * HostManager's; the replacement hosts are the server's "replace_user_hosts", else the evvovo.server
 * setting, else the built-in ones.
 */
public class ServiceHostManager {

    public static final int REPLACE_USER_HOST_COUNT = 4;
    private static final String[] REPLACE_USER_HOSTS = {
            "https://user1.mediahost.example", "https://user2.mediahost.example",
            "https://user3.mediahost.example", "https://user4.mediahost.example"};

    private static final ServiceHostManager install = new ServiceHostManager();

    private ServiceHost host;

    public static ServiceHostManager getInstall() {
        return install;
    }

    public void setServiceHostJsonData(String json) {
        try {
            ServiceHost newHost = new Gson().fromJson(json, ServiceHost.class);
            if (newHost != null && !TextUtils.isEmpty(newHost.user_service)) {
                host = newHost;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ServiceHost getHost() {
        if (host == null) {
            Gson gson = new Gson();
            host = gson.fromJson(gson.toJson(HostManager.getInstance().getHostEntity()), ServiceHost.class);
        }
        return host;
    }

    public String getUser_service() {
        return getHost().user_service;
    }

    public static class ServiceHost extends HostManager.HoseServerEntity {
        public List<String> replace_user_hosts;

        /** The index-th replacement user host (0 to REPLACE_USER_HOST_COUNT - 1). */
        public String getReplaceUserHost(int index) {
            if (replace_user_hosts != null && index >= 0 && index < replace_user_hosts.size()) {
                return replace_user_hosts.get(index);
            }
            String server = HostManager.localServer();
            if (server != null) {
                return server;
            }
            return REPLACE_USER_HOSTS[Math.max(0, Math.min(index, REPLACE_USER_HOSTS.length - 1))];
        }
    }
}
