/*
 * Fetches block_config for the current user, with its _u added to the base params. Each field of
 * the answer's data is copied into MMKV under the field's own name, and then ConfigUtils init
 * reads them. A failed request is only logged and changes nothing.
 */
package org.evvovo.feature_base.account.presenter.repository;

import android.app.Application;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.feature_base.account.ConfigUtils;

import timber.log.Timber;

/**
 * The user's config from the user service, each value stored under its own key in MMKV: the block
 * rules that ConfigUtils reads (and then loads), the float button items of home and player.
 */
public class GetConfigRepository extends BaseRepository {
    private static final String TAG = "GetConfigRepository";

    public GetConfigRepository(Application application) {
        super(application);
    }

    public void getConfig() {
        Map<String, String> params = HttpUtils.getInstance().getBaseParams();
        // Requires a stored user entity; its _u names the user whose config is fetched.
        params.put("_u", UserSp.getInstance().getEntity()._u);
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().getBlockConfig(params), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An answer without a data object throws here, and nothing is stored.
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // optString turns nested objects and arrays into their JSON text, so every
                        // value is stored as a string.
                        MMKVUtils.getInstance().putString(key, data.optString(key));
                    }
                    // Runs after every key has been written, so ConfigUtils reads the new values.
                    ConfigUtils.getInstance().init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(String errorMsg) {
                Timber.tag(TAG).e("block_config: %s", errorMsg);
            }
        }));
    }
}
