package org.evvovo.feature_app_main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.evvovo.common_core.base.BaseViewModel;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.bean.user.HomeTabsEntity;

import timber.log.Timber;

/**
 * The category tabs of the live-TV page, from the user service's home_tabs.
 */
public class HomeViewModel extends BaseViewModel {

    public final MutableLiveData<List<HomeTabsEntity.DataBean.CateListBean>> homeTabList = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * With useCache, tabs already loaded are kept (observers get them on subscribing); otherwise
     * they are fetched. A failed request leaves homeTabList unchanged.
     */
    public void getHomeTabList(boolean useCache) {
        if (useCache && homeTabList.getValue() != null) {
            return;
        }
        disposables.add(HttpUtils.getInstance().getUserApiService().getHomeTabs(HttpUtils.getInstance().getBaseParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.data != null && entity.data.cateList != null) {
                        homeTabList.setValue(entity.data.cateList);
                    }
                }, Timber::e));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
