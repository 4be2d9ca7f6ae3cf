/*
 * Reads the promoted app's AppDownloadEntity from the data extra and shows its name, version and
 * developer. The download button first posts a DownloadAppProbeEvent built from the appId and
 * position extras over LiveEventBus. It then starts the download with Utils.downAPK and closes the
 * page.
 */
package org.evvovo.feature_app_main.activity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.evvovo.common_core.bean.AppDownloadEntity;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.feature_app_main.databinding.ActivityAppPermissionsBinding;
import org.evvovo.feature_base.bean.DownloadAppBean;
import org.evvovo.feature_base.event.DownloadAppProbeEvent;
import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * The permissions page of a promoted app (DownloadAppDialog's extras data, appId and position),
 * from which it can be downloaded too.
 */
public class AppPermissionsActivity extends BaseNotContainAdActivity<ActivityAppPermissionsBinding> {

    private AppDownloadEntity appDownloadInfo;

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        setTitle("应用权限");
        appDownloadInfo = (AppDownloadEntity) getIntent().getSerializableExtra("data");
        if (appDownloadInfo == null) {
            // The return is needed because everything below dereferences appDownloadInfo; without
            // the data extra the page closes at once.
            finish();
            return;
        }
        binding.tvContent.setText(String.format("%s\n版本号：%s\n开发者：%s", appDownloadInfo.getName(),
                appDownloadInfo.getVersion(), appDownloadInfo.getDeveloper()));
        binding.tvStartDownload.setOnClickListener(v -> {
            // The extras are read when the button is clicked, and either may be null if the
            // starting intent did not carry it.
            DownloadAppBean bean = new DownloadAppBean(getIntent().getStringExtra("appId"), getIntent().getStringExtra("position"));
            LiveEventBus.get(DownloadAppProbeEvent.class).post(new DownloadAppProbeEvent(bean));
            Utils.downAPK(appDownloadInfo.getDownloadLink(), appDownloadInfo.getName(), true, false);
            finish();
        });
    }

    @Override
    protected void initData() {
    }
}
