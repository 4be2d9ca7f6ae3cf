/*
 * An immutable list item carrying a heading text, reported to the multi-type list as
 * Item_Type_Title.
 */
package org.evvovo.feature_app_main.bean;

import org.evvovo.common_network.bean.MultiItemEntity;

/**
 * Section heading of the recommend list (Item_Type_Title).
 */
public class TitleBean implements MultiItemEntity {

    private final String title;

    public TitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        // The constant comes from MultiItemEntity; the list uses it to choose the heading layout.
        return Item_Type_Title;
    }
}
