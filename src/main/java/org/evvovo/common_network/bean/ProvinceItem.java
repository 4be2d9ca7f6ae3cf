/*
 * Wraps a province title as a list row whose type is always Item_Type_Province.
 */
package org.evvovo.common_network.bean;

import java.io.Serializable;

/**
 * A province in the list of local channels.
 */
public class ProvinceItem implements MultiItemEntity, Serializable {

    /**
     * Final and set only in the constructor, so a row's province never changes.
     */
    private final String title;

    public ProvinceItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return Item_Type_Province;
    }
}
