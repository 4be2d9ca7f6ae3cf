/*
 * Handles the settings screen's rows through one onClick that dispatches on the view id. Cache
 * size and the Wi-Fi switch are read fresh from storage by showCacheSize and showAllowWifi, which
 * run after each change. The protocol rows open pages whose addresses come from the server
 * config's protocal_config JSON. Log out asks the server first, and only changes the stored user
 * when the request succeeds.
 */
package org.evvovo.feature_app_main.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.PribenixUtils;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Base64;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.ManifestMetaDataUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.databinding.FeatureMainActivitySettingBinding;
import org.evvovo.feature_app_main.utils.CacheClearHandler;
import org.evvovo.feature_base.Constants;
import org.evvovo.feature_base.activity.ReadH5Activity;
import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * Settings: cache size and clearing, Wi-Fi-only playback, the protocol pages, push and privacy
 * settings, about, account deletion and log out.
 */
public class SettingActivity extends BaseNotContainAdActivity<FeatureMainActivitySettingBinding> implements View.OnClickListener {

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        setTitle("设置");
        binding.tvVersion.setText("V" + Utils.getVersionNameTiny());
        // Log out is offered only to a logged-in user. The visibility is set once here, not
        // updated later.
        binding.btnLogOut.setVisibility(UserSp.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        showAllowWifi();
        showCacheSize();
        binding.llCleanCache.setOnClickListener(this);
        binding.ivAllowWifi.setOnClickListener(this);
        binding.llUserinfoList.setOnClickListener(this);
        binding.llSdkList.setOnClickListener(this);
        binding.llUserProtocal.setOnClickListener(this);
        binding.llPrivate.setOnClickListener(this);
        binding.llPushAndPrivacySettings.setOnClickListener(this);
        binding.llAbout.setOnClickListener(this);
        binding.llUserDestroy.setOnClickListener(this);
        binding.btnLogOut.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_clean_cache) {
            // Once clearing finishes, the callback recomputes the shown size.
            CacheClearHandler handler = new CacheClearHandler(this, "正在清理缓存...");
            handler.addCallback(this::showCacheSize);
            handler.execute();
        } else if (id == R.id.iv_allow_wifi) {
            // The stored flag means playback is allowed without Wi-Fi, and defaults to false.
            // Tapping inverts it, which flips the switch that showAllowWifi draws as "Wi-Fi only".
            boolean allow = MMKVUtils.getInstance().getBoolean(Constants.ALLOW_NO_WIFI_PLAY, false);
            MMKVUtils.getInstance().putBoolean(Constants.ALLOW_NO_WIFI_PLAY, !allow);
            showAllowWifi();
        } else if (id == R.id.ll_userinfo_list) {
            ReadH5Activity.start("个人信息收集清单", protocolUrl("userinfo_list"), false, "设置");
        } else if (id == R.id.ll_sdk_list) {
            ReadH5Activity.start("第三方SDK列表", protocolUrl("sdk_list"), false, "设置");
        } else if (id == R.id.ll_user_protocal) {
            ReadH5Activity.start("用户协议", protocolUrl("user"), false, "设置");
        } else if (id == R.id.ll_private) {
            ReadH5Activity.start("隐私政策", protocolUrl("juvenile"), false, "设置");
        } else if (id == R.id.llPushAndPrivacySettings) {
            startActivity(new Intent(this, PushAndPrivacySettingActivity.class));
        } else if (id == R.id.ll_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.ll_user_destroy) {
            // Opened by class name, so the class must be present at runtime.
            startActivity(new Intent().setClassName(this, "org.evvovo.feature_app_main.ui.user.destroy.UserDestroyActivity"));
        } else if (id == R.id.btn_log_out) {
            logOut();
        }
    }

    private String protocolUrl(String key) {
        // Returns an empty string when the key is missing, so the page then opens with an empty
        // address.
        return JSONUtils.getString(CommonCache.serverConfig.protocal_config, key, "");
    }

    private void showAllowWifi() {
        // The switch is on while playback is limited to Wi-Fi.
        boolean wifiOnly = !MMKVUtils.getInstance().getBoolean(Constants.ALLOW_NO_WIFI_PLAY, false);
        binding.ivAllowWifi.setImageResource(wifiOnly ? R.drawable.feature_main_switch_on : R.drawable.feature_main_switch_off);
    }

    private void showCacheSize() {
        // The total is the sum of the app's internal cache directory and a fixed folder on
        // external storage.
        double size = CacheClearHandler.getDirSize(getCacheDir())
                + CacheClearHandler.getDirSize(new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/yuntutv/cache/"));
        // Two decimals with a period separator whatever the device locale; for example, 3.456 is
        // shown as "3.46M".
        binding.tvCache.setText(String.format(Locale.US, "%.2fM", size));
    }

    /**
     * Ends the session on the server, which answers the device's anonymous account; that account is
     * kept as the user.
     */
    private void logOut() {
        // Starts from the shared base parameters and adds the device identifier and the channel
        // from the manifest metadata.
        Map<String, String> params = HttpUtils.getInstance().getBaseParams();
        try {
            // The device id bytes are Base64-encoded, then URL-encoded, since Base64 output can
            // contain characters such as '+', '/' and '='. If encoding throws, bb_ii is left out
            // of the request.
            params.put("bb_ii", URLEncoder.encode(Base64.encode(PribenixUtils.getDeviceId().getBytes()), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("channel", ManifestMetaDataUtils.getString(getApplication(), "UMENG_CHANNEL"));
        HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().quitLog(params), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                // Clears the session, resets the login type to DEFAULT, then stores the account
                // parsed from the reply as the current user, before closing settings.
                UserSp.getInstance().loginOut();
                UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT, new HashMap<>());
                UserSp.getInstance().putEntity(new Gson().fromJson(result, UserInfoEntity.class));
                finish();
            }

            @Override
            public void onFaile(String errorMsg) {
                // On failure the stored user is left unchanged and the screen stays open.
                showMessage(errorMsg);
            }
        });
    }
}
