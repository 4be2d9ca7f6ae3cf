/*
 * Exposes one LiveData list of favourite items for observers and fills it through getFavData.
 */
package org.evvovo.feature_player_live.persenter.repository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_network.bean.MultiItemEntity;

public class GetFavDataRepository extends BaseRepository {

    private static final String TAG = "FavPresenter";
    private final MutableLiveData<List<MultiItemEntity>>mutableLiveData_favorites = new MutableLiveData<>();

    public GetFavDataRepository(Application application) {
        super(application);
    }

    public MutableLiveData<List<MultiItemEntity>> getMutableLiveData_favorites() {
        return mutableLiveData_favorites;
    }

    /**
     * 获取収藏页数据 暂时返回空列表
     */
    public void getFavData(boolean isRefresh) {
        // isRefresh is ignored; postValue hands the list to observers on the main thread, so this
        // may be called from any thread.
        mutableLiveData_favorites.postValue(new ArrayList<MultiItemEntity>());
    }


}
