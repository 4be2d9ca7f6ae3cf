/*
 * Loads and deletes the account's favourites through the user service. getFavoriteList posts the
 * server's list to mEntityMutableLiveData. delFavs deletes on the server first, then from the
 * device's stored channels, and then announces the change. Each subscription is kept through
 * addDispose.
 */
package org.evvovo.feature_app_main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;

import org.evvovo.common_core.event.FavoriteChangeEventMessage;
import org.evvovo.common_db.RoomHelper;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.common_network.bean.user.FavoriteListEntity;
import org.evvovo.feature_base.mvvm.BaseRepository;
import org.evvovo.feature_base.mvvm.BaseViewModel;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The account's favourite channels (the server's list). A failed load posts null.
 */
public class FavViewModel extends BaseViewModel<BaseRepository> {

    public final MutableLiveData<FavoriteListEntity> mEntityMutableLiveData = new MutableLiveData<>();

    public FavViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BaseRepository createRepository() {
        return new BaseRepository();
    }

    public void getFavoriteList() {
        // On failure, observers receive null, so they must handle a null value.
        addDispose(service().getFavoriteList().subscribe(mEntityMutableLiveData::setValue, e -> {
            Timber.e(e);
            mEntityMutableLiveData.setValue(null);
        }));
    }

    /**
     * Removes the favourites (tv_ids joined by commas) on the server and from the channels stored
     * on the device, then posts FavoriteChangeEventMessage.
     */
    public void delFavs(String ids) {
        // The local delete runs only after the server has accepted the request. For example,
        // "12,34" becomes the list ["12", "34"], and the event is posted from the callback given
        // to deleteFavorites.
        addDispose(service().delFavorites(ids).subscribe(r -> RoomHelper.getInstance().deleteFavorites(1,
                Arrays.asList(ids.split(",")), () -> EventBus.getDefault().post(new FavoriteChangeEventMessage())),
                e -> {
                    Timber.e(e);
                    // With no view attached, the error is only logged, and nothing changes on the
                    // device.
                    if (iBaseView != null) {
                        iBaseView.showMessage(e.getMessage());
                    }
                }));
    }

    private UserApiService service() {
        return NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class);
    }
}
