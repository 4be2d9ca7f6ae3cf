/*
 * Fetches the watch history through the user service and deletes entries from it, keeping each
 * subscription through addDispose. Each loader writes only its own LiveData, so the paged list and
 * the full list never overwrite each other.
 */
package org.evvovo.feature_app_main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.common_network.bean.user.RecentWatchListAllEntity;
import org.evvovo.common_network.bean.user.RecentWatchListEntity;
import org.evvovo.feature_base.mvvm.BaseRepository;
import org.evvovo.feature_base.mvvm.BaseViewModel;

import timber.log.Timber;

/**
 * The account's watch history: a page at a time (allRencetWatchLiveData) or all of it
 * (allRencetWatchLiveAllData).
 */
public class RecentWatchViewModel extends BaseViewModel<BaseRepository> {

    public final MutableLiveData<RecentWatchListEntity> allRencetWatchLiveData = new MutableLiveData<>();
    public final MutableLiveData<RecentWatchListAllEntity> allRencetWatchLiveAllData = new MutableLiveData<>();

    public RecentWatchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BaseRepository createRepository() {
        return new BaseRepository();
    }

    /** page counts from 0. */
    public void getWatchList(int page) {
        // A failed page is only logged, so observers keep the last page they received.
        addDispose(service().getWatchList(page).subscribe(allRencetWatchLiveData::setValue, Timber::e));
    }

    public void getWatchListAll() {
        addDispose(service().getWatchListAll().subscribe(allRencetWatchLiveAllData::setValue, Timber::e));
    }

    /** ids: contentIds joined by commas. */
    public void delWatchItem(String ids, DeleteWatchCallBack callBack) {
        // callBack runs only on success. On failure, the server's message is shown if a view is
        // attached, and callBack is not called.
        addDispose(service().delWatch(ids).subscribe(r -> callBack.deleteSucess(), e -> {
            Timber.e(e);
            if (iBaseView != null) {
                iBaseView.showMessage(e.getMessage());
            }
        }));
    }

    private UserApiService service() {
        return NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class);
    }

    /**
     * Implemented by the caller of delWatchItem; its one method runs after the server accepts the
     * deletion.
     */
    public interface DeleteWatchCallBack {
        void deleteSucess();
    }
}
