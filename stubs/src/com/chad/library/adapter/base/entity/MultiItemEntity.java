// Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity (BaseRecyclerViewAdapterHelper 2.x, not served here).
package com.chad.library.adapter.base.entity;

/** An item that tells a BaseMultiItemQuickAdapter which kind of row it is. */
public interface MultiItemEntity {
    int getItemType();
}
