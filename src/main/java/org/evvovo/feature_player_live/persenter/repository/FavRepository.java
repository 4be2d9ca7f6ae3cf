/*
 * Keeps a channel's favourite state in step between the user API and the local Room store.
 * changeFavorite reads the local store to choose add or remove, then calls the server. Only after
 * the server answers does it write the local row, post the change event and report the new state.
 */
package org.evvovo.feature_player_live.persenter.repository;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

import org.evvovo.common_core.bean.BaseResponse;
import org.evvovo.common_core.event.FavoriteChangeEventMessage;
import org.evvovo.common_db.RoomHelper;
import org.evvovo.common_db.entities.Favorites;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.user.FavoriteListEntity;
import org.evvovo.feature_base.mvvm.BaseRepository;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FavRepository extends BaseRepository {


    /**
     * No scheduler is set here, so the caller's subscription decides the threading.
     */
    public Observable<FavoriteListEntity> getFavoriteList() {
        return NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class).getFavoriteList();
    }

    /**
     * Whether the channel is among the favourites stored on the device.
     */
    public void isFavorite(String tvId, FavoriteListener listener) {
        // The answer arrives through the listener when the store's load callback runs, so callers
        // cannot read it inline.
        RoomHelper.getInstance().loadFavorites(data -> listener.onFavorite(contains(data, tvId)));
    }

    /**
     * Adds the channel to the favourites, or removes it when it is one: on the server (the list
     * FavFragment shows), then on the device (the store GetFavDataRepository reads). Then posts
     * FavoriteChangeEventMessage and tells the listener whether the channel is a favourite now.
     */
    public void changeFavorite(EPGItem channel, FavoriteListener listener) {
        String tvId = String.valueOf(channel.getTv_id());
        isFavorite(tvId, isFav -> {
            UserApiService service = NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class);
            // The local answer picks the direction: a channel found locally is deleted on the
            // server, otherwise it is added.
            Observable<BaseResponse> call = isFav ? service.delFavorites(tvId) : service.addFavorite(tvId);
            // On an error only a log and a toast happen: the local store is left unchanged and the
            // listener is never called.
            call.subscribe(r -> {
                Runnable done = () -> {
                    EventBus.getDefault().post(new FavoriteChangeEventMessage());
                    listener.onFavorite(!isFav);
                };
                if (isFav) {
                    // Both branches use type 1, the same value that contains matches, and run done
                    // only after the store write finishes.
                    RoomHelper.getInstance().deleteFavorites(1, Collections.singletonList(tvId), done);
                } else {
                    RoomHelper.getInstance().addFavorite(new Favorites(tvId, 1, JSON.toJSONString(channel)), done);
                }
            }, e -> {
                Timber.e(e);
                ToastUtils.showShort(e.getMessage());
            });
        });
    }

    /**
     * A null list counts as not favourite; an entry matches only when its type is 1 and its tvId
     * equals the given id exactly.
     */
    private static boolean contains(List<Favorites> favorites, String tvId) {
        for (int i = 0; favorites != null && i < favorites.size(); i++) {
            if (favorites.get(i).getType() == 1 && favorites.get(i).getTvId().equals(tvId)) {
                return true;
            }
        }
        return false;
    }

    public interface FavoriteListener {
        void onFavorite(boolean isFavorite);
    }
}
