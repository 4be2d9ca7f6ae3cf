/*
 * Shows the top carousel row of a multi-type list, and feeds its slides from a shared list that
 * two public methods can refill. The first bind wires a Banner to an inner adapter over `showData`
 * and styles its indicator. After that, `addData` replaces the slides and `addAdData` can insert
 * an ad item as the third slide. Both update the list under a class-wide lock and then refresh the
 * adapter. The inner adapter picks an ad layout or a navigation layout for each slide by item
 * type, and binds image loading, exposure reporting and click handling for them.
 */
package org.evvovo.feature_app_main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.base.OnItemClickListener;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.bean.NavigationItem;
import org.evvovo.feature_base.utils.ImageLoader;

/**
 * One instance holds a single Banner and its adapter, so every row this delegate binds shares the
 * same carousel state.
 */
public class Select_TopDelegate implements ItemViewDelegate<MultiItemEntity> {

    private ConstraintLayout mConstraintLayout;
    private Banner mBanner;
    private BannerAdapter mBannerAdapter;
    /**
     * Set on the first bind so the views are looked up and the banner is set up only once. Later
     * binds change nothing.
     */
    private boolean isInit = false;
    /**
     * Backing list handed to the banner adapter by reference, so changes made by addData and
     * addAdData show after a notify.
     */
    private List<MultiItemEntity> showData = new ArrayList<>();

    private Context mContext;
    private boolean isTouchNevView = false;
    private long unableTouchTime = 0;
    private List<View> mImageViews = new ArrayList<>();
    private MultiItemEntity adItem;
    private OnItemClickListener onItemClickListener;

    public Select_TopDelegate(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.feature_main_adapter_select_top;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        return item.getItemType() == MultiItemEntity.Item_Type_Top;
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity item, int position) {
        // Only the first holder passed in is captured. Binding another holder later leaves it
        // unset up.
        if (!isInit) {
            mConstraintLayout = holder.getView(R.id.outerbg);
            mBanner = holder.getView(R.id.banner_top);
            // Created from showData, which may already hold items if addData ran before the first
            // bind.
            mBannerAdapter = new BannerAdappter(showData);
            isInit = true;
            mBanner.setAdapter(mBannerAdapter);
            mBanner.setIndicator(new RectangleIndicator(mContext));
            mBanner.setIndicatorSelectedColor(mContext.getResources().getColor(R.color.app_main_color));
            mBanner.setIndicatorGravity(2);
            mBanner.setIndicatorRadius(ConvertUtils.dp2px(4));
            mBanner.setIndicatorSpace(ConvertUtils.dp2px(6));
            mBanner.setIndicatorHeight(ConvertUtils.dp2px(4));
            // Normal and selected indicator widths are 4dp and 16dp, so the current slide's bar is
            // four times as wide.
            mBanner.setIndicatorWidth(ConvertUtils.dp2px(4), ConvertUtils.dp2px(16));
            // Shows any data that was added before the adapter existed.
            multiTypeNotifyDataSetChanged();
        }
    }

    public <T> void addData(List<? extends MultiItemEntity> list) {
        // Locks on the class object, so every instance of this delegate shares one lock with
        // addAdData.
        synchronized (Select_TopDelegate.class) {
            // A null or empty list returns before the clear, so the current slides stay.
            if (list == null || list.size() == 0) return;
            showData.clear();

            // When navigation is hidden, the input is dropped and replaced by one placeholder
            // NavigationItem whose first field is "0" and whose other fields are empty.
            if (BaseConstants.config.navigationHidden) {
                showData.add(new NavigationItem("0", "", "", "", "", "", "", "", ""));
            } else {
                showData.addAll(list);
            }
            multiTypeNotifyDataSetChanged();
        }
    }

    /**
     * Does nothing until convert has created the adapter. Data added before then waits in
     * showData.
     */
    private void multiTypeNotifyDataSetChanged() {
        if (mBannerAdapter != null) {
            mBannerAdapter.notifyDataSetChanged();
        }
    }

    public void addAdData(MultiItemEntity item) {
        if (BaseConstants.config.navigationHidden) return;
        synchronized (Select_TopDelegate.class) {
            if (item == null) return;

            // Index 2 is the third slide. With fewer than three slides the index becomes size-1,
            // clamped to 0. For example, size 2 gives 1 and size 0 gives 0.
            int mainShowPosition = 2;
            if (showData.size() < 3) {
                mainShowPosition = showData.size() - 1;
                if (mainShowPosition < 0) mainShowPosition = 0;
            }

            adItem = item;

            // Only lists of three or more slides get the ad. With 5 slides the ad goes in at index
            // 2 and the old third slide moves to index 3. With 2 slides nothing is inserted, and
            // the ad is only remembered in adItem.
            if (mainShowPosition == 2) {
                showData.add(mainShowPosition, item);
                multiTypeNotifyDataSetChanged();
            }
        }
    }

    /**
     * Banner adapter that reads `showData` directly for view types and maps each type to one of
     * two holder layouts.
     */
    public class BannerAdappter extends BannerAdapter<MultiItemEntity, RecyclerView.ViewHolder> {

        public BannerAdappter(List<MultiItemEntity> data) {
            super(data);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case MultiItemEntity.Item_Type_Top_Item:
                    return new NormalViewHolder(BannerUtils.getView(parent, R.layout.feature_main_adapter_select_top_item));
                case MultiItemEntity.Item_Type_Ad:
                    return new AdViewHolder(BannerUtils.getView(parent, R.layout.feature_main_adapter_select_top_ad));
                // Unknown types reuse the navigation layout, but onBindView binds nothing for
                // them.
                default:
                    return new NormalViewHolder(BannerUtils.getView(parent, R.layout.feature_main_adapter_select_top_item));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // getRealPosition turns the banner's looping position into an index into showData
            // before the type is read.
            return showData.get(getRealPosition(position)).getItemType();
        }

        @Override
        public void onBindView(RecyclerView.ViewHolder holder, MultiItemEntity data, int position, int size) {
            // The switch is on the holder's type, which onCreateHolder chose, so each cast below
            // matches the holder created for that type.
            switch (holder.getItemViewType()) {
                case MultiItemEntity.Item_Type_Ad: {
                    AdViewHolder viewHolder = (AdViewHolder) holder;
                    NativeAds nativeAds = (NativeAds) data;
                    if (nativeAds == null) return;

                    FrameLayout adRl = viewHolder.adRl;

                    // Forces the ad container to fill the slide before it is handed to the ad for
                    // display.
                    ViewGroup.LayoutParams lp = adRl.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    adRl.setLayoutParams(lp);

                    // Reports the ad as shown with its container, a 0 argument and a fixed label
                    // text.
                    nativeAds.onExposured(adRl, 0, "首页轮播");
                    break;
                }
                case MultiItemEntity.Item_Type_Top_Item: {
                    NormalViewHolder navigationHolder = (NormalViewHolder) holder;

                    final NavigationItem navigationItem = (NavigationItem) data;
                    ImageLoader.getInstance().loadLive(mContext, navigationItem.getUrl(), navigationHolder.imageView);
                    navigationHolder.title.setText(navigationItem.getInfo2());

                    // A new listener replaces the old one on every bind, so a click always uses
                    // the item and position from the latest bind.
                    navigationHolder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                // Calls the outer callback first, then logs the analytics event,
                                // then runs the item's own click action.
                                onItemClickListener.onItemClickListener(position, navigationItem);
                            }
                            AnalyticsCore.getInstance().onEvent(mContext, "feature_main_select_click", "banner");

                            if (navigationItem != null) {
                                NavigationItem.onClick(mContext, navigationItem);
                            }
                        }
                    });

                    break;
                }
            }
        }

        /**
         * Holds the slide image and its title text for navigation slides.
         */
        class NormalViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView title;

            public NormalViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.iv_icon);
                title = view.findViewById(R.id.tv_title);
            }
        }

        /**
         * Holds the frame that the ad is shown in.
         */
        class AdViewHolder extends RecyclerView.ViewHolder {

            FrameLayout adRl;

            public AdViewHolder(View itemView) {
                super(itemView);
                adRl = itemView.findViewById(R.id.layout_ad);
            }
        }
    }
}
