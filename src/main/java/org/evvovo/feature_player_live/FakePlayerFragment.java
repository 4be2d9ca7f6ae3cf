/*
 * Shows a cover image and a non-playing live-player control for one channel, then fills that
 * control with the channel's program list. onCreateView builds the control, gets the view model
 * from the host activity and subscribes to its back-data LiveData, reads tvId and coverUrl from
 * the arguments, and requests today's program list. Each list emitted by that LiveData reaches
 * egpBackGetbserver, which hands it to the control with playback disabled. Picking a day in the
 * control's week bar requests that date's list through the same path. onDestroy clears the tvId
 * that ScreenshotManager reports.
 */
package org.evvovo.feature_player_live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import java.util.Date;
import java.util.List;

import org.evvovo.common_core.base.BaseFragment;
import org.evvovo.common_core.base.OnButtonClickListener;
import org.evvovo.common_core.base.OnItemClickListener;
import org.evvovo.common_core.utils.DateUtil;
import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.common_core.widget.InterceptTouchFrameView;
import org.evvovo.common_network.bean.ProgramItem;
import org.evvovo.feature_app_main.utils.ScreenshotManager;
import org.evvovo.feature_base.utils.ImageLoader;
import org.evvovo.feature_player_live.bean.DateNaviItem;
import org.evvovo.feature_player_live.persenter.IjkLivePlayerViewModel;
import org.evvovo.feature_player_live.ui.LivePlayerControl_Main_Fake;

import timber.log.Timber;

/**
 * @Title: 伪播放器
 */
public class FakePlayerFragment extends BaseFragment {

    /**
     * 播放器
     */
    private InterceptTouchFrameView layout_content;
    /**
     * 背景
     */
    private ImageView iv_bg;

    /**
     * 直播界面主UI控制
     */

    private LivePlayerControl_Main_Fake livePlayerControl_main;


    /**
     * This is set in addObserver and must be set before any getBackData call.
     */
    private IjkLivePlayerViewModel ijkLivePlayerPresenter;

    /**
     * Stays empty, or becomes null, when the arguments lack "tvId". An empty or null value blocks
     * the initial request.
     */
    private String mTvId = "";

    private String coverUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs before addObserver, and both run before the arguments are read. The
        // control is therefore created while mTvId still holds its initial empty string, and it
        // receives the id later through setProgramItems.
        View view = inflater.inflate(R.layout.live_player_fragment_fake, container, false);
        initView(view);
        addObserver();
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mTvId = bundle.getString("tvId");
                coverUrl = bundle.getString("coverUrl");
            }
            Timber.e("yqy mTvId=" + mTvId);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // This check runs in finally, so it also runs if reading the arguments threw. A
            // missing id shows a toast and sends no request, which leaves the control without a
            // program list.
            if(TextUtils.isEmpty(mTvId)){
                ToastUtils.show("参数传递错误");
            }else{
                // The request uses today's date, formatted with DateUtil.year2day. The result
                // comes back through egpBackGetbserver rather than as a return value.
                String date = DateUtil.year2day.format(new Date());
                ImageLoader.getInstance().loadLive(this, coverUrl, iv_bg);
                ijkLivePlayerPresenter.getGetEpgDataRepository().getBackData(mTvId, date);
            }

        }
        return view;
    }

    private void addObserver() {
        // The host activity must be EvvovoLivePlayerActivity, because the view model is taken from
        // it. The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        ijkLivePlayerPresenter = ((EvvovoLivePlayerActivity) requireActivity()).getIjkLivePlayerPresenter();
        ijkLivePlayerPresenter.getGetEpgDataRepository().getMutableLiveData_get_back().observe(getViewLifecycleOwner(), egpBackGetbserver);

    }


    private void initView(View view) {
        iv_bg = view.findViewById(R.id.iv_bg);
        layout_content = view.findViewById(R.id.layout_content);
        changeContentView(getPlayerControlMainView().getView(), null);
    }


    /**
     * The control is created lazily and once. Every later call, including those from the listeners
     * and the observer, reuses the same instance.
     */
    private LivePlayerControl_Main_Fake getPlayerControlMainView() {
        if (livePlayerControl_main == null) {
            livePlayerControl_main = new LivePlayerControl_Main_Fake(getActivity(), mTvId);
            livePlayerControl_main.init(getActivity());
            // 设置Header的各种Listener
            livePlayerControl_main.setOnButtonClickListener(new OnButtonClickListener() {
                @Override
                public void onButtonClickListener(int id, Object object) {
                    // Only id 0, which closes the host activity, is handled. Other ids do nothing.
                    switch (id) {
                        case 0:
                            FakePlayerFragment.this.requireActivity().finish();
                            break;
                    }
                }
            });
            livePlayerControl_main.setOnItemClickListener_week(new OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, Object object) {
                    DateNaviItem item = null;
                    // A non-DateNaviItem object makes the cast throw, and a null object stays
                    // null. In both cases item is null, so the user sees a toast and no request is
                    // sent.
                    try {
                        item = (DateNaviItem) object;
                    } catch (Exception e) {
                        e.getMessage();
                    } finally {
                        if (item == null) {
                            ToastUtils.show("切换失败");
                        }
                    }
                    if (item != null) {
                        String date = item.getLbkDate();
                        // The info is hidden and the loading state is shown before the request.
                        // The new list arrives later through egpBackGetbserver.
                        getPlayerControlMainView().hideInfo();
                        getPlayerControlMainView().showLoading();
                        ijkLivePlayerPresenter.getGetEpgDataRepository().getBackData(mTvId, date);
                    }
                }
            });
        }
        return livePlayerControl_main;
    }



    /**
     * 直播界面切换店UI
     */
    private void changeContentView(View contentView, FrameLayout.LayoutParams params) {
        try {
            if (contentView == null) {
                Timber.e("yqy changeContentView view is null");
                return;
            }

            if (layout_content != null) {
                if (layout_content.getVisibility() != View.VISIBLE) {
                    layout_content.setVisibility(View.VISIBLE);
                }

                try {
                    // Only the first child is compared. If contentView is already there, it is
                    // made visible rather than added a second time.
                    if (layout_content.getChildCount() != 0 && contentView == layout_content.getChildAt(0)) {
                        contentView.setVisibility(View.VISIBLE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (params != null) {
                    layout_content.addView(contentView, params);
                } else {
                    layout_content.addView(contentView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, it also runs after the early returns. Each child gets
            // an elevation one above its index, so three children get Z 1, 2 and 3, and later
            // children draw on top.
            for (int i = 0; i < layout_content.getChildCount(); i++) {
                ViewCompat.setZ(layout_content.getChildAt(i), i + 1);
            }
        }
    }


    /**
     * This is created with the fragment, so it already exists when addObserver registers it.
     */
    public final Observer<List<ProgramItem>> egpBackGetbserver = new Observer<List<ProgramItem>>() {
        @Override
        public void onChanged(List<ProgramItem> list) {
            // An empty or null list only logs and shows a toast. The control still receives it
            // below.
            if (list == null || list.size() == 0) {
                Timber.e("yqy egpBackGetbserver error");
                ToastUtils.show("节目单数据");
            }
            if (list != null) {
                Timber.tag("egpBackGetbserver").e("" + list.size());
            }
            // Playback is disabled on every emission, and this fragment never enables it.
            getPlayerControlMainView().setEnablePlayBack(false);
            getPlayerControlMainView().setProgramItems(list, mTvId);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tvId reported by ScreenshotManager is reset to empty when this fragment goes away.
        ScreenshotManager.getInstance().setReportTvId("");
    }
}
