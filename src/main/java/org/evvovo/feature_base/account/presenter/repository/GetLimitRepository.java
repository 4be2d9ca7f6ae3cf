package org.evvovo.feature_base.account.presenter.repository;

import android.app.Application;

import org.evvovo.common_core.base.BaseRepository;

/**
 * The repository of the channel limits; BaseFeaturePresenter holds one.
 */
public class GetLimitRepository extends BaseRepository {

    public GetLimitRepository(Application application) {
        super(application);
    }
}
