/*
 * Lists the stored source URLs, marking in red the one at the stored position. A tap on a row
 * loads that URL and selects it. The bin removes the URL and shifts the stored position so that it
 * keeps pointing at the same entry. Adding goes through AddChannelSourceDialog, whose success runs
 * loaded here as well. The urls list is read from MMKV once in onCreate and then edited in memory,
 * and each removal is written back.
 */
package org.evvovo.feature_app_main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.Unit;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.feature_app_main.databinding.FeatureMainDialogChannelSourceBinding;
import org.evvovo.feature_app_main.databinding.FeatureMainItemChannelSourcesBinding;
import org.evvovo.feature_app_main.utils.tvbox.LiveConfigUtil;
import org.evvovo.feature_base.Constants;

/**
 * The channel-source configs the user added (MMKV "channelUrls", the one in use at
 * "channelUrlPos"): a tap loads one, the bin removes it, the button adds one.
 */
public class ChannelSourceDialog extends Dialog {

    private final Runnable onLoaded;
    private FeatureMainDialogChannelSourceBinding binding;
    private List<String> urls;

    /** onLoaded runs after a config has been loaded. */
    public ChannelSourceDialog(@NonNull Context context, Runnable onLoaded) {
        super(context);
        this.onLoaded = onLoaded;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeatureMainDialogChannelSourceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Read once; URLs that the add dialog stores later do not appear here, because a
        // successful add closes this dialog through loaded.
        urls = GsonUtils.fromJson(MMKVUtils.getInstance().getString(Constants.MMKV_CHANNELURLS, "[]"),
                new TypeToken<List<String>>() {}.getType());
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(FeatureMainItemChannelSourcesBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                FeatureMainItemChannelSourcesBinding item = FeatureMainItemChannelSourcesBinding.bind(holder.itemView);
                String url = urls.get(position);
                // The stored position is read on every bind, so notifyDataSetChanged moves the
                // highlight after any change.
                boolean current = position == MMKVUtils.getInstance().getInt(Constants.MMKV_CHANNELURLPOS, 0);
                item.tvChannelSource.setText(url);
                item.tvChannelSource.setTextColor(Color.parseColor(current ? "#E53935" : "#333333"));
                // Loads with false, where the add dialog passes true. On failure nothing is stored
                // and the dialog stays open.
                item.getRoot().setOnClickListener(v -> LiveConfigUtil.getInstance().getConfFromNetwork(url, false, ok -> {
                    if (ok) {
                        // Looks the URL up again instead of using the bound position, since
                        // removals can shift it.
                        MMKVUtils.getInstance().putInt(Constants.MMKV_CHANNELURLPOS, urls.indexOf(url));
                        loaded();
                    }
                    return Unit.INSTANCE;
                }));
                item.imgDelete.setOnClickListener(v -> {
                    // Keeps the selection on the same URL. For example, with position 2, removing
                    // index 0 makes the selection 1. Removing an entry after the selected one
                    // leaves the position unchanged.
                    int pos = MMKVUtils.getInstance().getInt(Constants.MMKV_CHANNELURLPOS, 0);
                    int index = urls.indexOf(url);
                    urls.remove(index);
                    MMKVUtils.getInstance().putString(Constants.MMKV_CHANNELURLS, GsonUtils.toJson(urls));
                    if (index < pos) {
                        MMKVUtils.getInstance().putInt(Constants.MMKV_CHANNELURLPOS, pos - 1);
                    }
                    // The whole list is rebound, which also redraws the highlight from the updated
                    // position.
                    binding.rv.getAdapter().notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        // Passing loaded means a successful add runs onLoaded and closes this dialog as well as
        // the add dialog.
        binding.btnAdd.setOnClickListener(v -> new AddChannelSourceDialog(getContext(), this::loaded).show());
    }

    /**
     * Runs the caller's callback, then closes this dialog.
     */
    private void loaded() {
        onLoaded.run();
        dismiss();
    }
}
