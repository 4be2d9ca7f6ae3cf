/*
 * Binds rows whose item type is Item_Type_HotFilm. convert casts the item to the hot-recommend
 * bean, sets its title, and loads its picture URL into the screenshot view through the shared
 * ImageLoader.
 */
package org.evvovo.feature_app_main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common_network.bean.HotMovieItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.utils.ImageLoader;

/**
 * 影视FRAGENT 热门推荐
 */
public class Movie_ChannelDelegate implements ItemViewDelegate<MultiItemEntity> {

    private Context mContext;

    public Movie_ChannelDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.feature_main_adapter_movie_channel;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        return item.getItemType() == MultiItemEntity.Item_Type_HotFilm;
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity itemData, int position) {
        // The cast sits inside try, so an item of another class, or null, returns early instead of
        // crashing the bind.
        HotMovieItem.DataBean.HotRecommendBean hotRecommendBean;
        try {
            hotRecommendBean = (HotMovieItem.DataBean.HotRecommendBean) itemData;
            if (hotRecommendBean == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        TextView tv_title = holder.getView(R.id.tv_title);
        String title = hotRecommendBean.getTitle();
        // The title is written only when it is non-empty; otherwise a recycled row keeps its
        // previous text.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        ImageView screenshot = holder.getView(R.id.program_screenshot);
        String pic = hotRecommendBean.getPic();
        // The picture URL is passed as-is, without the emptiness check the title gets.
        ImageLoader.getInstance().displayImage(mContext, pic, screenshot);
    }

}
