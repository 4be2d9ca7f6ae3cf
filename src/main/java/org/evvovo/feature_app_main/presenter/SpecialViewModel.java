/*
 * Same shape as NormalViewModel: a private GetEpgDataRepository built from the Application, so a
 * topic page's results stay apart from other pages' results.
 */
package org.evvovo.feature_app_main.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import org.evvovo.common_core.base.BaseViewModel;
import org.evvovo.feature_app_main.presenter.repository.GetEpgDataRepository;

/**
 * Channel list of one topic (a tag and category), through its own GetEpgDataRepository.
 */
public class SpecialViewModel extends BaseViewModel {

    private final GetEpgDataRepository getEpgDataRepository;

    public SpecialViewModel(@NonNull Application application) {
        super(application);
        getEpgDataRepository = new GetEpgDataRepository(application);
    }

    public GetEpgDataRepository getGetEpgDataRepository() {
        return getEpgDataRepository;
    }

    /**
     * Releases the repository together with the view model, after the base release.
     */
    @Override
    protected void release() {
        super.release();
        getEpgDataRepository.release();
    }
}
