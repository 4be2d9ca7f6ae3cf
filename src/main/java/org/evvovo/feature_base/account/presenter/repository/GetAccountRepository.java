/*
 * Sends either init_account or login to the user service and stores the answer through UserSp.
 * Both requests carry the stored login params plus the encoded device id and the source "android".
 * A stored login type selects login. With no stored type, init_account runs, and its success
 * stores the type DEFAULT, so the next call on this device logs in instead.
 */
package org.evvovo.feature_base.account.presenter.repository;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.evvovo.common_core.PribenixUtils;
import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Base64;
import org.evvovo.common_network.HttpUtils;

import timber.log.Timber;

/**
 * The user's account: a device without a stored login gets its anonymous account (init_account);
 * otherwise the stored login runs again (login), which renews the token and the user's data.
 * Either way the answer is stored through UserSp.
 */
public class GetAccountRepository extends BaseRepository {
    private static final String TAG = "GetAccountRepository";

    public GetAccountRepository(Application application) {
        super(application);
    }

    public void initAccountOrLogin() {
        // The map returned by UserSp gets the extra fields put straight into it.
        HashMap<String, String> params = UserSp.getInstance().getLoginParams();
        params.put("bb_ii", encode(PribenixUtils.getDeviceId()));
        params.put("source", "android");
        if (TextUtils.isEmpty(UserSp.getInstance().getLoginType())) {
            // Only the first-time request also sends the Android id.
            params.put("bb_ad", encode(PribenixUtils.getAndroidId()));
            HttpUtils.getInstance().getUserApiService().initAccountToken(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A missing body, or text that is not a UserInfoEntity, throws here and
                        // ends in the catch, storing nothing.
                        UserInfoEntity entity = new Gson().fromJson(response.body().string(), UserInfoEntity.class);
                        // Any code other than 1 leaves the device without a login type, so the
                        // next call tries init_account again.
                        if (entity == null || entity.getCode() != 1) {
                            return;
                        }
                        HashMap<String, String> loginParams = new HashMap<>();
                        loginParams.put("default_name", entity.default_name);
                        UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT, loginParams);
                        UserSp.getInstance().putEntity(entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Timber.tag(TAG).e("init_account: %s", t.getMessage());
                }
            });
        } else {
            // A code other than 1 keeps the stored entity as it was; network errors are only
            // logged.
            addDisposable(HttpUtils.getInstance().getUserApiService().login2(params).subscribe(entity -> {
                if (entity.getCode() == 1) {
                    UserSp.getInstance().putEntity(entity);
                }
            }, e -> Timber.tag(TAG).e("login: %s", e.getMessage())));
        }
    }

    /** Device ids go out as every request sends them: Base64, then URL encoded. */
    private static String encode(String id) {
        try {
            // Base64 text can hold "+", "/" and "=", which URL encoding turns into %2B, %2F and
            // %3D.
            return URLEncoder.encode(Base64.encode(id.getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
