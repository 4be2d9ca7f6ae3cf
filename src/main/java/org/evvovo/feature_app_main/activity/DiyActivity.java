/*
 * Keeps the channel list in channels and the tvIds chosen in edit mode in chosen. Each onResume
 * first shows the copy cached by DiyHelper, then requests the list and shows it again when it
 * arrives. Every server change here and in DiyBatchActivity, DiySixCodeActivity and
 * HandAddDiyActivity goes through the static request. request saves the answered list and
 * six-digit code before the caller's callback runs, so coming back to this page finds the cache
 * current.
 */
package org.evvovo.feature_app_main.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

import org.evvovo.common_core.KeyConstants;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_network.NetworkHelper;
import org.evvovo.common_network.api.UserApiService;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.adapter.SourceNewDelegate;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityDiyBinding;
import org.evvovo.feature_app_main.dialog.DiyFriendTipDialog;
import org.evvovo.feature_app_main.mvvm.BaseActivity;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.evvovo.feature_base.bean.DiyServerBean;
import org.evvovo.feature_base.mvvm.RxObserver;
import org.evvovo.feature_base.utils.DiyHelper;

/**
 * The user's DIY channels (route /feature_app_main/DiyActivity): the list, the user's six-digit
 * code, the ways to add channels, and edit mode to choose and delete. A tap plays a channel with
 * its own sources.
 */
public class DiyActivity extends BaseActivity<FeatureMainActivityDiyBinding> {

    /**
     * The same list object is given to the delegate and the adapter, so it is refilled in place by
     * show and never replaced; click positions index into it.
     */
    private final List<DiyServerBean.DataBean> channels = new ArrayList<>();
    /**
     * Holds tvIds, not positions, in the order they were tapped; that order is the order they are
     * joined for delDiy.
     */
    private final Set<Integer> chosen = new LinkedHashSet<>();
    private boolean isEdit;
    private SourceNewDelegate delegate;
    private MultiItemTypeAdapter<DiyServerBean.DataBean> adapter;

    /**
     * Runs a DIY call of the user service: the list it answers is stored through DiyHelper and
     * handed to onDone; a refusal shows the server's msg.
     */
    public static void request(Activity activity, Observable<ResponseBody> call, Consumer<DiyServerBean> onDone) {
        // An IOException while reading the body and any exception thrown by onDone are both routed
        // to this observer's onError.
        call.subscribe(new RxObserver<ResponseBody>(activity) {
            @Override
            public void onNext(ResponseBody body) {
                DiyServerBean bean;
                try {
                    bean = GsonUtils.fromJson(body.string(), DiyServerBean.class);
                } catch (IOException e) {
                    onError(e);
                    return;
                }
                // On a refusal neither the cache nor the six-digit code is written and onDone is
                // not called, so a form page stays open instead of closing.
                if (!bean.isSuccess()) {
                    ToastUtils.show(TextUtils.isEmpty(bean.getMessage()) ? "操作失败，请稍后重试" : bean.getMessage());
                    return;
                }
                // Saved before onDone, so the callback and the next onResume both see the list the
                // server just answered.
                DiyHelper.getInstance().saveDiyChannels(bean.getData());
                MMKVUtils.getInstance().putString(KeyConstants.MMKV.diy_six_code, bean.getSixCode());
                try {
                    // RxJava's Consumer.accept declares Exception, hence the try.
                    onDone.accept(bean);
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }

    public static UserApiService api() {
        return NetworkHelper.getInstance().obtainRetrofitService(UserApiService.class);
    }

    /** Plays a DIY channel in the live player with its own sources. */
    public static void play(DiyServerBean.DataBean channel) {
        EPGItem epgItem = new EPGItem();
        epgItem.setTv_id(channel.getTvId());
        epgItem.setTvName(channel.getTvName());
        epgItem.setTitle(channel.getTvName());
        // The player gets a new list holding the channel's sources.
        Utils_Main.gotoLivePlayer(epgItem, new ArrayList<>(channel.getSources()));
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        delegate = new SourceNewDelegate(this, channels);
        delegate.setOnShareItemClickListener((view, position) -> share(channels.get(position)));
        adapter = new MultiItemTypeAdapter<DiyServerBean.DataBean>(this, channels) {
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The chosen mark is drawn from chosen on every bind, so any notify call brings
                // the marks up to date.
                holder.getView(R.id.iv_choose).setSelected(chosen.contains(channels.get(position).getTvId()));
            }
        };
        adapter.addItemViewDelegate(delegate);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                DiyServerBean.DataBean channel = channels.get(position);
                if (isEdit) {
                    // remove returns false when the id is absent, so one call toggles it: a chosen
                    // id is removed, an unchosen one is added.
                    if (!chosen.remove(channel.getTvId())) {
                        chosen.add(channel.getTvId());
                    }
                    adapter.notifyItemChanged(position);
                } else {
                    play(channel);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SourceNewDelegate.SpaceItemDecoration(8));
        binding.recyclerView.setAdapter(adapter);

        binding.btnExit.setOnClickListener(v -> finish());
        binding.tvEdit.setOnClickListener(v -> setEdit(!isEdit));
        binding.tvSelectAll.setOnClickListener(v -> {
            // Select-all toggles: when the counts match it clears, otherwise it adds every id;
            // with an empty list 0 equals 0, so it just clears.
            if (chosen.size() == channels.size()) {
                chosen.clear();
            } else {
                for (DiyServerBean.DataBean channel : channels) {
                    chosen.add(channel.getTvId());
                }
            }
            adapter.notifyDataSetChanged();
        });
        binding.tvDelete.setOnClickListener(v -> {
            if (chosen.isEmpty()) {
                ToastUtils.show("请选择要删除的频道");
                return;
            }
            // Ids are joined in tap order, e.g. chosen 7 then 3 gives "7,3". On success the page
            // leaves edit mode and shows the list the server answers.
            request(this, api().delDiy(TextUtils.join(",", chosen)), bean -> {
                setEdit(false);
                show(bean.getData());
            });
        });
        binding.spvCode.setOnClickListener(v -> startActivity(new Intent(this, DiySixCodeActivity.class)));
        binding.btnAdd.setOnClickListener(v -> startActivity(new Intent(this, DiySixCodeActivity.class)));
        binding.spvUser.setOnClickListener(v -> startActivity(new Intent(this, HandAddDiyActivity.class)));
        binding.spvOther.setOnClickListener(v -> startActivity(new Intent(this, DiyBatchActivity.class)));
        binding.spvCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the code as currently shown in tvCode, which show fills from MMKV.
            clipboard.setPrimaryClip(ClipData.newPlainText("six_code", binding.tvCode.getText()));
            ToastUtils.show("六位码已复制");
        });
        binding.ivFriendsTip.setOnClickListener(v -> new DiyFriendTipDialog(this, true).show());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cache is shown first so the list is not empty while the request runs. Running this
        // in onResume also picks up what the add pages saved.
        show(DiyHelper.getInstance().getDiyChannels());
        request(this, api().getDiyList(), bean -> show(bean.getData()));
    }

    private void show(List<DiyServerBean.DataBean> list) {
        channels.clear();
        if (list != null) {
            channels.addAll(list);
        }
        // The selection is cleared on every rebuild, because chosen ids may no longer be in the
        // new list.
        chosen.clear();
        binding.tvCode.setText(MMKVUtils.getInstance().getString(KeyConstants.MMKV.diy_six_code, ""));
        binding.tvTotalChannel.setText("共" + channels.size() + "个频道");
        binding.layoutNoChannel.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void setEdit(boolean edit) {
        // changeEdit takes no argument, so it is called only on a real change, which keeps the
        // delegate's mode in step with isEdit.
        if (edit != isEdit) {
            delegate.changeEdit();
        }
        isEdit = edit;
        chosen.clear();
        binding.tvEdit.setText(edit ? "完成" : "编辑");
        binding.llEdit.setVisibility(edit ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** Shares a channel as a line of the batch-add form, "name,url". */
    private void share(DiyServerBean.DataBean channel) {
        if (channel.getSources() == null || channel.getSources().isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, channel.getTvName() + "," + channel.getSources().get(0).getUrl());
        startActivity(Intent.createChooser(intent, "分享频道"));
    }
}
