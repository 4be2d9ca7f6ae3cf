/*
 * Binds Item_Type_Line rows of the Select screen as a divider. convert forces the ShapeView to 8
 * dp high, gives it a fixed solid color and calls show() to draw it.
 */
package org.evvovo.feature_app_main.adapter;

import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.R;

/**
 * Select FRAGMENT  特殊分割线
 */
public class Select_LineDelegate implements ItemViewDelegate<MultiItemEntity> {

    public Select_LineDelegate() {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.feature_main_adapter_select_line;
    }

    @Override
    public boolean isForViewType(MultiItemEntity item, int position) {
        return item.getItemType() == MultiItemEntity.Item_Type_Line;
    }

    @Override
    public void convert(ViewHolder holder, MultiItemEntity itemData, int position) {
        ShapeView spv = holder.getView(R.id.spv_line);
        ViewGroup.LayoutParams params = spv.getLayoutParams();
        // The height is set on every bind, so it overrides whatever the layout file declares.
        params.height = ConvertUtils.dp2px(8);
        spv.setLayoutParams(params);
        spv.setSolidColor(0xfff0f2f5);
        spv.show();
    }

}
