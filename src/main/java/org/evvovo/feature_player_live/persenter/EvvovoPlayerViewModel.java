/*
 * Adds a single Boolean LiveData, splashAdStatus, to the base view model; nothing else is added
 * here.
 */
package org.evvovo.feature_player_live.persenter;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.evvovo.common_core.base.BaseViewModel;

public class EvvovoPlayerViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> splashAdStatus = new MutableLiveData<>();

    public EvvovoPlayerViewModel(Application application) {
        super(application);
    }
}
