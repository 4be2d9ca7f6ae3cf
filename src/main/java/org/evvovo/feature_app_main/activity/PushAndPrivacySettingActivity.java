/*
 * Shows two on/off switches whose state lives in MMKV under the keys from KeyConstants. A missing
 * key reads as true. Each tap flips the stored value, and the icon is then redrawn from what was
 * stored.
 */
package org.evvovo.feature_app_main.activity;

import android.widget.ImageView;

import org.evvovo.common_core.KeyConstants;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.databinding.ActivityPushAndPrivacySettingBinding;
import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * Push and privacy settings: the message switch and the personalised recommendation switch, both
 * on until the user turns them off.
 */
public class PushAndPrivacySettingActivity extends BaseNotContainAdActivity<ActivityPushAndPrivacySettingBinding> {

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        setTitle("推送与隐私设置");
        bindSwitch(binding.ivPush, KeyConstants.MMKV.Message_All_Status);
        bindSwitch(binding.ivRecommend, KeyConstants.MMKV.Home_Personalized_Status);
    }

    @Override
    protected void initData() {
    }

    /**
     * Draws the current state first, then makes each tap invert the stored value. With no stored
     * value, the first tap reads true and writes false, so the switch turns off.
     */
    private void bindSwitch(ImageView view, String key) {
        showSwitch(view, key);
        view.setOnClickListener(v -> {
            MMKVUtils.getInstance().putBoolean(key, !MMKVUtils.getInstance().getBoolean(key, true));
            showSwitch(view, key);
        });
    }

    private void showSwitch(ImageView view, String key) {
        // The icon is always taken from storage rather than from a local flag, so it cannot drift
        // from the saved value.
        view.setImageResource(MMKVUtils.getInstance().getBoolean(key, true) ? R.drawable.feature_main_switch_on : R.drawable.feature_main_switch_off);
    }
}
