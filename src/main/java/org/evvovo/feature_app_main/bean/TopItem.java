/*
 * A list entry with no data whose item type is always TOP_ITEM (3).
 */
package org.evvovo.feature_app_main.bean;

import org.evvovo.common_network.bean.MultiItemEntity;

public class TopItem implements MultiItemEntity {

  public static final int TOP_ITEM = 3;


  @Override
  public int getItemType() {
    return TOP_ITEM;
  }
}
