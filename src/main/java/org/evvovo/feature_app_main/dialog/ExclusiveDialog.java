/*
 * Shows an unlock prompt whose four texts (title, content, left and right button) are taken from
 * the cached exclusive config according to type. The dialog cannot be dismissed from outside, so
 * it closes only through its buttons. The left button closes it and reports cancelClick. The right
 * button requests a reward video, and only onAdReward closes the dialog and reports watchVideo.
 * Closing the video or a load error leaves the dialog open.
 */
package org.evvovo.feature_app_main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.bean.ExclusiveConfigBean;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.ad.inter.OnRewardAdListener;

/**
 * The exclusive prompt of a channel ("channel"), a programme ("program") or casting ("touping"),
 * with the texts of the exclusive config. The right button plays a reward video: only a reward
 * earned unlocks (watchVideo); the left button gives up (cancelClick).
 */
public class ExclusiveDialog extends Dialog {

    /** The ad position of the unlock video. */
    private static final String Ad_Pos_Exclusive_Reward = "exclusive_reward";

    private final Activity activity;
    private final String type;
    private final ExclusiveCallBack callBack;

    public ExclusiveDialog(Activity activity, String type, ExclusiveCallBack callBack) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.callBack = callBack;
        // Back and taps outside the dialog do nothing, so the caller always hears through one of
        // the two buttons.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_main_dialog_exclusive);
        ExclusiveConfigBean config = CommonCache.getExclusiveConfigBean();
        // With no cached config, an empty bean is used instead, so the layout still shows and
        // every text comes from an unset field.
        if (config == null) {
            config = new ExclusiveConfigBean();
        }
        String[] texts;
        // Any type other than "program" or "touping", null included, shows the channel texts.
        if ("program".equals(type)) {
            texts = new String[]{config.getProgram_exclusive_title(), config.getProgram_exclusive_content(),
                    config.getProgram_exclusive_left_text(), config.getProgram_exclusive_right_text()};
        } else if ("touping".equals(type)) {
            texts = new String[]{config.getTouping_exclusive_title(), config.getTouping_exclusive_content(),
                    config.getTouping_exclusive_left_text(), config.getTouping_exclusive_right_text()};
        } else {
            texts = new String[]{config.getChannel_exclusive_title(), config.getChannel_exclusive_content(),
                    config.getChannel_exclusive_left_text(), config.getChannel_exclusive_right_text()};
        }
        ((TextView) findViewById(R.id.tv_exclusive_title)).setText(texts[0]);
        ((TextView) findViewById(R.id.tv_exclusive_content)).setText(texts[1]);
        TextView left = findViewById(R.id.tv_exclusive_left);
        left.setText(texts[2]);
        // Closes first, then calls back; callBack may be null, in which case the button only
        // closes the dialog.
        left.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.cancelClick();
            }
        });
        TextView right = findViewById(R.id.tv_exclusive_right);
        right.setText(texts[3]);
        // Each tap requests a new video; nothing prevents a second request while one is loading.
        right.setOnClickListener(v -> AdsHelper.getInstance().getRewardAd(activity, Ad_Pos_Exclusive_Reward, new OnRewardAdListener() {
            @Override
            public void onAdReward() {
                dismiss();
                if (callBack != null) {
                    callBack.watchVideo();
                }
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onError(String error) {
                ToastUtils.show("视频加载失败，请稍后重试");
            }
        }));
    }

    /**
     * Skips showing when the activity is finishing, so no dialog is opened on an activity that is
     * going away.
     */
    public void showPopupWindow() {
        if (!activity.isFinishing()) {
            show();
        }
    }

    public interface ExclusiveCallBack {
        void watchVideo();

        void cancelClick();
    }
}
