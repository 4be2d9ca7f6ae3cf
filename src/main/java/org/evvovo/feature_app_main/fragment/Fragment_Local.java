/*
 * Shows live channels for a province, picked from the device's area, a stored value or a default,
 * and lets the user choose another. onCreateView creates the NormalViewModel and registers it as a
 * lifecycle observer, then builds the list. onActivityCreated attaches the data observer before
 * loadData requests channels, so the reply is caught. Province requests go through the view
 * model's repository, whose LiveData feeds egpLoadObserver. That observer replaces the showData
 * list shared with the adapter. Tapping the top bar opens ProvinceActivity for a result, and a
 * returned province label reloads the list.
 */
package org.evvovo.feature_app_main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.base.BaseFragment;
import org.evvovo.common_core.utils.CityUtils;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.activity.ProvinceActivity;
import org.evvovo.feature_app_main.adapter.Local_ChannelDelegate;
import org.evvovo.feature_app_main.presenter.NormalViewModel;
import org.evvovo.feature_app_main.presenter.repository.GetEpgDataRepository;
import org.evvovo.feature_app_main.utils.Utils_Main;

import timber.log.Timber;

public class Fragment_Local extends BaseFragment {


    private RecyclerView recyclerView;
    private LinearLayout layout_top;
    private TextView tv_local;

    /**
     * Shared by reference with the adapter, so clearing and refilling it and then notifying
     * changes what is shown.
     */
    private List<MultiItemEntity> showData = new ArrayList<>(30);
    private MultiItemTypeAdapter multiItemTypeAdapter;
    private NormalViewModel normalViewModel;
    /**
     * Matched in onActivityResult to recognise the province picker's reply.
     */
    private static final int Request_Code = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.feature_main_fragment_local_channel, container, false);
        // Scoped to this fragment and added as a lifecycle observer so it receives the fragment's
        // lifecycle events.
        normalViewModel = new ViewModelProvider(this).get(NormalViewModel.class);
        getLifecycle().addObserver(normalViewModel);

        initView(v);

        return v;
    }



    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addObserver();

        loadData();

    }

    private void addObserver() {
        // Uses the view lifecycle owner so the observer detaches when the fragment's view is
        // destroyed.
        normalViewModel.getGetEpgDataRepository().getMutableLiveData_get_data().observe(getViewLifecycleOwner(), egpLoadObserver);
    }

    private void initView(View view) {

        recyclerView = view.findViewById(R.id.recycleView);
        tv_local = view.findViewById(R.id.tv_local);
        layout_top = view.findViewById(R.id.layout_top);
        layout_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入选择省份界面
                Intent intent = new Intent(getActivity(), ProvinceActivity.class);
                startActivityForResult(intent, Request_Code);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        multiItemTypeAdapter = new MultiItemTypeAdapter(getContext(), showData);
        recyclerView.setAdapter(multiItemTypeAdapter);
        multiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Entries that are null or not ContiesItem are ignored, since a failed cast is
                // caught and the click returns.
                ContiesItem item;
                try {
                    item = (ContiesItem) showData.get(position);
                    if (item == null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                ////////进入详情界面
                Utils_Main.gotoLivePlayer(item);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Local_ChannelDelegate is the only delegate added, so it draws every row.
        multiItemTypeAdapter.addItemViewDelegate(new Local_ChannelDelegate(getActivity()));

    }


    /**
     * Picks the province in three steps: the first list entry contained in the device's area
     * string, then the stored "province" value, then "北京". The result is stored back and
     * requested.
     */
    private void loadData() {
        // 设置本地省份信息
        List<String> provinces = Utils_Main.getProvincesStr(false);

        String province = "";
        if (provinces != null && provinces.size() > 0) {
            String des = CityUtils.getInstance().getArea();
            Timber.e("yqy des=" + des);
            for (int i = 0; i < provinces.size(); i++) {
                // For example, if the area string contains "广东" and that entry comes first in the
                // list, "广东" is chosen.
                if (des.contains(provinces.get(i))) {
                    province = provinces.get(i);
                    break;
                }
            }
        }
        Timber.e("yqy local" + MMKVUtils.getInstance().getString("ipInfo"));


        if (TextUtils.isEmpty(province)) {
            province = MMKVUtils.getInstance().getString("province");
        }
        if (TextUtils.isEmpty(province)) {
            province = "北京";
        }
        tv_local.setText(province);
        // Saving it means the next load falls back to this value when the area string matches
        // nothing.
        MMKVUtils.getInstance().putString("province", province);

        normalViewModel.getGetEpgDataRepository().getPlaceByProvince(province);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful reply to this fragment's own request is handled.
        if (Request_Code == requestCode && resultCode == Activity.RESULT_OK) {
            String province = data.getStringExtra("province");
            if (TextUtils.isEmpty(province)) {
                ToastUtils.show("参数错误");
            } else {


                // Only the label and the list change here; the stored province key is written only
                // by loadData.
                tv_local.setText(province);


                // 加载数据
                normalViewModel.getGetEpgDataRepository().getPlaceByProvince(province);

            }
        }

    }


    /**
     * Applies repository results to the list; any exception while handling one is printed and
     * swallowed.
     */
    public final Observer<GetEpgDataRepository.MyObject> egpLoadObserver = new Observer<GetEpgDataRepository.MyObject>() {
        @Override
        public void onChanged(GetEpgDataRepository.MyObject myObject) {


            try {
                Timber.e("yqy egpLoadObserver local");
                //  本地省份数据加载
                if (myObject != null) {
                    String tag = myObject.getTag();

                    // Only results tagged "省份" are used; results with other tags leave the list
                    // unchanged.
                    if ("省份".equals(tag.trim())) {

                        // Clears before adding, so each result replaces the previous province's
                        // channels rather than appending to them.
                        showData.clear();
                        List<MultiItemEntity> data = (List<MultiItemEntity>) myObject.getObject();

                        showData.addAll(data);
                        multiItemTypeAdapter.notifyDataSetChanged();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };


}
