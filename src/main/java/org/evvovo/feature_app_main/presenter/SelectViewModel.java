/*
 * Gives the recommend page one GetRecommendRepository that lives as long as this view model, so
 * the repository's cached lists last while the view model does.
 */
package org.evvovo.feature_app_main.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import org.evvovo.common_core.base.BaseViewModel;
import org.evvovo.feature_app_main.presenter.repository.GetRecommendRepository;

/**
 * The recommend page's data, through its own GetRecommendRepository.
 */
public class SelectViewModel extends BaseViewModel {

    private final GetRecommendRepository getRecommendRepository;

    public SelectViewModel(@NonNull Application application) {
        super(application);
        getRecommendRepository = new GetRecommendRepository(application);
    }

    public GetRecommendRepository getGetRecommendRepository() {
        return getRecommendRepository;
    }

    /**
     * The repository is released along with the view model, after the base class's own release.
     */
    @Override
    protected void release() {
        super.release();
        getRecommendRepository.release();
    }
}
