/*
 * Asks the user service for ip_info with the base params and stores the answer's data.area in
 * CityUtils. A failed request is only logged, and the stored area stays as it was.
 */
package org.evvovo.feature_base.account.presenter.repository;

import android.app.Application;
import android.text.TextUtils;

import org.json.JSONObject;

import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_core.utils.CityUtils;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.inter.NetWorkListener;

import timber.log.Timber;

/**
 * The area the user service locates this device in ("中国-省-市-isp"), kept in CityUtils.
 */
public class GetIpInfoRepository extends BaseRepository {
    private static final String TAG = "GetIpInfoRepository";

    public GetIpInfoRepository(Application application) {
        super(application);
    }

    public void syncIpInfo() {
        // The result of bulid is kept by addDisposable.
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().getIpInfo(HttpUtils.getInstance().getBaseParams()), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // optString gives "" when area is missing; a missing data object throws into
                    // the catch instead.
                    String area = new JSONObject(result).getJSONObject("data").optString("area");
                    // An empty area is not stored, so any area stored before is kept.
                    if (!TextUtils.isEmpty(area)) {
                        CityUtils.getInstance().putArea(area);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(String errorMsg) {
                Timber.tag(TAG).e("ip_info: %s", errorMsg);
            }
        }));
    }
}
