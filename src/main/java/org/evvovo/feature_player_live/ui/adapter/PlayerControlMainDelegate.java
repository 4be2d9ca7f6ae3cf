/*
 * Binds rows of recommended videos. Each row loads a picture, sets the title and subtitle, and
 * highlights itself when it matches currentSelectPosition. It styles a channel tag, and for VIP
 * channels it paints the title and subtitle with a vertical gradient instead of white. Every
 * styling branch undoes what the other branch sets (background, shader, color), so recycled views
 * do not carry over the previous row's look. Selection is stored in a field that the caller sets;
 * convert only reads it.
 */
package org.evvovo.feature_player_live.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common_core.widget.ChannelTagEnum;
import org.evvovo.common_core.widget.ChannelTagView;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.utils.ExclusiveManager;
import org.evvovo.feature_base.utils.ImageLoader;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.bean.RecommendVideoData;

public class PlayerControlMainDelegate implements ItemViewDelegate<MultiItemEntity> {
    /**
     * -1 matches no adapter position, so no row is highlighted until a caller sets an index.
     */
    private int currentSelectPosition = -1;
    /**
     * Context passed to the image loader for each row.
     */
    private Context mContext;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_player_adapter_bottom;
    }

    public PlayerControlMainDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        // Claims only items whose type is 0.
        return item.getItemType() == 0;
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity item, int position) {
        RecommendVideoData.DataBean data;
        try {
            // A failed cast is caught and treated as null, so the row returns below without being
            // bound.
            data = ( RecommendVideoData.DataBean) item;
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }

        if (data == null) {
            return;
        }

        // 图标
        String pic = data.getPic();
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        // Loads the picture URL into the icon view through the shared ImageLoader instance.
        ImageLoader.getInstance().displayImage(mContext, pic, iv_icon);
        // 标题
        String title = data.getTitle();
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(title);

        // 副标题
        String subTitle = data.getSubTitle();
        TextView tv_subTitle = holder.getView(R.id.tv_subTitle);
        tv_subTitle.setText(subTitle);

        // 选中项高亮
        View convertView = holder.getConvertView();
        if (position == currentSelectPosition) {
            // The highlight drawable is set only on the selected position; the else branch removes
            // it from recycled views.
            convertView.setBackgroundResource(R.drawable.live_player_img_fullscreen_shine);
        } else {
            convertView.setBackground(null);
        }

        ChannelTagView channelTagView = holder.getView(R.id.channel_tag_view);
        // The numeric channel id is turned into a string key, so id 12 is looked up as "12".
        ChannelTagEnum channelTagEnum = ExclusiveManager.INSTANCE.getChannelTag(data.getChannelId() + "");
        channelTagView.setTextSize(7f);
        // dp2px converts dp to pixels for the current screen density before the values are used as
        // padding and radii.
        int paddingH = ConvertUtils.dp2px(4f);
        int paddingV = ConvertUtils.dp2px(3f);
        channelTagView.setPadding(paddingH, paddingV, paddingH, paddingV);
        channelTagView.getShapeDrawableBuilder().setRadius(ConvertUtils.dp2px(8f), ConvertUtils.dp2px(2f), ConvertUtils.dp2px(2f), ConvertUtils.dp2px(8f));
        // The tag is assigned after text size, padding and corner radii are configured.
        channelTagView.setChannelTag(channelTagEnum);

        if (ExclusiveManager.INSTANCE.checkChannelIsVip(channelTagEnum)) {
            setGradient(tv_title); // 设置渐变色
            setGradient(tv_subTitle);
        } else {
            // The shader must be cleared because a gradient left by setGradient on a recycled view
            // would override the plain white text color.
            tv_title.getPaint().setShader(null);
            tv_subTitle.getPaint().setShader(null);
            tv_title.setTextColor(Color.WHITE);
            tv_subTitle.setTextColor(Color.WHITE);
        }
    }

    /**
     * Builds a vertical LinearGradient from y=0 to one line's height (descent minus ascent; for
     * example, an ascent of -20 and a descent of 5 give 25). It runs between the two VIP colors,
     * and CLAMP holds the end color below that height.
     */
    private void setGradient(TextView textView) {
        TextPaint paint = textView.getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        Shader mShader = new LinearGradient(0, 0, 0, textHeight,
                ContextCompat.getColor(textView.getContext(), R.color.common_core_channel_vip_start_color),
                ContextCompat.getColor(textView.getContext(), R.color.common_core_channel_vip_end_color),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mShader);
        // Forces a redraw so the new shader is used right away.
        textView.invalidate();
    }

    public void setCurrentSelectPosition(int position) {
        // Only stores the index; rows change highlight when they are rebound.
        currentSelectPosition = position;
    }

    public int getCurrentSelectPosition() {
        return currentSelectPosition;
    }
}
