/*
 * Supplies the recommended-movie list to a LiveData from three sources in turn: the list already
 * in memory, response text cached in MMKV, and the user API. A cached response younger than four
 * minutes, judged by a timestamp in the shared preferences, ends the call. An older one is shown
 * first and then refreshed from the network, and each successful response overwrites both the
 * cached text and the timestamp.
 */
package org.evvovo.feature_app_main.presenter.repository;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.bean.HotMovieItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.common_network.inter.NetWorkListener;

import timber.log.Timber;

public class GetRecommendMovieRepository extends BaseRepository {
    private static final String TAG ="GetRecommendMovieRepository";
    private final MutableLiveData<List<MultiItemEntity>> mutableLiveData_recommend_movie = new MutableLiveData<>();
    /**
     * Doubles as the in-memory cache; it is refilled in place and posted directly.
     */
    private List<MultiItemEntity> recommend_movieData = new ArrayList<>(30);

    public GetRecommendMovieRepository(Application application) {
        super(application);
    }

    public MutableLiveData<List<MultiItemEntity>> getMutableLiveData_recommend_movie() {
        return mutableLiveData_recommend_movie;
    }

    /**
     * The cache paths use setValue, so a call with useCache true must run on the main thread. With
     * useCache false, both caches are skipped and only the network is queried.
     */
    public void getData(boolean useCache) {

        if (useCache && recommend_movieData != null && recommend_movieData.size() > 0) {
            Timber.tag(TAG).e( " getData from memory");
            mutableLiveData_recommend_movie.setValue(recommend_movieData);
            return;
        }


        //优先从数据库读取
        if (useCache) {
            String cachedResponse = MMKVUtils.getInstance().getString("getRecommendMovieData");
            if (!TextUtils.isEmpty(cachedResponse)) {

                HotMovieItem hotMovieItem = null;
                try {
                    hotMovieItem = JSON.parseObject(cachedResponse, HotMovieItem.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A cached list that cannot be parsed or is empty falls through to the network
                // request.
                if (hotMovieItem != null && hotMovieItem.getData() != null && hotMovieItem.getData().getHot_recommend() != null && hotMovieItem.getData().getHot_recommend().size() > 0) {
                    Timber.tag(TAG).e( " getData from db");
                    recommend_movieData.clear();
                    recommend_movieData.addAll(hotMovieItem.getData().getHot_recommend());

                    // A missing timestamp reads as 0, which always counts as stale. Example: for
                    // data cached at time t, a call at t+100000 ms returns here, while a call at
                    // t+300000 ms shows the cached list and then goes on to the network.
                    mutableLiveData_recommend_movie.setValue(recommend_movieData);

                    //超过四分钟就重新请求网络
                    if (System.currentTimeMillis() - getSharedPre().getLong("getRecommendMovieData", 0) < 240000)
                        return;

                }

            }
        }

        //查询网络
        {
            Map<String, String> param = HttpUtils.getInstance().getBaseParams();
            // Base params plus the current user's _u value.
            param.put("_u", UserSp.getInstance().getEntity()._u);
            addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().getRecommendMovie(param), new NetWorkListener() {
                @Override
                public void onSuccess(String resolveContent) {

                    HotMovieItem hotMovieItem = null;
                    try {

                        Timber.tag(TAG).e(" resolveContent=" + resolveContent);

                        hotMovieItem = JSON.parseObject(resolveContent, HotMovieItem.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only a parsed response that has a hot_recommend list replaces the buffer and
                    // both caches; otherwise the earlier contents are posted unchanged. The raw
                    // response text is what gets cached, so the cache path parses it the same way.
                    if (hotMovieItem != null && hotMovieItem.getData() != null && hotMovieItem.getData().getHot_recommend() != null) {

                        if (recommend_movieData != null)
                            recommend_movieData.clear();

                        recommend_movieData.addAll(hotMovieItem.getData().getHot_recommend());

                        //数据库存储
                        MMKVUtils.getInstance().putString("getRecommendMovieData", resolveContent);
                        getSharedPre().edit().putLong("getRecommendMovieData", System.currentTimeMillis()).apply();
                    }

                    mutableLiveData_recommend_movie.postValue(recommend_movieData);

                }

                @Override
                public void onFaile(String error) {

                    // On failure, observers receive null instead of a list.
                    mutableLiveData_recommend_movie.postValue(null);

                }
            }));

        }

    }

}
