/*
 * Shows the user's watch history as a paged list, with an edit mode for selecting and deleting
 * entries and a banner ad above it. initData requests page 0, the scroll listener requests later
 * pages, and the LiveData observer set up in initViewModel merges each response into
 * mRecentWatchListEntities, which backs the adapter. Selection lives in each DataBean's isCheck
 * flag, while edit mode is read from the static RecentWatchActivity.isEditModel. Deleting sends
 * the checked content ids and then reloads from page 0, as do the two EventBus subscriptions. The
 * observer and updateTvNum use adapter and binding, so they rely on initView having created both
 * before any data arrives.
 */
package org.evvovo.feature_app_main.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.event.BlockChangeEventMessage;
import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.event.WatchChangeEventMessage;
import org.evvovo.common_core.widget.ChannelTagView;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.user.RecentWatchListEntity;
import org.evvovo.feature_ad.AdConstant;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.feature_app_main.activity.RecentWatchActivity;
import org.evvovo.feature_app_main.databinding.FeatureMainFragmentRecentwatchBinding;
import org.evvovo.feature_app_main.utils.ExclusiveManager;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.evvovo.feature_app_main.viewmodel.RecentWatchViewModel;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnLoadAdListener;
import org.evvovo.feature_base.dialog.YesOrNoDialog;
import org.evvovo.feature_base.mvvm.BaseVBFragment;
import org.evvovo.feature_base.utils.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 观看历史
 **/

public class RecentWatchFragment extends BaseVBFragment<FeatureMainFragmentRecentwatchBinding> {
    private RecentWatchViewModel mRecentWatchViewModel;
    YesOrNoDialog mYesOrNoDialog;
    private  BaseQuickAdapter<RecentWatchListEntity.DataBean, BaseViewHolder> adapter;
    /**
     * Holds every page received so far; it is cleared when a page-0 response arrives or after a
     * deletion, and the same list instance is handed to the adapter each time.
     */
    private List<RecentWatchListEntity.DataBean> mRecentWatchListEntities = new ArrayList<>();
    private NativeAds nativeAds;
    /**
     * True when every row is checked; it picks the select-all label and is the value
     * changeAllCheck writes into every row.
     */
    boolean isCheckAll = false;
    /**
     * Highest page requested so far, with 0 meaning the first page; onLoadMore only requests pages
     * above it, so a page is not fetched twice.
     */
    private int page = 0;
    private LoadMoreOnScrollListener loadMoreOnScrollListener;

    @Override
    protected void initViewModel() {
        mRecentWatchViewModel = addViewModel(this, RecentWatchViewModel.class);
        // A page-0 response replaces the list and a later page appends to it. An empty response
        // shows the empty layout only when nothing has accumulated; otherwise the existing rows
        // stay. For example, page 0 with 20 items followed by an empty page 1 keeps 20 rows and
        // leaves the empty layout hidden.
        mRecentWatchViewModel.allRencetWatchLiveData.observe(RecentWatchFragment.this, recentWatchListEntities -> {
            Timber.tag("awd: ").e((recentWatchListEntities != null && recentWatchListEntities.getData() != null ? recentWatchListEntities.getData().size() : 0)+" "+mRecentWatchListEntities.size());
            if(page==0){
                mRecentWatchListEntities.clear();
            }
            if (recentWatchListEntities != null && recentWatchListEntities.getData() != null && recentWatchListEntities.getData().size() > 0) {
                binding.layoutEmpty.setVisibility(View.GONE);
                mRecentWatchListEntities.addAll(recentWatchListEntities.getData());
                adapter.setNewData(mRecentWatchListEntities);
            } else {
                if(mRecentWatchListEntities.size()<1){
                    // Null leaves the adapter with no rows, so updateTvNum sees a size of 0 and
                    // hides the title-bar button and the edit bar.
                    adapter.setNewData(null);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                }else{
                    adapter.setNewData(mRecentWatchListEntities);
                }
            }
            // Runs after every response, because the delete counter and both visibilities depend
            // on the row count.
            updateTvNum();
        });
    }

    /**
     * Rescans all rows after a single toggle to decide whether everything is checked. An empty
     * list leaves isCheckAll true.
     */
    private void treatAll() {
        List<RecentWatchListEntity.DataBean> data = adapter.getData();
        isCheckAll = true;
        for (RecentWatchListEntity.DataBean entity : data) {
            if (!entity.isCheck) {
                isCheckAll = false;
            }
        }

        changeAllCheckUI();
    }

    private void changeAllCheckUI() {
        if (isCheckAll) {
            binding.tvSelectAll.setText("取消");
        } else {
            binding.tvSelectAll.setText("全选");
        }
        updateTvNum();
    }

    @Override
    protected void initView() {
        // Hidden at first; afterwards updateTvNum shows it only when there are rows and edit mode
        // is on.
        binding.llEdit.setVisibility(View.GONE);
        binding.tvSelectAll.setOnClickListener(mClickListener);
        binding.llDel.setOnClickListener(mClickListener);
        binding.tvAction.setOnClickListener(mClickListener);

        adapter = new BaseQuickAdapter<RecentWatchListEntity.DataBean, BaseViewHolder>(R.layout.feature_main_fav_list_item) {
            @Override
            protected void convert(BaseViewHolder viewHolder, RecentWatchListEntity.DataBean item) {
                ImageView deleteImg = null;
                if(item!=null){
                    ImageView imgIcon = viewHolder.getView(R.id.pic);
                    TextView tvname = viewHolder.getView(R.id.tvname);
                    TextView title = viewHolder.getView(R.id.title);
                    tvname.setText(item.getTvName());
                    title.setText(item.getTitle());
                    // getContentId must hold a decimal integer, because parseInt throws otherwise;
                    // the same holds when the player item is built below.
                    ImageLoader.getInstance().loadLive(RecentWatchFragment.this.getContext(), Integer.parseInt(item.getContentId()), item.getCoverUrl(),imgIcon);
                    ChannelTagView channelTagView = viewHolder.getView(R.id.channel_tag_view);
                    // Overseas flavors hide the channel tag; other flavors look the tag up by the
                    // content id as a string.
                    if(BaseConstants.FlavorsConfig.isOverseas()){
                        channelTagView.setVisibility(View.GONE);
                    }else {
                        channelTagView.setChannelTag(ExclusiveManager.INSTANCE.getChannelTag(item.getContentId()+""));
                    }


                    deleteImg = viewHolder.getView(R.id.delete_button);
                    // Visibility is read from the static flag on each bind, so existing rows only
                    // change when the adapter rebinds, as setEditModel does.
                    deleteImg.setVisibility(RecentWatchActivity.isEditModel ? View.VISIBLE : View.GONE);
                    deleteImg.setImageResource(item.isCheck ? R.drawable.icon_img_selected : R.drawable.icon_img_waitselect);
                    final ImageView finalDeleteImg = deleteImg;
                    deleteImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the row's flag and rebinds that row, where convert sets the
                            // icon from isCheck. treatAll then updates the select-all label and
                            // the delete count.
                            item.isCheck = !item.isCheck;
                            int position = viewHolder.getPosition();
                            notifyItemChanged(position);
                            finalDeleteImg.setImageResource(R.drawable.icon_img_waitselect);
                            treatAll();
                        }
                    });
                }
                // Stays null when item is null; a row tap in edit mode then does nothing.
                ImageView finalDeleteImgOfItem = deleteImg;

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In edit mode a row tap toggles selection like the check icon does.
                        // Otherwise the history entry becomes an EPGItem, using the cover URL as
                        // both icon and background, and the live player opens.
                        if (RecentWatchActivity.isEditModel) {
                            if (finalDeleteImgOfItem != null) {
                                item.isCheck = !item.isCheck;
                                int position = viewHolder.getPosition();
                                notifyItemChanged(position);
                                finalDeleteImgOfItem.setImageResource(R.drawable.icon_img_waitselect);
                                treatAll();
                            }

                        } else {
                            EPGItem epgItem = new EPGItem();
                            epgItem.setTv_id(Integer.parseInt(item.getContentId()));
                            epgItem.setTvName(item.getTvName());
                            epgItem.setEpg_title(item.getTitle());
                            epgItem.setIconUrl(item.getCoverUrl());
                            epgItem.setBackUrl(item.getCoverUrl());
                            Utils_Main.gotoLivePlayer(epgItem);
                        }
                    }
                });
            }

        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.recentList.setLayoutManager(linearLayoutManager);
        binding.recentList.setAdapter(adapter);

        // The listener passes its own counter, and the check against page skips any page number
        // already requested. After a reset both counters restart, with page at 0 and the listener
        // counting from 1 again.
        binding.recentList.setOnScrollListener(loadMoreOnScrollListener = new LoadMoreOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Timber.tag("onLoadMore: ").e(currentPage+" "+page);
                if (currentPage > page) {
                    page = currentPage;
                    mRecentWatchViewModel.getWatchList(currentPage);
                }
            }
        });


        // Only the first returned ad is used. Exposure and the close button are posted to the UI
        // thread because they touch views. The close button appears only when CommonCache asks for
        // it, sized by converting its dp values to pixels; tapping it empties the container and
        // destroys the ad.
        AdsHelper.getInstance().getBannerAd(getActivity(), AdConstant.KEY_POS_RECENT_BANNER,new OnLoadAdListener() {
            @Override
            public void onSuccess(List<NativeAds> adsLists) {
                Log.d("adsLists: ",adsLists != null ? adsLists.size() + "" : "null");
                if (adsLists != null) {
                    try {
                        if (adsLists.size() > 0) {
                            nativeAds = adsLists.get(0);
                            Log.d("nativeAds: ",nativeAds.getDesc()+"  "+nativeAds.getIcon()+"  "+nativeAds.getTitle()+"  "+nativeAds.getAdType());
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    nativeAds.onExposured(binding.bannercontainer,-1,"comment");
                                    ConstraintLayout clClose = binding.clClose;
                                    View viewClose = binding.viewClose;
                                    if (CommonCache.needShowAdCloseBtn()) {
                                        clClose.setVisibility(View.VISIBLE);
                                        ViewGroup.LayoutParams layoutParams = viewClose.getLayoutParams();
                                        layoutParams.width = ConvertUtils.dp2px(CommonCache.adClockBtnWidth());
                                        layoutParams.height = ConvertUtils.dp2px(CommonCache.adClockBtnHeight());
                                        viewClose.setLayoutParams(layoutParams);
                                        viewClose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                binding.bannercontainer.removeAllViews();
                                                if (nativeAds != null) {
                                                    nativeAds.destroy();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Writes isCheckAll into every row, rebinds the whole list so the icons follow, then refreshes
     * the label and counter.
     */
    private void changeAllCheck() {
        List<RecentWatchListEntity.DataBean> data = adapter.getData();
        for (RecentWatchListEntity.DataBean item : data) {
            item.isCheck = isCheckAll;
        }
        adapter.notifyDataSetChanged();

        changeAllCheckUI();
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_del) {
                // Asks for confirmation first; only onSure runs deleteItem.
                mYesOrNoDialog=new YesOrNoDialog(getActivity(), true, new YesOrNoDialog.OnClickListener() {
                    @Override
                    public void onSure() {
                        deleteItem();
                    }

                    @Override
                    public void onCancel() {
                        mYesOrNoDialog.dismiss();
                    }
                });
                mYesOrNoDialog.setmContent("确定删除选中的观看历史?");
                mYesOrNoDialog.show();
            } else if (id == R.id.tv_select_all) {
                // Select-all flips the flag, then applies it to every row, so a second tap
                // unchecks everything.
                isCheckAll = !isCheckAll;
                changeAllCheck();
            } else if (id == R.id.tv_action) {
                // Posts a tab-switch event with argument 0, then starts HomeActivity.
                EventBus.getDefault().post(new EventMessage(EventMessage.What_Home_SwitchTab, 0));
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * updateTvNum runs first and sets the edit bar from the static flag and the row count, then
     * the argument decides its visibility. The full rebind makes each row's delete icon follow the
     * static flag.
     */
    public void setEditModel(boolean isEditModel) {
        updateTvNum();
        if (isEditModel) {
            binding.llEdit.setVisibility(View.VISIBLE);
        } else {
            binding.llEdit.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins the checked content ids with commas, so ids 12 and 34 give "12,34". An empty selection
     * only shows a toast and sends no request. On success, page, the scroll listener and the
     * backing list are all reset before page 0 is requested again, so the reloaded list replaces
     * the old rows.
     */
    private void deleteItem() {
        StringBuffer stringBuffer = new StringBuffer();
        List<RecentWatchListEntity.DataBean> deleteItems = getDeleteItem();
        for (RecentWatchListEntity.DataBean deleteItem : deleteItems) {
            if (stringBuffer.length() != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(deleteItem.getContentId());
        }
        if (stringBuffer.length() == 0) {
            ToastUtils.showShort("选择为空");
        } else {
            mRecentWatchViewModel.delWatchItem(stringBuffer.toString(), new RecentWatchViewModel.DeleteWatchCallBack() {
                @Override
                public void deleteSucess() {
                    page=0;
                    if (loadMoreOnScrollListener != null) {
                        loadMoreOnScrollListener.reset();
                    }
                    mRecentWatchListEntities.clear();
                    mRecentWatchViewModel.getWatchList(page);
                }
            });
        }
    }

    /**
     * Builds a new list of the checked rows; it is empty when the adapter doesn't exist yet.
     */
    private List<RecentWatchListEntity.DataBean> getDeleteItem() {
        List<RecentWatchListEntity.DataBean> entities = new ArrayList<>();
        if (adapter != null) {
            List<RecentWatchListEntity.DataBean> data = adapter.getData();
            for (RecentWatchListEntity.DataBean item : data) {
                if (item.isCheck) {
                    entities.add(item);
                }
            }
        }
        return entities;
    }

    private void updateTvNum() {
        List<RecentWatchListEntity.DataBean> deleteItem = getDeleteItem();
        // Three checked rows give "删除(3)"; with none checked the label is just "删除", dimmed to
        // alpha 0.4.
        binding.tvDelNum.setText("删除"+(deleteItem.size()>0?"("+deleteItem.size()+")":""));
        binding.tvDelNum.setAlpha(deleteItem.size() > 0 ? 1f : 0.4f);
        // The title-bar button is found in the host activity's views and becomes invisible when
        // the list is empty.
        getActivity().findViewById(R.id.tv_titlebar_more).setVisibility(adapter.getData().size()>0? View.VISIBLE:View.INVISIBLE);
        binding.llEdit.setVisibility(adapter.getData().size()>0&& RecentWatchActivity.isEditModel? View.VISIBLE:View.GONE);
    }


    @Override
    protected void initData() {
        // Resets the page and the scroll listener together so the next load-more requests page 1
        // again.
        page = 0;
        if (loadMoreOnScrollListener != null) {
            loadMoreOnScrollListener.reset();
        }
        mRecentWatchViewModel.getWatchList(page);

    }


    /**
     * A watch-change event reloads the list from the first page.
     */
    @Subscribe
    public void saveChannelChange(WatchChangeEventMessage bean) {
        initData();
    }

    /**
     * A block-change event reloads the list from the first page.
     */
    @Subscribe
    public void blockChange(BlockChangeEventMessage bean) {
        initData();
    }

    /**
     * Detects scrolling to the end of the list. isPulling is true while a page is awaited and
     * clears once the item count grows beyond previousTotal. With 20 items, 8 visible and the
     * first visible at 12, 20 - 8 <= 12 triggers page 1. If a response adds no rows, the count
     * never grows, isPulling stays true and no further pages are requested.
     */
    private abstract class LoadMoreOnScrollListener extends RecyclerView.OnScrollListener {
        private int firstVisibleItem;
        private int currentPage = 0;
        private int totalItemCount;
        private int visibleItemCount;
        private int previousTotal = 0;
        private boolean isPulling = true;
        private LinearLayoutManager mLinearLayoutManager;

        public LoadMoreOnScrollListener(LinearLayoutManager mLinearLayoutManager) {
            this.mLinearLayoutManager = mLinearLayoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            Timber.tag("onSd: ").e(visibleItemCount+" "+totalItemCount+" "+firstVisibleItem+" "+isPulling);
            if (isPulling) {
                if (totalItemCount > previousTotal) {
                    isPulling = false;
                    previousTotal = totalItemCount;
                }
            }

            // reached the end of the loaded items: request the next page
            if (!isPulling && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
                currentPage++;
                onLoadMore(currentPage);
                isPulling = true;
            }
        }

        /**
         * Restores the starting state, so the first growth of the item count re-arms loading and
         * numbering restarts at page 1.
         */
        void reset() {
            currentPage = 0;
            previousTotal = 0;
            isPulling = true;
        }

        public abstract void onLoadMore(int currentPage);
    }

}
