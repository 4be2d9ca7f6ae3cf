/*
 * Two independent loads share one pattern: a cache field, a LiveData, and a request whose listener
 * parses the reply. getRecommendChannelData flattens its reply into one list of title rows,
 * channels and films for a multi-type list. getNavigationInfo copies the banner items. Each cache
 * is written only after a successful parse, and with useCache a cached list is set again at once
 * without a request.
 */
package org.evvovo.feature_app_main.presenter.repository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.feature_app_main.bean.BannerListEntity;
import org.evvovo.feature_app_main.bean.Recommend_Channel;
import org.evvovo.feature_app_main.bean.TitleBean;
import org.evvovo.feature_base.account.BlockHelper;

import timber.log.Timber;

/**
 * The recommend page: its channels and hot films (a title row before each section) and its
 * banner (navigation items). With useCache the last loaded lists are handed out again; otherwise,
 * or before any load, they come from the user service. A failure posts null.
 */
public class GetRecommendRepository extends BaseRepository {
    private static final String TAG = "GetRecommendRepository";
    private final MutableLiveData<List<MultiItemEntity>> mutableLiveData_recommend_channel = new MutableLiveData<>();
    private final MutableLiveData<List<MultiItemEntity>> mutableLiveData_navigation = new MutableLiveData<>();
    /**
     * Set only by a successful parse; a failed load leaves the previous list in place, so a later
     * useCache call can still return it.
     */
    private List<MultiItemEntity> recommendChannelData;
    private List<MultiItemEntity> navigationData;

    public GetRecommendRepository(Application application) {
        super(application);
    }

    public MutableLiveData<List<MultiItemEntity>> getMutableLiveData_recommend_channel() {
        return mutableLiveData_recommend_channel;
    }

    public MutableLiveData<List<MultiItemEntity>> getMutableLiveData_navigation() {
        return mutableLiveData_navigation;
    }

    public void getRecommendChannelData(boolean useCache) {
        if (useCache && recommendChannelData != null) {
            // This uses setValue, not postValue, so a caller passing useCache must be on the main
            // thread.
            mutableLiveData_recommend_channel.setValue(recommendChannelData);
            return;
        }
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().getRecommendChannel(HttpUtils.getInstance().getBaseParams()), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A reply without data makes the getters below throw, and the catch turns that
                    // into null.
                    Recommend_Channel.DataBean data = new Gson().fromJson(result, Recommend_Channel.class).getData();
                    List<MultiItemEntity> list = new ArrayList<>();
                    Recommend_Channel.DataBean.ChannelBean channel = data.getChannel();
                    // A missing or empty section adds neither its title nor any rows.
                    if (channel != null && channel.getContent() != null && channel.getContent().size() > 0) {
                        list.add(new TitleBean(channel.getTitle()));
                        for (int i = 0; i < channel.getContent().size(); i++) {
                            // Positions count within each section: with 3 channels and 2 films the
                            // list is a title, channels 0 to 2, a title, then films 0 and 1, seven
                            // rows in all.
                            channel.getContent().get(i).position = i;
                            list.add(channel.getContent().get(i));
                        }
                    }
                    Recommend_Channel.DataBean.HotFilmBean hotFilm = data.getHotFilm();
                    if (hotFilm != null && hotFilm.getContent() != null && hotFilm.getContent().size() > 0) {
                        list.add(new TitleBean(hotFilm.getTitle()));
                        for (int i = 0; i < hotFilm.getContent().size(); i++) {
                            Recommend_Channel.DataBean.HotFilmBean.ContentBean film = hotFilm.getContent().get(i);
                            Recommend_Channel.DataBean.HotFilmBean.ContentBean.BlockConfBean conf = film.getBlockConf();
                            // a film blocked for this user's area, points and exp shows its stand-in
                            if (film.isHasBlock() && conf != null && BlockHelper.getInstance().hasBlock(conf.getArea(), conf.getMinPoints(), conf.getMinExp())) {
                                // Only info1, info2 and url are replaced, and only when the block
                                // flag, the block config and BlockHelper's check all hold; the
                                // rest of the film stays as sent.
                                film.setInfo1(conf.getInfo1());
                                film.setInfo2(conf.getInfo2());
                                film.setUrl(conf.getUrl());
                            }
                            film.position = i;
                            list.add(film);
                        }
                    }
                    recommendChannelData = list;
                    // The same list object is both cached and set on the LiveData.
                    mutableLiveData_recommend_channel.setValue(list);
                } catch (Exception e) {
                    Timber.tag(TAG).e(e);
                    // A parse failure reports null but keeps the old cache.
                    mutableLiveData_recommend_channel.setValue(null);
                }
            }

            @Override
            public void onFaile(String e) {
                mutableLiveData_recommend_channel.setValue(null);
            }
        }));
    }

    public void getNavigationInfo(boolean useCache) {
        if (useCache && navigationData != null) {
            mutableLiveData_navigation.setValue(navigationData);
            return;
        }
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().getNavigation(HttpUtils.getInstance().getBaseParams()), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Copied into a new list; when data is missing, the ArrayList constructor
                    // throws and the catch sets null.
                    navigationData = new ArrayList<>(new Gson().fromJson(result, BannerListEntity.class).data);
                    mutableLiveData_navigation.setValue(navigationData);
                } catch (Exception e) {
                    Timber.tag(TAG).e(e);
                    mutableLiveData_navigation.setValue(null);
                }
            }

            @Override
            public void onFaile(String e) {
                // A network failure sets null without touching navigationData.
                mutableLiveData_navigation.setValue(null);
            }
        }));
    }
}
