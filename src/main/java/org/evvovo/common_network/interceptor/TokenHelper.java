package org.evvovo.common_network.interceptor;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.PribenixUtils;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Base64;

/**
 * The token parameters of every request: the session token _u and, once init has run (after the
 * user agreed to the privacy terms), the app mark and the device ids.
 */
public class TokenHelper {

    private static final TokenHelper instance = new TokenHelper();

    private String appMark;

    public static TokenHelper getInstance() {
        return instance;
    }

    public void init(String appMark) {
        this.appMark = appMark;
    }

    /** A new map on each call, which the caller may change. */
    public HashMap<String, Object> getTokenHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        String token = UserSp.getInstance().getEntity()._u;
        if (!TextUtils.isEmpty(token)) {
            map.put("_u", token);
        }
        if (appMark != null) {
            map.put("app_mark", appMark);
            try {
                // as every other request sends them: Base64, then URL encoded
                map.put(BaseConstants.KEY.REQ_PARAMS_VALUE_IMEI, URLEncoder.encode(Base64.encode(PribenixUtils.getDeviceId().getBytes()), "UTF-8"));
                map.put(BaseConstants.KEY.REQ_PARAMS_VALUE_ANDROID_ID, URLEncoder.encode(Base64.encode(PribenixUtils.getAndroidId().getBytes()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String oaid = SPUtils.getInstance().getString(BaseConstants.SP_MiitId);
            if (!TextUtils.isEmpty(oaid)) {
                map.put(BaseConstants.KEY.REQ_PARAMS_VALUE_OAID, oaid);
            }
        }
        return map;
    }
}
