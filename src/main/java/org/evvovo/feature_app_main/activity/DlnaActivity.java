package org.evvovo.feature_app_main.activity;

import org.evvovo.feature_app_main.databinding.ActivityDlnaBinding;
import org.evvovo.feature_app_main.mvvm.BaseActivity;

/**
 * The cast guide (route /feature_app_main/DlnaActivity): how to cast to a TV, a page of the app's
 * assets.
 */
public class DlnaActivity extends BaseActivity<ActivityDlnaBinding> {

    public static final String GUIDE_URL = "file:///android_asset/dlna_guide.html";

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        setTitle("投屏帮助");
        binding.dlnaGuide.loadUrl(GUIDE_URL);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        binding.dlnaGuide.destroy();
        super.onDestroy();
    }
}
