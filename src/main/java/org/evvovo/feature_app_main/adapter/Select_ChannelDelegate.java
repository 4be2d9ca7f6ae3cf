/*
 * Binds the tiles of the Select screen. This class claims Item_Type_Epg items, and
 * Select_MoveDelegate reuses the same convert for Item_Type_HotFilm. convert reads title,
 * subtitle, image URL, channel id and index from either a recommended-channel bean or a hot-film
 * bean. It then sets left or right margins by index parity and loads the image through
 * ImageLoader.loadLive.
 */
package org.evvovo.feature_app_main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.widget.ChannelTagEnum;
import org.evvovo.common_core.widget.ChannelTagView;
import org.evvovo.common_core.widget.RoundHeadView;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.bean.Recommend_Channel;
import org.evvovo.feature_app_main.utils.ExclusiveManager;
import org.evvovo.feature_base.account.BlockHelper;
import org.evvovo.feature_base.utils.DiyHelper;
import org.evvovo.feature_base.utils.ImageLoader;

/**
 * Select FRAGMENT  直播 点播
 */
public class Select_ChannelDelegate implements ItemViewDelegate<MultiItemEntity> {

    private Context mContext;

    public Select_ChannelDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.feature_main_adapter_select_channel;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        return item.getItemType() == MultiItemEntity.Item_Type_Epg;
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity itemData, int position) {
        // These defaults stay in place for an item of neither bean class: empty texts, tvId -1 and
        // index 0.
        String title = "";
        String sub = "";
        String url = "";
        int tvId = -1;
        int index = 0;
        if (itemData instanceof Recommend_Channel.DataBean.ChannelBean.ContentBeanX) {
            Recommend_Channel.DataBean.ChannelBean.ContentBeanX contentBeanX = (Recommend_Channel.DataBean.ChannelBean.ContentBeanX) itemData;
            String tv_id = contentBeanX.getTv_id();
            DiyHelper.getInstance().isDiy(tv_id);
            title = contentBeanX.getTv_name();
            sub = contentBeanX.getTitle();
            // A non-empty BlockHelper result for the channel replaces the program subtitle.
            String program_name = BlockHelper.getInstance().getBlockBackChannelTitle(contentBeanX.getTv_id(), sub);
            if (!TextUtils.isEmpty(program_name)) {
                sub = program_name;
            }
            url = contentBeanX.getFrameurl();
            index = contentBeanX.position;
            // A non-numeric tv_id leaves tvId at -1 rather than failing the bind.
            try {
                tvId = Integer.parseInt(contentBeanX.getTv_id());
            } catch (Exception e) {
            }
            ChannelTagView channelTagView = holder.getView(R.id.channel_tag_view);
            // Tags come from ExclusiveManager only in non-overseas builds; overseas builds hide
            // the tag view. Hot-film items skip this block, so their tag view keeps its layout or
            // previous-bind state.
            if (!BaseConstants.FlavorsConfig.isOverseas()) {
                ChannelTagEnum channelTag = ExclusiveManager.INSTANCE.getChannelTag(tvId + "");
                channelTagView.setChannelTag(channelTag);
            } else {
                channelTagView.setVisibility(View.GONE);
            }
        } else if (itemData instanceof Recommend_Channel.DataBean.HotFilmBean.ContentBean) {
            Recommend_Channel.DataBean.HotFilmBean.ContentBean contentBean = (Recommend_Channel.DataBean.HotFilmBean.ContentBean) itemData;
            DiyHelper.getInstance().isDiy(contentBean.getInfo1());
            // Hot-film items have no subtitle, so sub stays empty and tv_sub is hidden below;
            // info1 serves as the channel id and info2 as the title.
            title = contentBean.getInfo2();
            url = contentBean.getUrl();
            try {
                tvId = Integer.parseInt(contentBean.getInfo1());
            } catch (Exception e) {
            }
            index = contentBean.position;
        }
        // The cast assumes the item view's parent is a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
        // An even index puts a 2 dp gap on the right and an odd index puts it on the left; for
        // example, index 4 gets rightMargin 2 dp and index 5 gets leftMargin 2 dp.
        if (index % 2 == 0) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = ConvertUtils.dp2px(2);
        } else {
            layoutParams.rightMargin = 0;
            layoutParams.leftMargin = ConvertUtils.dp2px(2);
        }
        holder.getConvertView().setLayoutParams(layoutParams);
        holder.setText(R.id.tv_title, title)
                .setVisible(R.id.tv_sub, !TextUtils.isEmpty(sub))
                .setText(R.id.tv_sub, sub);
        RoundHeadView headView = holder.getView(R.id.iv_head);
        headView.setCornerRadius(1);
        ImageLoader.getInstance().loadLive(mContext, tvId, url, headView);
    }

}
