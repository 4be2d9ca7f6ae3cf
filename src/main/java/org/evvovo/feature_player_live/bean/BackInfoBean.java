/*
 * Wraps a network-layer entity in the adapter library's MultiItemEntity, so a multi-type list
 * adapter can choose a row layout from getItemType.
 */
package org.evvovo.feature_player_live.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BackInfoBean  implements MultiItemEntity {
    public static final int TYPE_EXCLUSIVE = 1;
    public static final int TYPE_PLAYING = 2;
    public static final int TYPE_NOT_PLAYING = 3;
    /**
     * Fully qualified because its simple name clashes with the imported adapter interface.
     */
    private org.evvovo.common_network.bean.MultiItemEntity multiItemEntity;
    /**
     * Stays -1, which matches no TYPE_ constant, until setItemType is called.
     */
    private int itemType = -1;

    public org.evvovo.common_network.bean.MultiItemEntity getMultiItemEntity() {
        return multiItemEntity;
    }

    public void setMultiItemEntity(org.evvovo.common_network.bean.MultiItemEntity multiItemEntity) {
        this.multiItemEntity = multiItemEntity;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
