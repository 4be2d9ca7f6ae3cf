/*
 * Shows a two-column grid of recommended channels and hot films, with a header item whose
 * navigation entries and native ad arrive separately. Requests go through SelectViewModel's
 * recommend repository. Its two LiveData streams are observed with the view's lifecycle: the
 * channel stream rebuilds showData, the adapter's backing list, and the navigation stream goes to
 * the header delegate. Taps on channel or film items are turned into arguments for
 * Utils_Main.gotoLivePlayer and logged to analytics. EventBus messages trigger a redraw or a
 * channel refetch, and a handler posts a repeating 3-second tick while the fragment is resumed.
 */
package org.evvovo.feature_app_main.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.event.DiyChangeEventMessage;
import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_core.utils.WeakHandler;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_ad.AdConstant;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.adapter.Select_ChannelDelegate;
import org.evvovo.feature_app_main.adapter.Select_MoveDelegate;
import org.evvovo.feature_app_main.adapter.Select_TitleDelegate;
import org.evvovo.feature_app_main.adapter.Select_TopDelegate;
import org.evvovo.feature_app_main.bean.Recommend_Channel;
import org.evvovo.feature_app_main.bean.TopItem;
import org.evvovo.feature_app_main.presenter.SelectViewModel;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class Fragment_Select extends Fragment_Base implements WeakHandler.IHandler {

    /**
     * This is the same list instance given to the adapter, so it is changed in place with clear
     * and add and then followed by notifyDataSetChanged, rather than being replaced.
     */
    private List<MultiItemEntity> showData = new ArrayList<>(30);
    private MultiItemTypeAdapter adapter;
    private SelectViewModel selectViewModel;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    // null view
    private LinearLayout layout_empty;
    /**
     * Kept as a field so navigation entries and ad results, which arrive apart from the main list,
     * can be pushed into the header item.
     */
    private Select_TopDelegate topDelegate;
    /**
     * Messages sent through this handler are delivered to handleMsg, because this fragment is
     * passed as its IHandler.
     */
    private WeakHandler weakHandler = new WeakHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.feature_main_fragment_first, container, false);
        try {
            // If the view is recreated while this fragment instance survives, register runs again
            // on an already-registered subscriber, which EventBus rejects with an exception; the
            // catch keeps that from breaking view creation.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }

        selectViewModel = new ViewModelProvider(this).get(SelectViewModel.class);
        // Adding the ViewModel as a lifecycle observer lets it receive this fragment's lifecycle
        // events as well as hold its data.
        getLifecycle().addObserver(selectViewModel);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are attached here because getViewLifecycleOwner only exists once onCreateView
        // has returned a view; the first load then allows cached data.
        addObserver();
        getData(true);
    }


    private void addObserver() {
        // Binding to the view lifecycle owner drops these observers when the view is destroyed, so
        // updates never reach views that are gone.
        selectViewModel.getGetRecommendRepository().getMutableLiveData_recommend_channel().observe(getViewLifecycleOwner(), recommend_channelObserver);
        selectViewModel.getGetRecommendRepository().getMutableLiveData_navigation().observe(getViewLifecycleOwner(), navigationObserver);
    }

    // data
    private boolean isUserCache;

    /**
     * Called with true on first load and false on pull-to-refresh. Results come back through the
     * two observers rather than as a return value, and the ad result arrives later through
     * onAdResult.
     */
    private void getData(boolean isUserCache) {
        // Remembered so the EventBus-triggered refetch in updateSelectChange reuses the cache mode
        // of the last request.
        this.isUserCache = isUserCache;
        Log.e("selectf: ", "getdata");
        selectViewModel.getGetRecommendRepository().getRecommendChannelData(isUserCache);
        selectViewModel.getGetRecommendRepository().getNavigationInfo(isUserCache);

        // 广告
        loadAd(AdConstant.Ad_Pos_Navigation);
    }


    private void initView(View rootView) {

        layout_empty = rootView.findViewById(R.id.layout_empty);
        // Stays hidden until recommend_channelObserver decides whether anything can be shown.
        layout_empty.setVisibility(View.GONE);

        swipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Timber.e("yqy onRefresh");
                // A refresh bypasses the cache; the spinner is stopped in the finally block of
                // recommend_channelObserver.
                getData(false);
            }
        });

        recyclerView = rootView.findViewById(R.id.recycleView);
        // Two spans per row: half-row items take one span each, so two of them sit side by side.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // channel (1) and hot film (6) items take half a row
                if (showData.get(position).getItemType() == MultiItemEntity.Item_Type_Epg || showData.get(position).getItemType() == MultiItemEntity.Item_Type_HotFilm) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });

        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter picks a delegate for each item by its type; the four delegates below cover
        // header, title, channel and film items.
        adapter = new MultiItemTypeAdapter(getActivity(), showData);
        adapter.addItemViewDelegate(new Select_TitleDelegate());
        adapter.addItemViewDelegate(new Select_ChannelDelegate(getActivity()));
        adapter.addItemViewDelegate(new Select_MoveDelegate(getActivity()));
        topDelegate = new Select_TopDelegate(getActivity());
        adapter.addItemViewDelegate(topDelegate);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Empty defaults give the finally block non-null arguments when the item matches
                // neither type or a step fails.
                String tv_id = "", tv_name = "", title = "", back_url = "", category = "";

                try {
                    MultiItemEntity entity = showData.get(position);
                    if (entity != null) {
                        int type = entity.getItemType();
                        if (type == MultiItemEntity.Item_Type_Epg) {//频道精选
                            // The cast relies on every Item_Type_Epg item being a ContentBeanX.
                            Recommend_Channel.DataBean.ChannelBean.ContentBeanX contentBeanX = (Recommend_Channel.DataBean.ChannelBean.ContentBeanX) entity;
                            tv_id = contentBeanX.getTv_id();
                            tv_name = contentBeanX.getTv_name();
                            back_url = contentBeanX.getBack_url();
                            title = contentBeanX.getTitle();
                            List<String> list = contentBeanX.getTags();
                            String firstTag = "";
                            if (list != null && list.size() > 0) {
                                firstTag = list.get(0);
                            }
                            // A null tag list, an empty list, or an empty first tag all fall back
                            // to the fixed category; for example, tags of [""] give the fallback.
                            if (TextUtils.isEmpty(firstTag)) {
                                category = "央视";
                            } else {
                                category = firstTag;
                            }
                            AnalyticsCore.getInstance().onEvent(getActivity().
                                            getApplication(),
                                    "feature_main_select_click", "频道精选");
                        } else if (type == MultiItemEntity.Item_Type_HotFilm) {//热门影视
                            Recommend_Channel.DataBean.HotFilmBean.ContentBean contentBean = (Recommend_Channel.DataBean.HotFilmBean.ContentBean) entity;
                            // For hot films, info1 is the id and info2 is both the title and the
                            // name. back_url stays empty.
                            tv_id = contentBean.getInfo1();
                            title = contentBean.getInfo2();
                            tv_name = title;
                            category = "影视";
                            AnalyticsCore.getInstance().onEvent(getActivity().
                                            getApplication(),
                                    "feature_main_select_click", "热门影视");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Log.d("tvname:", tv_name + "  title:" + title);
                    // Because this sits in finally, the player is opened on every click, with
                    // whatever values were filled in before any exception.
                    Utils_Main.gotoLivePlayer(tv_id, title, tv_name, back_url, category);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }


    /**
     * 频道推荐的监听
     */
    public final Observer<List<MultiItemEntity>> recommend_channelObserver = new Observer<List<MultiItemEntity>>() {
        @Override
        public void onChanged(final List<MultiItemEntity> entityList) {
            try {
                // Skips updates once the host activity is gone or finishing, since toasts and view
                // changes need a live host.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // An empty result leaves the current showData untouched; the toast text depends on
                // what Utils.detect reports for the context.
                if (entityList == null || entityList.size() == 0) {
                    Timber.e("yqy egpBackGetbserver error");
                    if (Utils.detect(getContext())) {
                        ToastUtils.show("没有数据");
                    } else {
                        ToastUtils.show("网络错误");
                    }
                    return;
                }
                Timber.e("yqy recommend_channelObserver = " + entityList.size());
                // The list is rebuilt as header plus entries. For example, 12 entries give 13
                // items, and the header at position 0 spans the full row.
                showData.clear();
                showData.add(new TopItem());
                showData.addAll(entityList);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.getMessage();
            } finally {
                // Finally also runs after the early returns, so the spinner always stops. The
                // empty view appears only when showData holds nothing, for example when the first
                // load returns no data.
                swipeRefreshLayout.setRefreshing(false);
                if (showData == null || showData.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                } else {
                    layout_empty.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * 导航的监听
     */
    public final Observer<List<MultiItemEntity>> navigationObserver = new Observer<List<MultiItemEntity>>() {
        @Override
        public void onChanged(final List<MultiItemEntity> entityList) {
            // An empty navigation result is ignored, so the header keeps whatever it already
            // shows.
            if (entityList == null || entityList.size() == 0) {
                Timber.e("yqy egpBackGetbserver error");
                return;
            }
            topDelegate.addData(entityList);
        }
    };

    @Override
    public void onAdResult() {
        super.onAdResult();
        NativeAds nativeAds = getRandomAd();
        // Nothing is added when no ad is available.
        if (nativeAds != null) {
            topDelegate.addAdData(nativeAds);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting keeps repeated onResume calls from stacking several ticks.
        weakHandler.removeCallbacks(runnable);
        weakHandler.postDelayed(runnable, 3000);
    }

    @Override
    public void onStop() {
        super.onStop();
        weakHandler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        weakHandler.removeCallbacks(runnable);
    }

    private GridLayoutManager gridLayoutManager;

    @Subscribe
    public void diyChange(DiyChangeEventMessage message) {
        if (adapter != null) {
            // Rebinds every item with the same data, so the delegates redraw.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void updateSelectChange(EventMessage message) {
        // Only the user-change message triggers a refetch, and only channel data is refetched;
        // navigation is not reloaded.
        if (message.equals(EventMessage.What_Refresh_UserChange)) {
            Log.e("updateSelectChange: ", "true");
            if (selectViewModel != null) {
                selectViewModel.getGetRecommendRepository().getRecommendChannelData(isUserCache);
            }
        }
    }


    @Override
    public void handleMsg(Message msg) {
    }

    public interface ColorCallBack {
        void backColor(int argb);
    }

    /**
     * Each run re-posts itself, so a tick is sent every 3000 ms until removeCallbacks runs in
     * onStop or onDestroy.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            weakHandler.sendEmptyMessage(0);
            weakHandler.postDelayed(runnable, 3000);
        }
    };
}
