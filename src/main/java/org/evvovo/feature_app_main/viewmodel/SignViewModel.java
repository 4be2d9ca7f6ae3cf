/*
 * Requests the reset code and the reset itself from the user service, both through request.
 * request reads the body as text and hands it, or null on failure, to answer, and answer chooses
 * the callback method by isCode.
 */
package org.evvovo.feature_app_main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.feature_base.mvvm.BaseRepository;
import org.evvovo.feature_base.mvvm.BaseViewModel;

import timber.log.Timber;

/**
 * Password reset by SMS code. The callbacks get the server's JSON text, or null when the request
 * failed (its message is then shown on the attached view).
 */
public class SignViewModel extends BaseViewModel<BaseRepository> {

    public interface SignVMCallBack {
        void backReset(String json);

        void backCode(String json);
    }

    public SignViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BaseRepository createRepository() {
        return new BaseRepository();
    }

    public void getAuthCode(String phone, SignVMCallBack callBack) {
        // isCode is true here, so the server's answer arrives in backCode.
        request(NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class).getResetPswCode(phone), callBack, true);
    }

    /**
     * @param md5Psw the new password's md5
     */
    public void resetPsw(String phone, String md5Psw, String code, SignVMCallBack callBack) {
        // The three form fields sent to the reset endpoint; md5Psw is sent as given, and no
        // hashing happens here.
        Map<String, String> params = new HashMap<>();
        params.put("phone_number", phone);
        params.put("password", md5Psw);
        params.put("valid_number", code);
        request(NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class).resetPassword(params), callBack, false);
    }

    private void request(Observable<ResponseBody> call, SignVMCallBack callBack, boolean isCode) {
        // The body is read once, as text; a body that is not JSON still reaches the callback
        // unchanged.
        addDispose(call.subscribe(body -> answer(callBack, isCode, body.string()), e -> {
            Timber.e(e);
            if (iBaseView != null) {
                iBaseView.showMessage(e.getMessage());
            }
            // The callback runs on failure too, after the message, so the caller gets an answer in
            // every case: null.
            answer(callBack, isCode, null);
        }));
    }

    private void answer(SignVMCallBack callBack, boolean isCode, String json) {
        if (isCode) {
            callBack.backCode(json);
        } else {
            callBack.backReset(json);
        }
    }
}
