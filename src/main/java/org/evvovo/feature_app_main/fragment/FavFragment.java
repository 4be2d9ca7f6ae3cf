/*
 * Shows the user's favorite channels in a list, lets them open a channel in the live player, and
 * in edit mode lets them check items and delete them. The view model's list LiveData drives the
 * adapter, and FavViewModel's getFavoriteList fills it on start and again on favorite or block
 * change events. Check state lives on each DataBean's isCheck flag, while the isCheckAll field
 * mirrors whether every row is checked. Edit mode is read from the static FavActivity.isEditModel,
 * and changeEditModel must be called after it flips so rows rebind and the delete bar follows.
 * treatAll, changeAllCheckUI and updateTvNum run in that order after every check change to keep
 * the select-all label, delete count and bars in step.
 */
package org.evvovo.feature_app_main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.event.BlockChangeEventMessage;
import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.event.FavoriteChangeEventMessage;
import org.evvovo.common_core.widget.ChannelTagView;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.user.FavoriteListEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.activity.FavActivity;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.feature_app_main.databinding.FeatureMainFragmentFavBinding;
import org.evvovo.feature_app_main.utils.ExclusiveManager;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.evvovo.feature_app_main.viewmodel.FavViewModel;
import org.evvovo.feature_base.dialog.YesOrNoDialog;
import org.evvovo.feature_base.mvvm.BaseVBFragment;
import org.evvovo.feature_base.utils.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class FavFragment extends BaseVBFragment<FeatureMainFragmentFavBinding> {
    private FavViewModel mFavViewModel;
    private BaseQuickAdapter<FavoriteListEntity.DataBean, BaseViewHolder> adapter;
    YesOrNoDialog mYesOrNoDialog;

    /**
     * Registers the observer against this fragment's lifecycle, so it must run before initData
     * requests the list.
     */
    @Override
    protected void initViewModel() {
        mFavViewModel = addViewModel(this, FavViewModel.class);
        mFavViewModel.mEntityMutableLiveData.observe(this, new Observer<FavoriteListEntity>() {
            @Override
            public void onChanged(FavoriteListEntity favoriteListEntity) {
                // A null entity or an empty data list both clear the adapter and show the empty
                // layout instead of the list.
                if (favoriteListEntity != null && favoriteListEntity.getData().size() > 0) {
                    binding.layoutEmpty.setVisibility(View.GONE);
                    adapter.setNewData(favoriteListEntity.getData());
                } else {
                    adapter.setNewData(null);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                }
                // Recomputes the delete count and the title bar and edit bar visibility, which
                // depend on whether any data is present.
                updateTvNum();
            }
        });

    }

    @Override
    protected void initView() {

        // Both the empty layout and the edit bar start hidden until the first list result and edit
        // mode decide them.
        binding.layoutEmpty.setVisibility(View.GONE);
        binding.llEdit.setVisibility(View.GONE);
        binding.tvSelectAll.setOnClickListener(mClickListener);
        binding.llDel.setOnClickListener(mClickListener);
        binding.tvAction.setOnClickListener(mClickListener);

        // Each row binds one favorite, and its delete icon doubles as a checkbox while edit mode
        // is on.
        adapter = new BaseQuickAdapter<FavoriteListEntity.DataBean, BaseViewHolder>(R.layout.feature_main_fav_list_item) {
            @Override
            protected void convert(BaseViewHolder holder, FavoriteListEntity.DataBean item) {
                // Fetched outside the null check because the row click listener below also resets
                // this icon.
                ImageView iv_channel_delete = holder.getView(R.id.delete_button);

                if (item != null) {
                    ImageView iv_channel_logo = holder.getView(R.id.pic);
                    TextView tv_name = holder.getView(R.id.tvname);
                    TextView tv_title = holder.getView(R.id.title);
                    tv_name.setText(item.tv_name);
                    tv_title.setText(item.title);
                    ImageLoader.getInstance().loadLive(getContext(), item.tv_id, item.frameurl, iv_channel_logo);

                    ChannelTagView channelTagView = holder.getView(R.id.channel_tag_view);
                    // Overseas builds hide the channel tag; otherwise the tag is looked up by the
                    // channel id converted to a string.
                    if (BaseConstants.FlavorsConfig.isOverseas()) {
                        channelTagView.setVisibility(View.GONE);
                    } else {
                        channelTagView.setChannelTag(ExclusiveManager.INSTANCE.getChannelTag(item.tv_id + ""));
                    }

                    // Visibility follows the static edit flag at bind time, which is why
                    // changeEditModel rebinds every row.
                    iv_channel_delete.setVisibility(FavActivity.isEditModel ? View.VISIBLE : View.GONE);
                    if (FavActivity.isEditModel) {
                        iv_channel_delete.setImageResource(item.isCheck ? R.drawable.icon_img_selected : R.drawable.icon_img_waitselect);


                        iv_channel_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Toggling the flag and rebinding the row redraws the selected or
                                // unselected icon, and then treatAll updates the select-all state.
                                item.isCheck = !item.isCheck;
                                int position = holder.getAdapterPosition();
                                notifyItemChanged(position);

                                iv_channel_delete.setImageResource(R.drawable.icon_img_waitselect);
                                treatAll();
                            }
                        });
                    }

                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In edit mode a tap anywhere on the row toggles the check exactly like
                        // tapping the icon.
                        if (FavActivity.isEditModel) {
                            item.isCheck = !item.isCheck;
                            int position = holder.getAdapterPosition();
                            notifyItemChanged(position);

                            iv_channel_delete.setImageResource(R.drawable.icon_img_waitselect);
                            treatAll();
                        } else {
                            // Outside edit mode the favorite is copied into an EPGItem, with its
                            // string start, end and frequency fields parsed to numbers, and handed
                            // to the live player.
                            EPGItem channel = new EPGItem();
                            channel.setTv_id(item.tv_id);
                            channel.setTvName(item.tv_name);
                            channel.setEpg_title(item.epg_title);
                            channel.setStart_time(Long.parseLong(item.start_time));
                            channel.setEnd_time(Long.parseLong(item.end_time));
                            channel.setTv_name_py(item.tv_name_py);
                            channel.setIconUrl(item.icon_url);
                            channel.setFrequency(Integer.parseInt(item.frequency));
                            channel.setBackUrl(item.back_url);
                            Utils_Main.gotoLivePlayer(channel);
                        }


                    }
                });

            }
        };
        binding.rvFav.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvFav.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Also used as the reload path by the two event subscribers below.
        Timber.tag("gfl: ").e("1");
        mFavViewModel.getFavoriteList();

    }

    /**
     * Shows or hides the edit bar from the static edit flag, then lets updateTvNum apply the final
     * rule that also requires data, and rebinds all rows so delete icons appear or vanish.
     */
    public void changeEditModel() {
        if (FavActivity.isEditModel) {
            binding.llEdit.setVisibility(View.VISIBLE);
        } else {
            binding.llEdit.setVisibility(View.GONE);
        }
        updateTvNum();
        adapter.notifyDataSetChanged();
    }

    /**
     * True when every row is checked; set from the rows by treatAll and toggled by the select-all
     * button.
     */
    boolean isCheckAll = false;

    /**
     * 检测是否勾选了全部
     */
    private void treatAll() {
        List<FavoriteListEntity.DataBean> datas = adapter.getData();
        // Starts true and drops to false on the first unchecked item; an empty list leaves it
        // true.
        isCheckAll = true;
        for (FavoriteListEntity.DataBean dataBean : datas) {
            if (dataBean.isCheck == false) {
                isCheckAll = false;
            }

        }
        changeAllCheckUI();


    }

    /**
     * Pushes the current isCheckAll value onto every item, so select-all checks or unchecks all
     * rows at once.
     */
    private void changeAllCheck() {
        List<FavoriteListEntity.DataBean> datas = adapter.getData();
        for (FavoriteListEntity.DataBean dataBean : datas) {
            dataBean.isCheck = isCheckAll;
        }
        adapter.notifyDataSetChanged();
        changeAllCheckUI();
    }


    /**
     * Handles the three edit-bar and empty-state buttons by view id.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.ll_del) {//弹窗
                // Deletion runs only after the user confirms in a yes or no dialog; cancelling
                // just dismisses it.
                mYesOrNoDialog = new YesOrNoDialog(getActivity(), true, new YesOrNoDialog.OnClickListener() {
                    @Override
                    public void onSure() {
                        deleteItem();
                    }

                    @Override
                    public void onCancel() {
                        mYesOrNoDialog.dismiss();
                    }
                });
                mYesOrNoDialog.setmContent("确定删除选中的收藏记录?");
                mYesOrNoDialog.show();

            } else if (id == R.id.tv_select_all) {
                // Flips the select-all state first, then changeAllCheck applies the new value to
                // every item.
                isCheckAll = !isCheckAll;
                changeAllCheck();
            } else if (id == R.id.tv_action) {
                // Posts a switch-tab event and then opens HomeActivity, so the empty state's
                // action leads back to the home tabs.
                EventBus.getDefault().post(new EventMessage(EventMessage.What_Home_SwitchTab, 0));

                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);

            }
        }
    };

    /**
     * Joins the checked items' channel ids with commas, so checked ids 3 and 7 give "3,7" for
     * delFavs.
     */
    private void deleteItem() {
        StringBuffer ids = new StringBuffer();
        for (FavoriteListEntity.DataBean dataBean : getDeleteItem()) {
            if (ids.length() != 0) {
                ids.append(",");
            }
            ids.append(dataBean.tv_id);
        }

        // With nothing checked a short toast is shown and no delete request is sent.
        if (ids.length() == 0) {
            ToastUtils.showShort("选择为空");
        } else {
            mFavViewModel.delFavs(ids.toString());
        }
    }

    /**
     * Collects checked items in adapter order; returns an empty list when the adapter is not yet
     * built.
     */
    private List<FavoriteListEntity.DataBean> getDeleteItem() {

        List<FavoriteListEntity.DataBean> dataBeanList = new ArrayList<>();
        if (adapter != null) {
            List<FavoriteListEntity.DataBean> datas = adapter.getData();
            for (FavoriteListEntity.DataBean dataBean : datas) {
                if (dataBean.isCheck) {
                    dataBeanList.add(dataBean);
                }
            }
        }
        return dataBeanList;
    }

    private void changeAllCheckUI() {
        // The select-all button shows "取消" when every row is checked and "全选" otherwise.
        if (isCheckAll) {
            binding.tvSelectAll.setText("取消");
        } else {
            binding.tvSelectAll.setText("全选");
        }

        updateTvNum();
    }


    private void updateTvNum() {
        List<FavoriteListEntity.DataBean> deleteBeans = getDeleteItem();
        // With two checked items the label reads "删除(2)" at full opacity; with none it reads "删除"
        // dimmed to 0.4.
        binding.tvDelNum.setText("删除" + (deleteBeans.size() > 0 ? ("(" + deleteBeans.size() + ")") : ""));
        binding.tvDelNum.setAlpha(deleteBeans.size() > 0 ? 1.0f : 0.4f);

        // The title bar's more button stays visible only while there is data, and the edit bar
        // needs both data and edit mode.
        getActivity().findViewById(R.id.tv_titlebar_more).setVisibility(adapter.getData().size() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.llEdit.setVisibility(adapter.getData().size() > 0 && FavActivity.isEditModel ? View.VISIBLE : View.GONE);

    }

    /**
     * Reloads the whole favorite list when a favorite change event is delivered.
     */
    @Subscribe
    public void saveChannelChange(FavoriteChangeEventMessage favoriteChangeEventMessage) {
        initData();
    }

    /**
     * Reloads the list when a block change event is delivered.
     */
    @Subscribe
    public void blockChange(BlockChangeEventMessage blockChangeEventMessage) {
        initData();
    }


}
