/*
 * Fills the header from resources and the cached server config, and opens the contact page in
 * ReadH5Activity. A tap on check-update asks the user service's app_conf call for the update key.
 * The answer is parsed as ServerConfig. Its update field is a JSON string of its own: it is cached
 * in CommonCache.serverConfig.update and then parsed into UpdateInfoEntity. hasUpdate chooses
 * between UpdateHintDialog and a latest-version toast.
 */
package org.evvovo.feature_app_main.activity;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.ServerConfig;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.ManifestMetaDataUtils;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.host.ServiceHostManager;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.bean.UpdateInfoEntity;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityAboutBinding;
import org.evvovo.feature_app_main.dialog.UpdateHintDialog;
import org.evvovo.feature_base.activity.ReadH5Activity;
import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * About: logo, version, the update check (the "update" value of app_conf) and the contact page.
 */
public class AboutActivity extends BaseNotContainAdActivity<FeatureMainActivityAboutBinding> {

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
        binding.ivlogo.setImageResource(R.mipmap.icon);
        binding.name.setText(R.string.app_name);
        binding.tvVersion.setText("版本号 V" + Utils.getVersionNameTiny());
        // about_pribenix_config is read as JSON for its webaddress_about key, with an empty text
        // when the key is absent.
        binding.webaddress.setText(JSONUtils.getString(CommonCache.serverConfig.about_pribenix_config, "webaddress_about", ""));
        binding.checkupdate.setOnClickListener(v -> checkUpdate());
        binding.question.setOnClickListener(v -> ReadH5Activity.start("常见问题", CommonCache.serverConfig.about_contact_us, false, "关于"));
    }

    @Override
    protected void initData() {
    }

    private void checkUpdate() {
        Map<String, String> params = HttpUtils.getInstance().getBaseParams();
        // The app is identified by the APP_CONF meta-data value from the manifest.
        params.put("app", ManifestMetaDataUtils.getString(getApplication(), "APP_CONF"));
        params.put("keys", "update,");
        String url = ServiceHostManager.getInstall().getUser_service() + "/app_conf";
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().appConf(url, params), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                UpdateInfoEntity info = null;
                try {
                    // Two parses are needed because update holds JSON inside the JSON answer; an
                    // empty or absent value leaves info null.
                    String update = new Gson().fromJson(result, ServerConfig.class).update;
                    if (!TextUtils.isEmpty(update)) {
                        // The cache is written only when the answer has a non-empty update, so an
                        // empty answer keeps the earlier cached value.
                        CommonCache.serverConfig.update = update;
                        info = new Gson().fromJson(update, UpdateInfoEntity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A malformed answer also leaves info null, so it ends in the same latest-version
                // toast as an answer with no update.
                if (info != null && info.hasUpdate()) {
                    UpdateHintDialog dialog = new UpdateHintDialog();
                    dialog.setUpdateInfo(info);
                    dialog.show(AboutActivity.this);
                } else {
                    ToastUtils.show("已是最新版本");
                }
            }

            @Override
            public void onFaile(String errorMsg) {
                // Only a failed request reaches this toast; parse failures take the success path
                // above.
                ToastUtils.show("检查更新失败");
            }
        }));
    }
}
