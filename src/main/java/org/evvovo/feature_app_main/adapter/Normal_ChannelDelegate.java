/*
 * Binds EPG rows (Item_Type_Epg) of the live channel list. convert sets a click handler and hides
 * the channel tag. It then fills in the custom-channel marker, channel name, current program
 * title, its start~end time and a live screenshot. The click listener comes from
 * setOnItemClickListener and is attached only to rows bound after it is set.
 */
package org.evvovo.feature_app_main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;

import org.evvovo.common_core.base.OnItemClickListener;
import org.evvovo.common_core.utils.DateUtil;
import org.evvovo.common_core.widget.ChannelTagView;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.account.BlockHelper;
import org.evvovo.feature_base.utils.DiyHelper;
import org.evvovo.feature_base.utils.ImageLoader;

/**
 * 直播Fragment  普通频道
 */
public class Normal_ChannelDelegate implements ItemViewDelegate<MultiItemEntity> {

    private Context mContext;
    /**
     * Optional; when it is null, convert attaches no click handler to the row.
     */
    private OnItemClickListener onItemClickListener;

    public Normal_ChannelDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.feature_main_adapter_normal_channel;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        return MultiItemEntity.Item_Type_Epg == item.getItemType();
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity itemData, int position) {
        EPGItem epgItem = null;
        try {
            epgItem = (EPGItem) itemData;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This effectively final copy is needed because the anonymous listener cannot capture
            // the reassigned epgItem.
            EPGItem finalEpgItem = epgItem;
            if (onItemClickListener != null) {
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClickListener(position, finalEpgItem);
                    }
                });
            }
            ChannelTagView channelTagView = holder.getView(R.id.channel_tag_view);
            channelTagView.setVisibility(View.GONE);
        }
        if (epgItem == null) {
            return;
        }
        ImageView custom = holder.getView(R.id.iv_custom);
        // tv_id is turned into a string with + "" for the DiyHelper lookup; a DIY channel shows
        // the custom icon, any other hides it.
        boolean diy = DiyHelper.getInstance().isDiy(epgItem.getTv_id() + "");
        custom.setVisibility(diy ? View.VISIBLE : View.GONE);
        TextView tv_name = holder.getView(R.id.tv_name);
        String channelName = epgItem.getTv_name();
        if (!TextUtils.isEmpty(channelName)) {
            tv_name.setText(channelName);
        }
        TextView program_name = holder.getView(R.id.program_name);
        String title = epgItem.getTitle();
        // A non-empty result from BlockHelper for this channel id replaces the EPG title;
        // otherwise the EPG title is used.
        String programTitle = BlockHelper.getInstance().getBlockBackChannelTitle(String.valueOf(epgItem.getTv_id()), title);
        if (!TextUtils.isEmpty(programTitle)) {
            title = programTitle;
        }
        if (!TextUtils.isEmpty(title)) {
            program_name.setText(title);
        }
        // Times are in seconds. 1000L makes the product a long, so a value like 1,700,000,000 s
        // becomes 1,700,000,000,000 ms instead of overflowing int.
        String startDate = DateUtil.simpleTime.format(new Date(epgItem.getStart_time() * 1000L));
        String endDate = DateUtil.simpleTime.format(new Date(epgItem.getEnd_time() * 1000L));
        holder.setText(R.id.time, startDate + "~" + endDate);
        ImageView screenshot = holder.getView(R.id.program_screenshot);
        String frameurl = epgItem.getFrameurl();
        ImageLoader.getInstance().loadLive(mContext, epgItem.getTv_id(), frameurl, screenshot);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
