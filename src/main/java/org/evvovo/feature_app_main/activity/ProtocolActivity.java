/*
 * Shows a page with the title and web address passed in the intent extras, and hides the title
 * bar's more button.
 */
package org.evvovo.feature_app_main.activity;

import android.view.View;

import org.evvovo.feature_app_main.databinding.FeatureMainActivityProtocolBinding;
import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * The protocol page (route /feature_app_main/ProtocolActivity): extras title and url.
 */
public class ProtocolActivity extends BaseNotContainAdActivity<FeatureMainActivityProtocolBinding> {

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.ivMore.setVisibility(View.GONE);
        String url = getIntent().getStringExtra("url");
        // When no url extra is given, the page keeps only its title.
        if (url != null) {
            binding.viewWeb.loadUrl(url);
        }
    }

    @Override
    protected void initData() {
    }
}
