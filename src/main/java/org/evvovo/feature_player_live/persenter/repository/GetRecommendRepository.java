/*
 * Requests half-screen recommendation data for a channel and publishes the parsed result, or null
 * on any failure, through one LiveData that observers watch.
 */
package org.evvovo.feature_player_live.persenter.repository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Logger;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.feature_player_live.bean.RecommendVideoData;

public class GetRecommendRepository extends BaseRepository {

    private final MutableLiveData<RecommendVideoData> mutableLiveData_recommend = new MutableLiveData<RecommendVideoData>();

    public GetRecommendRepository(Application application) {
        super(application);
    }

    public MutableLiveData<RecommendVideoData> getMutableLiveData_recommend() {
        return mutableLiveData_recommend;
    }


    /**
     * 获取推荐页数据
     */
    public void getRecommendData(String tvId, String isTop) {
        // The shared base parameters get the channel id, the top flag and the current user's _u
        // added before the request is built.
        Map<String, String> baseParams = HttpUtils.getInstance().getBaseParams();
        baseParams.put("isTop",isTop);
        baseParams.put("tvId",tvId);
        baseParams.put("_u",UserSp.getInstance().getEntity()._u);
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().getRecommendHalfScreen(baseParams), new NetWorkListener() {
            @Override
            public void onSuccess(String content) {
                Logger.e("zzz resolveContent = " + content);
                RecommendVideoData entity = null;
                try {
                    // A body that fastjson cannot parse leaves entity null; the finally block
                    // still publishes it, so observers get an update either way.
                    entity = JSON.parseObject(content,RecommendVideoData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // 解析失败时发送 null
                    mutableLiveData_recommend.setValue(entity);
                }
            }

            @Override
            public void onFaile(String error) {
                // Observers see the same null as for a parse error and cannot tell the two
                // failures apart; setValue here, as in onSuccess, must run on the main thread.
                mutableLiveData_recommend.setValue(null);
            }
        }));
    }


}
