/*
 * Builds and owns four repositories (account, IP info, config and limit), each created from the
 * same Application, and hands them out through getters. The fields are final, so every caller of a
 * getter gets the same instance for the presenter's whole life. Release passes on to the base view
 * model first and then to each repository.
 */
package org.evvovo.feature_base.account.presenter;

import android.app.Application;

import org.evvovo.common_core.base.BaseViewModel;
import org.evvovo.feature_base.account.presenter.repository.GetAccountRepository;
import org.evvovo.feature_base.account.presenter.repository.GetConfigRepository;
import org.evvovo.feature_base.account.presenter.repository.GetIpInfoRepository;
import org.evvovo.feature_base.account.presenter.repository.GetLimitRepository;

public class BaseFeaturePresenter extends BaseViewModel {
    private final GetAccountRepository getAccountRepository;
    private final GetIpInfoRepository getIpInfoRepository;
    private final GetConfigRepository getConfigRepository;
    private final GetLimitRepository getLimitRepository;

    public GetAccountRepository getGetAccountRepository() {
        return getAccountRepository;
    }

    public GetIpInfoRepository getGetIpInfoRepository() {
        return getIpInfoRepository;
    }

    public GetConfigRepository getGetConfigRepository() {
        return getConfigRepository;
    }

    public GetLimitRepository getGetLimitRepository() {
        return getLimitRepository;
    }

    /**
     * All four repositories get the Application passed in here. Each is made once and never
     * replaced.
     */
    public BaseFeaturePresenter(Application application) {
        super(application);
        getAccountRepository = new GetAccountRepository(application);
        getIpInfoRepository = new GetIpInfoRepository(application);
        getConfigRepository = new GetConfigRepository(application);
        getLimitRepository = new GetLimitRepository(application);
    }

    @Override
    protected void release() {
        // Runs the base release before the repositories, in the same order they were created. The
        // fields are not cleared afterwards, so the getters still return the released instances.
        super.release();
        getAccountRepository.release();
        getIpInfoRepository.release();
        getConfigRepository.release();
        getLimitRepository.release();
    }
}
