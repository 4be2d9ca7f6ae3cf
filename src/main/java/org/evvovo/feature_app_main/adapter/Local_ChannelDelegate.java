/*
 * Binds rows whose item type is Item_Type_conties in a multi-type RecyclerView adapter. The
 * adapter asks isForViewType to pick this delegate, inflates the layout from getItemViewLayoutId,
 * then calls convert. convert writes the channel name and shows one of four bundled local images,
 * chosen at random.
 */
package org.evvovo.feature_app_main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Random;

import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.utils.ImageLoader;

/**
 * 直播Fragment  本地频道
 */
public class Local_ChannelDelegate implements ItemViewDelegate<MultiItemEntity> {

    private Context mContext;
    //本地频道图片数据
    private int[] loaclPic = new int[4];

    public Local_ChannelDelegate(Context context) {
        mContext = context;
        loaclPic[0] = R.drawable.feature_main_img_local1;
        loaclPic[1] = R.drawable.feature_main_img_local2;
        loaclPic[2] = R.drawable.feature_main_img_local3;
        loaclPic[3] = R.drawable.feature_main_img_local4;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.feature_main_adapter_local_channel;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        return item.getItemType() == MultiItemEntity.Item_Type_conties;
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity itemData, int position) {
        ContiesItem contiesItem;
        // A null item, or an item of another class, ends the bind with nothing written.
        try {
            contiesItem = (ContiesItem) itemData;
            if (contiesItem == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        TextView tv_name = holder.getView(R.id.tv_name);
        String channelName = contiesItem.getChannel_name();
        // An empty name leaves whatever text the recycled view already held.
        if (!TextUtils.isEmpty(channelName)) {
            tv_name.setText(channelName);
        }
        ImageView screenshot = holder.getView(R.id.program_screenshot);
        // A new pick is made on every bind, so a row scrolled away and back can show a different
        // image.
        Random random = new Random();
        ImageLoader.getInstance().displayDrawableImage(mContext, loaclPic[random.nextInt(loaclPic.length)], screenshot, 4);
    }

}
