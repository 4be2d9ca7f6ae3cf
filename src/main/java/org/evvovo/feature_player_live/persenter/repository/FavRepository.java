package org.evvovo.feature_player_live.persenter.repository;

import io.reactivex.Observable;

import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.common_network.bean.user.FavoriteListEntity;
import org.evvovo.feature_base.mvvm.BaseRepository;

public class FavRepository extends BaseRepository {


    public Observable<FavoriteListEntity> getFavoriteList() {
        // Returns the stream unsubscribed. The caller subscribes and disposes it, since nothing
        // here registers it for cleanup.
        return NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class).getFavoriteList();
    }


}
