/*
 * Opened through ARouter by start, it shows the title and url extras. Back steps through the
 * page's history first, activity results are passed on to the web view, and the web view is
 * destroyed before the activity.
 */
package org.evvovo.feature_base.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import org.evvovo.feature_base.databinding.ActivityReadH5Binding;
import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * The in-app web page (route /feature_base/ReadH5Activity): extras title, url, isShowShare and from.
 */
public class ReadH5Activity extends BaseNotContainAdActivity<ActivityReadH5Binding> {

    public static void start(String title, String url, boolean isShowShare) {
        // Without a from, an empty string is sent.
        start(title, url, isShowShare, "");
    }

    public static void start(String title, String url, boolean isShowShare, String from) {
        ARouter.getInstance().build("/feature_base/ReadH5Activity")
                .withString("title", title)
                .withString("url", url)
                .withBoolean("isShowShare", isShowShare)
                .withString("from", from)
                .navigation();
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            binding.viewWeb.loadUrl(url);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only once the web view has no earlier page.
        if (binding.viewWeb.canGoBack()) {
            binding.viewWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result also goes to the web view, after the activity's own handling.
        binding.viewWeb.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before super.onDestroy, while the binding still holds it.
        binding.viewWeb.destroy();
        super.onDestroy();
    }
}
