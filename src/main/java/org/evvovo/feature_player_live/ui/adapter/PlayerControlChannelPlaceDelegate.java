/*
 * Binds location-based channel rows in the shared channel layout: channel name, a channel tag
 * badge and colours that mark the selected row and VIP channels. Selection depends only on
 * currentTouchPosition, so at the default -1 no row is highlighted. Unselected VIP rows draw their
 * name with a vertical gradient. Every bind resets colour and shader first, because holders are
 * recycled.
 */
package org.evvovo.feature_player_live.ui.adapter;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common_core.widget.ChannelTagEnum;
import org.evvovo.common_core.widget.ChannelTagView;
import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.utils.ExclusiveManager;
import org.evvovo.feature_player_live.R;

/**
 * 频道位置列表
 */
public class PlayerControlChannelPlaceDelegate implements ItemViewDelegate<MultiItemEntity> {

  private static final int selectColor = Color.parseColor("#FF7266");
  private static final int normalColor = Color.parseColor("#FFFFFF");
  private final int subNormalColor = Color.parseColor("#ff888888");

  /**
   * 用来控制item选中状态
   **/
  private int currentTouchPosition = -1;

  @Override public int getItemViewLayoutId() {
    return R.layout.live_player_adapter_channel;
  }

  @Override public boolean isForViewType(MultiItemEntity item, int position) {
    // Handles type 7 (conties) rows.
    return item.getItemType() == MultiItemEntity.Item_Type_conties;
  }

  @Override
  public void convert(ViewHolder holder, MultiItemEntity item, int position) {
    try {
      // A cast failure or any other error during binding is caught below and leaves the row partly
      // bound.
      ContiesItem contiesItem = (ContiesItem) item;
      TextView textView = holder.getView(R.id.tv_title);
      String name = contiesItem.getChannel_name();
      if (!TextUtils.isEmpty(name)) {
        // An empty name leaves the recycled row's previous label in place.
        textView.setText(name);
      }

      // The tag is looked up by the channel_id string and decides both the badge and whether the
      // gradient applies.
      ChannelTagEnum channelTag = ExclusiveManager.INSTANCE.getChannelTag(contiesItem.getChannel_id() + "");
      boolean isVip = ExclusiveManager.INSTANCE.checkChannelIsVip(channelTag);
      ChannelTagView channelTagView = holder.getView(R.id.channel_tag_view);
      if (channelTagView != null) {
        channelTagView.setTextSize(11);
        channelTagView.getShapeDrawableBuilder()
            .setRadius(ConvertUtils.dp2px(8f), ConvertUtils.dp2px(2f), ConvertUtils.dp2px(2f),
                ConvertUtils.dp2px(8f));
        channelTagView.setChannelTag(channelTag);
      }

      // Unlike the live channel list, there is no id-based default selection here.
      boolean isSelect = currentTouchPosition == position;

      textView.setTextColor(normalColor);
      // Selection outranks VIP, so a selected VIP row shows the flat accent colour.
      if (!isSelect && isVip) {
        setGradient(textView);
      } else {
        // The shader has to be cleared because the paint shader would override the text colour set
        // next.
        textView.getPaint().setShader(null);
        if (isSelect) {
          textView.setTextColor(selectColor);
        } else {
          textView.setTextColor(normalColor);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The gradient spans the text height from ascent to descent and is clamped outside it; it
   * replaces the flat colour until the shader is cleared.
   */
  private void setGradient(TextView textView) {
    Paint pa = textView.getPaint();
    Paint.FontMetrics fm = pa.getFontMetrics();
    float textHeight = fm.descent - fm.ascent;
    LinearGradient linearGradient = new LinearGradient(0, 0, 0, textHeight,
        ContextCompat.getColor(textView.getContext(), R.color.common_core_channel_vip_start_color),
        ContextCompat.getColor(textView.getContext(), R.color.common_core_channel_vip_end_color),
        Shader.TileMode.CLAMP);
    textView.getPaint().setShader(linearGradient);
    textView.invalidate();
  }

  public int getCurrentTouchPosition() {
    return currentTouchPosition;
  }

  /**
   * Takes effect only for rows bound after the call.
   */
  public void setCurrentTouchPosition(int touchPosition) {
    currentTouchPosition = touchPosition;
  }
}
