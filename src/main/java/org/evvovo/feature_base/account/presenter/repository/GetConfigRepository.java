package org.evvovo.feature_base.account.presenter.repository;

import android.app.Application;

import org.json.JSONObject;

import java.util.Map;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.feature_base.account.ConfigUtils;

import timber.log.Timber;

/**
 * The block rules from the user service, stored under the MMKV keys that ConfigUtils reads, which
 * then loads them.
 */
public class GetConfigRepository extends BaseRepository {
    private static final String TAG = "GetConfigRepository";

    public GetConfigRepository(Application application) {
        super(application);
    }

    public void getConfig() {
        Map<String, String> params = HttpUtils.getInstance().getBaseParams();
        params.put("_u", UserSp.getInstance().getEntity()._u);
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().getBlockConfig(params), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    MMKVUtils.getInstance().putString("android_block_channel", data.optString("android_block_channel"));
                    MMKVUtils.getInstance().putString("android_block_channel_back", data.optString("android_block_channel_back"));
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
