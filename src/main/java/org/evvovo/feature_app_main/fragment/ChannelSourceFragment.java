/*
 * Shows one channel group as a vertical list. newInstance puts the group's position in the
 * arguments. initView looks that position up in LiveConfigUtil's group list and binds an inline
 * adapter over the group's channels. A row tap hands the same group position and the channel's own
 * index to Utils_Main.gotoSourcePlayer, so the player is pointed at the same loaded config.
 */
package org.evvovo.feature_app_main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.evvovo.feature_app_main.bean.LiveChannelGroupEntity;
import org.evvovo.feature_app_main.bean.LiveChannelItemEntity;
import org.evvovo.feature_app_main.databinding.FeatureMainFragmentChannelSourceBinding;
import org.evvovo.feature_app_main.databinding.FeatureMainItemChannelSourceBinding;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.evvovo.feature_app_main.utils.tvbox.LiveConfigUtil;
import org.evvovo.feature_base.mvvm.BaseVBFragment;

/**
 * The channels of one group of the loaded channel-source config; a tap plays it in the source
 * player.
 */
public class ChannelSourceFragment extends BaseVBFragment<FeatureMainFragmentChannelSourceBinding> {

    public static ChannelSourceFragment newInstance(int groupPosition) {
        ChannelSourceFragment fragment = new ChannelSourceFragment();
        Bundle args = new Bundle();
        args.putInt("groupPosition", groupPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        // The position is read once, when the view is built, and it must still index
        // LiveConfigUtil's current group list, because nothing here checks it against the list's
        // size.
        int groupPosition = requireArguments().getInt("groupPosition");
        LiveChannelGroupEntity group = LiveConfigUtil.getInstance().getLiveChannelGroupList().get(groupPosition);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass; the row binding is
                // not kept in the holder but bound again from itemView on each bind.
                return new RecyclerView.ViewHolder(FeatureMainItemChannelSourceBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LiveChannelItemEntity channel = group.getLiveChannels().get(position);
                FeatureMainItemChannelSourceBinding item = FeatureMainItemChannelSourceBinding.bind(holder.itemView);
                // Number and name are joined by two spaces, so channel number 5 named News shows
                // "5  News".
                item.tvChannelSource.setText(channel.getChannelNum() + "  " + channel.getChannelName());
                // Set again on every bind so a recycled row opens the channel it now shows; the
                // channel's getChannelIndex is passed, not the adapter position.
                item.getRoot().setOnClickListener(v -> Utils_Main.gotoSourcePlayer(groupPosition, channel.getChannelIndex()));
            }

            @Override
            public int getItemCount() {
                return group.getLiveChannels().size();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
