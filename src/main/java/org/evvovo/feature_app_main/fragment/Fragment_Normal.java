/*
 * Lists one tab's channels and ads in a single RecyclerView fed by NormalViewModel's
 * GetEpgDataRepository. onCreateView builds the view. onActivityCreated then starts observing the
 * repository's LiveData and asks for the tag's data with true, while a pull to refresh asks again
 * with false. Each answer reaches egpLoadObserver, which refills showData and redraws. An EventBus
 * subscription redraws the rows when the DIY channels change.
 */
package org.evvovo.feature_app_main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.base.BaseFragment;
import org.evvovo.common_core.event.DiyChangeEventMessage;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.adapter.Normal_AdDelegate;
import org.evvovo.feature_app_main.adapter.Normal_ChannelDelegate;
import org.evvovo.feature_app_main.databinding.FeatureMainFragmentNormalBinding;
import org.evvovo.feature_app_main.presenter.NormalViewModel;
import org.evvovo.feature_app_main.presenter.repository.GetEpgDataRepository;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The channels of one category tab (argument "tag"), with what each plays now. Pull to refresh
 * loads them again without the caches; a tap opens the channel in the player.
 */
public class Fragment_Normal extends BaseFragment {

    private FeatureMainFragmentNormalBinding binding;
    /**
     * The adapter draws from this list, which is only refilled in place and never replaced, so the
     * adapter keeps seeing it; 30 is only its starting capacity.
     */
    private final List<MultiItemEntity> showData = new ArrayList<>(30);
    private MultiItemTypeAdapter adapter;
    private NormalViewModel normalViewModel;
    private String tag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FeatureMainFragmentNormalBinding.inflate(inflater, container, false);
        // Without arguments the tag is null and is handed to the repository as null.
        tag = getArguments() == null ? null : getArguments().getString("tag");
        normalViewModel = new ViewModelProvider(this).get(NormalViewModel.class);
        getLifecycle().addObserver(normalViewModel);

        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiItemTypeAdapter(getContext(), showData);
        Normal_ChannelDelegate channelDelegate = new Normal_ChannelDelegate(getActivity());
        // Only channel rows get this listener, and the item is cast to EPGItem, so the channel
        // delegate's items must be EPGItems.
        channelDelegate.setOnItemClickListener((position, item) -> {
            if (item != null) {
                Utils_Main.gotoLivePlayer((EPGItem) item);
            }
        });
        adapter.addItemViewDelegate(channelDelegate);
        // Each row is drawn by whichever delegate accepts its item, which lets showData mix
        // channels and ads.
        adapter.addItemViewDelegate(new Normal_AdDelegate(getActivity()));
        binding.recycleView.setAdapter(adapter);
        binding.swiperefreshlayout.setOnRefreshListener(() -> normalViewModel.getGetEpgDataRepository().getDataByTag(false, tag));
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows onCreate and onDestroy, the fragment's own life rather than its
        // view's, so an event can arrive before onCreateView has made the adapter; diyChange
        // checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The DIY channels changed: the rows mark them again. */
    @Subscribe
    public void diyChange(DiyChangeEventMessage message) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed with the view's lifecycle, so a recreated view does not leave an earlier
        // observer attached to the same repository.
        normalViewModel.getGetEpgDataRepository().getMutableLiveData_get_data().observe(getViewLifecycleOwner(), egpLoadObserver);
        normalViewModel.getGetEpgDataRepository().getDataByTag(true, tag);
    }

    /**
     * A failed load (null) keeps the rows shown; the empty view shows while there are none.
     */
    private final Observer<GetEpgDataRepository.MyObject> egpLoadObserver = myObject -> {
        binding.swiperefreshlayout.setRefreshing(false);
        if (myObject != null && myObject.getObject() != null) {
            showData.clear();
            showData.addAll((List<MultiItemEntity>) myObject.getObject());
            adapter.notifyDataSetChanged();
        }
        binding.layoutEmpty.setVisibility(showData.isEmpty() ? View.VISIBLE : View.GONE);
    };
}
