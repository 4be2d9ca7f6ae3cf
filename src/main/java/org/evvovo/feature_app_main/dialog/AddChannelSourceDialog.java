/*
 * Reads a URL typed by the user and asks LiveConfigUtil to fetch and load that config. The stored
 * URL list is counted before and after the load. When the list grew, the new entry becomes the
 * selected source. On success, the caller's onLoaded runs and the dialog closes. On failure, the
 * dialog stays open.
 */
package org.evvovo.feature_app_main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.Unit;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.feature_app_main.databinding.FeatureMainDialogAddChannelSourceBinding;
import org.evvovo.feature_app_main.utils.tvbox.LiveConfigUtil;
import org.evvovo.feature_base.Constants;

/**
 * Adds a channel-source config by its URL (a key for an encrypted one follows ";pk;") and loads
 * it; LiveConfigUtil reports the result.
 */
public class AddChannelSourceDialog extends Dialog {

    private final Runnable onLoaded;

    public AddChannelSourceDialog(@NonNull Context context, Runnable onLoaded) {
        super(context);
        this.onLoaded = onLoaded;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeatureMainDialogAddChannelSourceBinding binding = FeatureMainDialogAddChannelSourceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        binding.btnSave.setOnClickListener(v -> {
            String url = binding.etContent.getText().toString().trim();
            // Surrounding spaces are removed first, so input made only of spaces counts as empty.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("请输入频道源地址");
                return;
            }
            // Taken before the load, this is the index a new URL gets if it is added at the end of
            // the list. For example, with 3 stored URLs, a load that stores a fourth makes 3 the
            // selected position.
            int before = storedUrls().size();
            LiveConfigUtil.getInstance().getConfFromNetwork(url, true, ok -> {
                if (ok) {
                    // a config whose URL was kept becomes the one in use
                    if (storedUrls().size() > before) {
                        // When the list did not grow, the selected position is left unchanged,
                        // although the load succeeded.
                        MMKVUtils.getInstance().putInt(Constants.MMKV_CHANNELURLPOS, before);
                    }
                    onLoaded.run();
                    dismiss();
                }
                return Unit.INSTANCE;
            });
        });
    }

    /**
     * Reads the list fresh from MMKV on every call, so the two calls in the save handler can see
     * different sizes. A missing key gives an empty list.
     */
    private static List<String> storedUrls() {
        return GsonUtils.fromJson(MMKVUtils.getInstance().getString(Constants.MMKV_CHANNELURLS, "[]"),
                new TypeToken<List<String>>() {}.getType());
    }
}
