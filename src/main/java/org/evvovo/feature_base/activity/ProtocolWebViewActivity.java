/*
 * Shows a web page from the intent extras: title becomes the screen title, and url is loaded. An
 * empty extra is skipped, leaving the default title or a blank page.
 */
package org.evvovo.feature_base.activity;

import android.text.TextUtils;

import org.evvovo.feature_base.databinding.ActivityReadH5Binding;
import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * A protocol page (route /feature_base/ProtocolWebViewActivity): extras title and url.
 */
public class ProtocolWebViewActivity extends BaseNotContainAdActivity<ActivityReadH5Binding> {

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
}
