/*
 * Binds advertisement rows (Item_Type_Ad) in the live channel list. convert casts the item to
 * NativeAds, may show a sized close control, then hands the ad container to the NativeAds object.
 * Closing does not happen here: a click only posts an EventBus event carrying the row position,
 * for whatever subscribes to it.
 */
package org.evvovo.feature_app_main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.event.EventMessageChannelListAdHideChange;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.greenrobot.eventbus.EventBus;

/**
 * 直播Fragment  频道列表广告
 */
public class Normal_AdDelegate implements ItemViewDelegate<MultiItemEntity> {

    private Context mContext;

    public Normal_AdDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.feature_main_adapter_normal_ad;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        return MultiItemEntity.Item_Type_Ad == item.getItemType();
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity itemData, int position) {
        NativeAds nativeAds;
        try {
            nativeAds = (NativeAds) itemData;
            if (nativeAds == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ConstraintLayout clClose = holder.getView(R.id.clClose);
        View close = holder.getView(R.id.viewClose);
        // The close control appears only when CommonCache allows it; otherwise its visibility is
        // left as the layout or a previous bind set it.
        if (CommonCache.needShowAdCloseBtn()) {
            clClose.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = close.getLayoutParams();
            // Width and height come from CommonCache in dp and are converted to pixels; for
            // example, 20 dp on a 3x density screen becomes 60 px.
            params.width = ConvertUtils.dp2px(CommonCache.adClockBtnWidth());
            params.height = ConvertUtils.dp2px(CommonCache.adClockBtnHeight());
            close.setLayoutParams(params);
            close.setOnClickListener(v -> {
                // getAdapterPosition is read at click time, so the event carries the row's current
                // position even if rows above it moved after binding.
                EventBus.getDefault().post(new EventMessageChannelListAdHideChange(holder.getAdapterPosition()));
            });
        }
        FrameLayout frameLayout = holder.getView(R.id.layout_ad);
        nativeAds.onExposured(frameLayout, 1, "频道");
    }

}
