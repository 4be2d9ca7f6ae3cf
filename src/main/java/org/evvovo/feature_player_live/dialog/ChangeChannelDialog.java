/*
 * Shows a panel of channel groups beside a panel of the listed group's channels, taken from the
 * list LiveConfigUtil holds when the dialog is built. The dialog remembers where the playing
 * channel is and which group is listed. A group tap changes only the listed group. A channel tap
 * closes the dialog and reports the listed group with the tapped position.
 */
package org.evvovo.feature_player_live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.evvovo.common_network.utils.QuickAdapter;
import org.evvovo.feature_app_main.bean.LiveChannelGroupEntity;
import org.evvovo.feature_app_main.bean.LiveChannelItemEntity;
import org.evvovo.feature_app_main.utils.tvbox.LiveConfigUtil;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.databinding.LivePlayerDialogChangeChannelBinding;

/**
 * The groups and channels of the loaded channel-source config at the right of the player, the
 * playing one marked; a tap on a group shows its channels, a tap on a channel plays it.
 */
public class ChangeChannelDialog extends Dialog {

    /**
     * groupPosition and channelPosition locate the playing channel and never change while the
     * dialog lives; shownGroup starts equal to groupPosition and is the group whose channels are
     * listed.
     */
    private final int groupPosition;
    private final int channelPosition;
    private final OnChannelChangeListener listener;
    private final List<LiveChannelGroupEntity> groups = LiveConfigUtil.getInstance().getLiveChannelGroupList();
    private int shownGroup;

    public ChangeChannelDialog(Activity activity, int groupPosition, int channelPosition, OnChannelChangeListener listener) {
        super(activity);
        this.groupPosition = groupPosition;
        this.channelPosition = channelPosition;
        this.listener = listener;
        shownGroup = groupPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LivePlayerDialogChangeChannelBinding binding = LivePlayerDialogChangeChannelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ChangeLineDialog.placeAtRight(getWindow(), 0.55f);
        QuickAdapter<LiveChannelItemEntity> channelAdapter = new QuickAdapter<LiveChannelItemEntity>(R.layout.live_player_item_change_channel_channel) {
            @Override
            protected void convert(BaseViewHolder helper, LiveChannelItemEntity item) {
                // A row is marked only while the playing group is listed: with group 2, channel 5
                // playing and group 3 tapped, shownGroup is 3, so row 5 of group 3 stays white.
                boolean playing = shownGroup == groupPosition && helper.getAdapterPosition() == channelPosition;
                helper.setText(R.id.tvContent, item.getChannelName());
                helper.setTextColor(R.id.tvContent, playing ? ChangeLineDialog.SELECT_COLOR : Color.WHITE);
            }
        };
        QuickAdapter<LiveChannelGroupEntity> groupAdapter = new QuickAdapter<LiveChannelGroupEntity>(R.layout.live_player_item_change_channel_group) {
            @Override
            protected void convert(BaseViewHolder helper, LiveChannelGroupEntity item) {
                helper.setText(R.id.tvContent, item.getGroupName());
                helper.setTextColor(R.id.tvContent, helper.getAdapterPosition() == shownGroup ? ChangeLineDialog.SELECT_COLOR : Color.WHITE);
            }
        };
        groupAdapter.setNewData(groups);
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Storing the group before the redraw lets both adapters' convert see it: the group
            // highlight moves and the channel marks are recomputed for the new list.
            shownGroup = position;
            groupAdapter.notifyDataSetChanged();
            channelAdapter.setNewData(groups.get(position).getLiveChannels());
        });
        channelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener gets shownGroup, not groupPosition, so a channel picked from another
            // group is reported with that group's index.
            dismiss();
            listener.onChannelChange(shownGroup, position);
        });
        // A playing group outside the loaded list, such as -1, leaves the channel panel empty
        // until a group is tapped, instead of indexing out of range.
        if (shownGroup >= 0 && shownGroup < groups.size()) {
            channelAdapter.setNewData(groups.get(shownGroup).getLiveChannels());
        }
        binding.rvGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvGroup.setAdapter(groupAdapter);
        binding.rvChannel.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvChannel.setAdapter(channelAdapter);
    }

    public void showPopupWindow() {
        show();
    }

    public interface OnChannelChangeListener {
        void onChannelChange(int group, int channel);
    }
}
