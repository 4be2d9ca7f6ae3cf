/*
 * Binds Item_Type_Title section headers on the Select screen by casting the item to TitleBean and
 * writing its title text.
 */
package org.evvovo.feature_app_main.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.bean.TitleBean;

/**
 * Select FRAGMENT  直播 点播 title
 */
public class Select_TitleDelegate implements ItemViewDelegate<MultiItemEntity> {

    public Select_TitleDelegate() {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.feature_main_adapter_select_title;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        return item.getItemType() == MultiItemEntity.Item_Type_Title;
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity itemData, int position) {
        TitleBean titleBean;
        // A null item or one that is not a TitleBean ends the bind; the exception is only printed.
        try {
            titleBean = (TitleBean) itemData;
            if (titleBean == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        TextView tv_title = holder.getView(R.id.tv_title);
        String title = titleBean.getTitle();
        // An empty title leaves the recycled view's previous text in place.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

}
