/*
 * Binds EPG items into channel rows that show the channel name, the program title, a start~end
 * time range and a program screenshot.
 */
package org.evvovo.feature_app_main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;

import org.evvovo.common_core.utils.DateUtil;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.utils.ImageLoader;

public class Special_ChannelDelegate implements ItemViewDelegate<MultiItemEntity> {

    private Context mContext;


    public Special_ChannelDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.feature_main_adapter_normal_channel;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        // Only EPG-type items come here, so the cast in convert matches for items built as
        // EPGItem.
        return MultiItemEntity.Item_Type_Epg == item.getItemType();
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity item, int position) {
        EPGItem epgItem;
        // A failed cast is caught and logged, and the row is left unbound.
        try {
            epgItem = (EPGItem) item;
            if (epgItem == null) return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        TextView channel_name = holder.getView(R.id.tv_name);
        String tv_name = epgItem.getTv_name();
        // Empty or null text skips the setter, so the view keeps whatever text it already had.
        if (!TextUtils.isEmpty(tv_name)) {
            channel_name.setText(tv_name);
        }

        TextView program_name = holder.getView(R.id.program_name);
        String title = epgItem.getTitle();
        if (!TextUtils.isEmpty(title)) {
            program_name.setText(title);
        }

        StringBuffer buffer = new StringBuffer();
        // Times come in as seconds and are multiplied by 1000 for Date, which takes milliseconds.
        // A value of 3600 becomes 3,600,000 ms. The long literal makes the product long, so large
        // values do not overflow int.
        String start_time = DateUtil.simpleTime.format(new Date(epgItem.getStart_time() * 1000L));
        String end_time = DateUtil.simpleTime.format(new Date(epgItem.getEnd_time() * 1000L));
        buffer.append(start_time).append("~").append(end_time);
        holder.setText(R.id.time, buffer.toString());
        // The time view is made visible on every bind, so it shows whatever the layout's default
        // visibility is.
        holder.setVisible(R.id.time, true);

        ImageView program_screenshot = holder.getView(R.id.program_screenshot);
        String frameurl = epgItem.getFrameurl();

        ImageLoader.getInstance().displayImage(mContext, frameurl, program_screenshot);
    }
}
