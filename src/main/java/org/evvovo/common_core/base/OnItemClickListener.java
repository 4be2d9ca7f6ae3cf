package org.evvovo.common_core.base;

/**
 * A tap on an item of a list: its position and the item.
 */
public interface OnItemClickListener {
    void onItemClickListener(int position, Object object);
}
