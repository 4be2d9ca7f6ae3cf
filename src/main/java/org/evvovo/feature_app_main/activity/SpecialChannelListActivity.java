/*
 * Shows a list of channels for one recommendation entry. initData reads a HotRecommendBean from
 * the "hotRecommendBean" intent extra, sets the title, and asks the EPG repository for data by tag
 * and category. Results come back through the repository's LiveData, which initViewModel wires to
 * egpLoadObserver; the observer replaces the contents of showData and refreshes the adapter.
 * Tapping a row casts that entry to EPGItem and opens the live player. initData depends on
 * specialPresenter, which initViewModel creates.
 */
package org.evvovo.feature_app_main.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.HotMovieItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.adapter.Special_ChannelDelegate;
import org.evvovo.feature_app_main.databinding.FeatureMainActivitySpecialChannelListBinding;
import org.evvovo.feature_app_main.presenter.SpecialViewModel;
import org.evvovo.feature_app_main.presenter.repository.GetEpgDataRepository;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * @title 频道列表
 */
public class SpecialChannelListActivity extends BaseNotContainAdActivity<FeatureMainActivitySpecialChannelListBinding> {

    private MultiItemTypeAdapter multiItemTypeAdapter;
    /**
     * The adapter holds this same list, so updates change its contents in place and never assign a
     * new list; 34 is only the starting capacity.
     */
    private List<MultiItemEntity> showData = new ArrayList<>(34);
    private String tag;
    private String category;

    private SpecialViewModel specialPresenter;


    @Override
    protected void initViewModel() {
        specialPresenter = new ViewModelProvider(this).get(SpecialViewModel.class);
        // The view model is also added as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(specialPresenter);
        // With the activity as lifecycle owner, LiveData delivers results only while the screen is
        // active and drops the observer when it is destroyed.
        specialPresenter.getGetEpgDataRepository().getMutableLiveData_get_data().observe(this, egpLoadObserver);
    }

    @Override
    public void initView() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        multiItemTypeAdapter = new MultiItemTypeAdapter<>(this, showData);
        multiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                EPGItem epgItem;
                try {
                    // A non-EPGItem entry or an out-of-range position throws here; the exception
                    // is caught, a toast is shown and the click is ignored.
                    epgItem = (EPGItem) showData.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("播放失败,请反馈给码农");
                    return;
                }
                if (epgItem != null) {
                    Utils_Main.gotoLivePlayer(epgItem);
                } else {
                    ToastUtils.show("播放失败,请反馈给码农");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        binding.recycleView.setAdapter(multiItemTypeAdapter);
        // The delegate supplies the row layout and binding for every item the adapter shows.
        multiItemTypeAdapter.addItemViewDelegate(new Special_ChannelDelegate(this));
    }

    @Override
    protected void initData() {
        HotMovieItem.DataBean.HotRecommendBean hot_epgSerializable;
        try {
            // If the extra is missing or is another type, the result is null or the cast fails,
            // and in both cases the error toast is shown with no request sent.
            hot_epgSerializable = (HotMovieItem.DataBean.HotRecommendBean) getIntent().getSerializableExtra("hotRecommendBean");
        } catch (Exception e) {
            e.printStackTrace();
            hot_epgSerializable = null;
        }
        if (hot_epgSerializable != null) {
            String title = hot_epgSerializable.getTitle();
            if (!TextUtils.isEmpty(title)) {
                binding.tvTitle.setText(title);
            }
            tag = hot_epgSerializable.getTag();
            category = hot_epgSerializable.getCategory();
            // Missing values get defaults: an empty category becomes "" and an empty tag becomes
            // the fixed default tag. For example, a null tag with category "news" requests the
            // default tag with "news".
            category = TextUtils.isEmpty(category) ? "" : category;
            tag = TextUtils.isEmpty(tag) ? "影视" : tag;
            specialPresenter.getGetEpgDataRepository().getEpgDataByCate(true, tag, category);
        } else {
            ToastUtils.show("参数出错,请联系码农");
        }
    }

    public final Observer<GetEpgDataRepository.MyObject> egpLoadObserver = new Observer<GetEpgDataRepository.MyObject>() {
        @Override
        public void onChanged(GetEpgDataRepository.MyObject object) {
            if (object != null) {
                try {
                    // The old items are cleared first, so a null or empty result, or a failed
                    // cast, leaves the list empty.
                    showData.clear();
                    List<MultiItemEntity> _showData = (List<MultiItemEntity>) object.getObject();
                    if (_showData != null && _showData.size() > 0) {
                        showData.addAll(_showData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The adapter is refreshed even when the delivered object is null, so the list always
            // matches the current contents of showData.
            multiItemTypeAdapter.notifyDataSetChanged();
        }
    };

}
