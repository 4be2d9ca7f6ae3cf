package org.evvovo.feature_app_main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import org.evvovo.common_core.bean.BaseResponse;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.feature_base.mvvm.BaseRepository;
import org.evvovo.feature_base.mvvm.BaseViewModel;

import timber.log.Timber;

/**
 * Deleting the account: the reason, the SMS code to the bound phone and the deletion itself. A
 * refused call ends in an error whose message (the server's) is shown on the attached view.
 */
public class UserDestroyViewModel extends BaseViewModel<BaseRepository> {

    public UserDestroyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BaseRepository createRepository() {
        return new BaseRepository();
    }

    public void uploadUserDestroyReason(String reason) {
        addDispose(service().uploadUserDestroyReason(reason).subscribe(r -> {
        }, Timber::e));
    }

    public Observable<BaseResponse> getUserDestroyCode(String phone) {
        return service().getUserDestroyCode(phone).doOnError(this::showError);
    }

    public Observable<BaseResponse> clearUser(String phone, String code) {
        return service().clearUser(phone, code).doOnError(this::showError);
    }

    private UserApiService service() {
        return NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class);
    }

    private void showError(Throwable e) {
        if (iBaseView != null) {
            iBaseView.showMessage(e.getMessage());
        }
    }
}
