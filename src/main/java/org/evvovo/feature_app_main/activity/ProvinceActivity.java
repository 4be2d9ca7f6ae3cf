/*
 * Lists the provinces from Utils_Main.getProvinces(false) and returns the one the user taps. The
 * same list backs both the adapter and the click handler, so an adapter position indexes the list
 * directly. Back finishes without setting a result, so the caller sees the default cancelled
 * result.
 */
package org.evvovo.feature_app_main.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.evvovo.common_network.bean.ProvinceItem;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityProvinceBinding;
import org.evvovo.feature_app_main.databinding.FeatureMainAdapterProvinceBinding;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * @title 选择省份: a tap returns RESULT_OK with the province's name in the extra "province".
 */
public class ProvinceActivity extends BaseNotContainAdActivity<FeatureMainActivityProvinceBinding> {

    /**
     * Built once when the activity is created. Its order is the order of the rows.
     */
    private final List<ProvinceItem> provinces = Utils_Main.getProvinces(false);

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<ProvinceItem> adapter = new CommonAdapter<ProvinceItem>(this, R.layout.feature_main_adapter_province, provinces) {
            @Override
            protected void convert(ViewHolder holder, ProvinceItem item, int position) {
                // Each row shows only the province title; the row view is bound anew on every
                // convert.
                FeatureMainAdapterProvinceBinding.bind(holder.getConvertView()).tvTitle.setText(item.getTitle());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the title is returned, not the ProvinceItem itself.
                setResult(RESULT_OK, new Intent().putExtra("province", provinces.get(position).getTitle()));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves a long press unconsumed; it selects nothing.
                return false;
            }
        });
        binding.recycleView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }
}
