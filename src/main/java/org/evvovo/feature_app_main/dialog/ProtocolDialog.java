package org.evvovo.feature_app_main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.databinding.FeatureMainDialogProtocolUserProvacyBinding;

/**
 * The user agreement and privacy policy, asked on the first start. Agreeing stores
 * agree_user_provacy (which EvvovoApplication and SplashActivity read) and calls back; declining
 * leaves the app. Back does not close it.
 */
public class ProtocolDialog extends Dialog {

    public interface ClickCallBack {
        void onClick();
    }

    private final Activity activity;
    private final ClickCallBack clickCallBack;

    public ProtocolDialog(Activity activity, ClickCallBack clickCallBack) {
        super(activity, R.style.AlertDialog);
        this.activity = activity;
        this.clickCallBack = clickCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeatureMainDialogProtocolUserProvacyBinding binding = FeatureMainDialogProtocolUserProvacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.tvTip.setText(R.string.feature_main_protocol_tip);
        binding.spvCheck.setOnClickListener(v -> {
            MMKVUtils.getInstance().putBoolean("agree_user_provacy", true);
            dismiss();
            clickCallBack.onClick();
        });
        binding.spvCancel.setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }

    public void showPopupWindow() {
        show();
    }
}
