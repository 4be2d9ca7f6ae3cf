/*
 * Lets a multi-type RecyclerView adapter draw RecentWatchItem entries whose type equals TIME_TEXT
 * with the time-header layout.
 */
package org.evvovo.feature_app_main.adapter.delegate;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.feature_app_main.R;

public class TimeDelegate implements ItemViewDelegate<RecentWatchItem> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.feature_main_item_time;
    }

    @Override
    public boolean isForViewType(RecentWatchItem item, int position) {
        return item.type == RecentWatchItem.TIME_TEXT;
    }

    @Override
    public void convert(ViewHolder holder, RecentWatchItem item, int position) {

    }
}
