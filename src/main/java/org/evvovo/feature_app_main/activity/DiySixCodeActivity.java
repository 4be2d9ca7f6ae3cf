/*
 * Checks that the input is a six-digit code and sends it with addDiyByCode through
 * DiyActivity.request, which saves the answered list. On success it shows a toast and closes. Help
 * text comes from the content key of the cached six_code_help_dialog config. Other buttons open
 * DiySixCodeHelperDialog or copy SEARCH_WORDS to the clipboard.
 */
package org.evvovo.feature_app_main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityDiySixCodeBinding;
import org.evvovo.feature_app_main.dialog.DiySixCodeHelperDialog;
import org.evvovo.feature_app_main.mvvm.BaseActivity;

/**
 * Adds the DIY channels a friend shares by their six-digit code (route
 * /feature_app_main/DiySixCodeActivity), with help on where such codes come from.
 */
public class DiySixCodeActivity extends BaseActivity<FeatureMainActivityDiySixCodeBinding> {

    /** What to search for to find codes. */
    private static final String SEARCH_WORDS = "电视6位码";

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        setTitle("六位码添加");
        // Empty text when the server config lacks the content key.
        binding.tvHelpContent.setText(JSONUtils.getString(CommonCache.serverConfig.six_code_help_dialog, "content", ""));
        binding.tvFind.setOnClickListener(v -> new DiySixCodeHelperDialog().show(this));
        binding.tvCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("search", SEARCH_WORDS));
            ToastUtils.show("已复制：" + SEARCH_WORDS);
        });
        binding.spvSubmit.setOnClickListener(v -> {
            String code = binding.editInput.getText().toString().trim();
            // The input is trimmed first, so " 123456 " passes; "12345", "1234567" and "12a456"
            // are refused before any request. Java's \d here means ASCII 0 to 9.
            if (!code.matches("\\d{6}")) {
                ToastUtils.show("请输入六位码");
                return;
            }
            // A refusal leaves the page open with the server's message, since onDone then never
            // runs.
            DiyActivity.request(this, DiyActivity.api().addDiyByCode(code), bean -> {
                ToastUtils.show("添加成功");
                finish();
            });
        });
    }

    @Override
    protected void initData() {
    }
}
