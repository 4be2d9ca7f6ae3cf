/*
 * Reuses Select_ChannelDelegate's layout and binding for Item_Type_HotFilm items; only the type
 * test differs.
 */
package org.evvovo.feature_app_main.adapter;

import android.content.Context;

import org.evvovo.common_network.bean.MultiItemEntity;

public class Select_MoveDelegate extends Select_ChannelDelegate {

    public Select_MoveDelegate(Context context) {
        super(context);
    }


    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        return item.getItemType() == MultiItemEntity.Item_Type_HotFilm;
    }

}
