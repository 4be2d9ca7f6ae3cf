/*
 * Binds live channel rows: channel name, an optional subtitle, a channel tag badge and colours
 * that mark the selected row and VIP channels. Before any touch position is set, the row whose
 * tv_id matches currentTvId is selected; once one is set, the touch position alone decides.
 * Unselected VIP rows paint their text with a vertical gradient, while selected rows use the flat
 * accent colour. Each bind resets colours and shader first, because holders are recycled.
 */
package org.evvovo.feature_player_live.ui.adapter;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common_core.widget.ChannelTagEnum;
import org.evvovo.common_core.widget.ChannelTagView;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.utils.ExclusiveManager;
import org.evvovo.feature_player_live.R;

import timber.log.Timber;

/**
 * 频道列表
 */
public class PlayerControlChannelDelegate implements ItemViewDelegate<MultiItemEntity> {

  private static final int selectColor = Color.parseColor("#FF7266");
  private static final int normalColor = Color.parseColor("#FFFFFF");
  private final int subNormalColor = Color.parseColor("#ff888888");

  /**
   * 用来控制item选中状态
   **/
  private int currentTouchPosition = -1;


  private String currentTvId = "";
  /**
   * Scratch flag recomputed at the start of every convert call; it carries nothing from one row to
   * the next.
   */
  private boolean isSelect = false;

  @Override public int getItemViewLayoutId() {
    return R.layout.live_player_adapter_channel;
  }

  @Override public boolean isForViewType(MultiItemEntity item, int position) {
    // Claims only EPG items.
    return item.getItemType() == MultiItemEntity.Item_Type_Epg;
  }

  @Override public void convert(ViewHolder holder, MultiItemEntity entity, int position) {
    try {
      EPGItem item = (EPGItem) entity;
      TextView textView = holder.getView(R.id.tv_title);
      String tv_name = item.getTv_name();
      // An empty name leaves the text view untouched, so a recycled row keeps its previous label.
      if (!TextUtils.isEmpty(tv_name)) {
        Timber.tag("rvtt: ").e(tv_name);
        textView.setText(tv_name);
      }

      TextView subTextView = holder.getView(R.id.tv_sub);
      String title = item.getTitle();
      if (!TextUtils.isEmpty(title)) {
        subTextView.setText(title);
        subTextView.setVisibility(View.VISIBLE);
      } else {
        // Hiding the subtitle when the title is empty stops a recycled row from showing stale
        // text.
        subTextView.setVisibility(View.GONE);
      }
      isSelect = false;
      // Before any touch, tv_id is turned into text by concatenation and compared with
      // currentTvId, so tv_id 101 matches "101"; after a touch, only the position counts.
      if (currentTouchPosition == -1) {
        //第一次的选中从控制类中设置, tvid
        if (("" + item.getTv_id()).equals(currentTvId)) {
          isSelect = true;
        }
      } else {
        if (currentTouchPosition == position) {
          isSelect = true;
        }
      }

      // The tag comes from ExclusiveManager, keyed by the tv_id string, and whether it counts as
      // VIP decides the gradient below.
      ChannelTagEnum channelTag = ExclusiveManager.INSTANCE.getChannelTag(item.getTv_id() + "");
      boolean isVip = ExclusiveManager.INSTANCE.checkChannelIsVip(channelTag);
      ChannelTagView channelTagView = holder.getView(R.id.channel_tag_view);
      if (channelTagView != null) {
        channelTagView.setTextSize(11);
        channelTagView.getShapeDrawableBuilder()
            .setRadius(ConvertUtils.dp2px(8f), ConvertUtils.dp2px(2f), ConvertUtils.dp2px(2f),
                ConvertUtils.dp2px(8f));
        channelTagView.setChannelTag(channelTag);
      }

      // Colours are reset before branching because a recycled holder may still carry the previous
      // row's selection colours.
      textView.setTextColor(normalColor);
      subTextView.setTextColor(subNormalColor);

      // Selection outranks VIP, so a selected VIP row shows the accent colour, not the gradient.
      if (!isSelect && isVip) {
        setGradient(textView);
        setGradient(subTextView);
      } else {
        // A paint shader overrides the text colour, and a recycled view may still hold a gradient,
        // so the shader is cleared before flat colours are set.
        textView.getPaint().setShader(null);
        subTextView.getPaint().setShader(null);
        if (isSelect) {
          textView.setTextColor(selectColor);
          subTextView.setTextColor(selectColor);
        } else {
          textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
          textView.setTextColor(normalColor);
          subTextView.setTextColor(subNormalColor);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds a top-to-bottom gradient spanning the font's ascent-to-descent height, clamped beyond
   * it, and sets it on the text paint; invalidate redraws the view with it.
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

  public void setCurrentTouchPosition(int touchPosition) {
    currentTouchPosition = touchPosition;
  }

  /**
   * Sets the tv_id that selects a row while the touch position is still -1.
   */
  public void setCurrentTvId(String currentTvId) {
    this.currentTvId = currentTvId;
  }

  public String getCurrentTvId() {
    return currentTvId;
  }
}
