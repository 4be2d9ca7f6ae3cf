/*
 * Holds one GetEpgDataRepository per view model, so each page that builds its own NormalViewModel
 * observes only its own results.
 */
package org.evvovo.feature_app_main.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import org.evvovo.common_core.base.BaseViewModel;
import org.evvovo.feature_app_main.presenter.repository.GetEpgDataRepository;

/**
 * Channel lists of one page (a category tag or a province), through its own GetEpgDataRepository.
 */
public class NormalViewModel extends BaseViewModel {

    private final GetEpgDataRepository getEpgDataRepository;

    public NormalViewModel(@NonNull Application application) {
        super(application);
        // Built from the Application rather than a page context, so the repository can live as
        // long as the view model does.
        getEpgDataRepository = new GetEpgDataRepository(application);
    }

    public GetEpgDataRepository getGetEpgDataRepository() {
        return getEpgDataRepository;
    }

    @Override
    protected void release() {
        super.release();
        getEpgDataRepository.release();
    }
}
