/*
 * Binds province or city rows in the shared channel layout, colouring the row at
 * currentTouchPosition with the accent colour and all others white; the default -1 selects none.
 */
package org.evvovo.feature_player_live.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.common_network.bean.ProvinceItem;
import org.evvovo.feature_player_live.R;

import timber.log.Timber;

/**
 * 频道省份/城市列表
 */
public class PlayerControlChannelProvinceDelegate implements ItemViewDelegate<MultiItemEntity> {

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
    // Claims only province items.
    return item.getItemType() == MultiItemEntity.Item_Type_Province;
  }

  @Override public void convert(ViewHolder holder, MultiItemEntity entity, int position) {
    try {
      ProvinceItem item = (ProvinceItem) entity;
      TextView textView = holder.getView(R.id.tv_title);
      String title = item.getTitle();
      // An empty title leaves a recycled row's previous text in place.
      if (!TextUtils.isEmpty(title)) {
        Timber.tag("rvtt: 1").e(title);
        textView.setText(title);
      }

      // Setting a colour in both branches stops a recycled row from keeping a stale highlight.
      if (currentTouchPosition == position) {
        textView.setTextColor(selectColor);
      } else {
        textView.setTextColor(normalColor);
      }
    } catch (Exception e) {
      // Errors, such as an item that is not a ProvinceItem, are caught and printed, leaving the
      // row as it was.
      e.printStackTrace();
    }
  }

  public int getCurrentTouchPosition() {
    return currentTouchPosition;
  }

  /**
   * Rows already on screen keep their colours until they are bound again.
   */
  public void setCurrentTouchPosition(int touchPosition) {
    currentTouchPosition = touchPosition;
  }
}
