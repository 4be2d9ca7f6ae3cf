/*
 * Builds the player's control overlay once and keeps its state in fields. Because of this,
 * setInfo, setPlaying and setRecommendData may run before or after getView: the values are stored
 * and drawn whenever the views exist. Each button's position in one id array becomes the id sent
 * to the button listener, and a lock state filters those taps. The recommend row draws a private
 * copy of the data through PlayerControlMainDelegate, which is given the tapped position before
 * each redraw.
 */
package org.evvovo.feature_player_live.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.base.OnButtonClickListener;
import org.evvovo.common_core.base.OnItemClickListener;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.base.BasePlayerContent;
import org.evvovo.feature_player_live.bean.RecommendVideoData;
import org.evvovo.feature_player_live.ui.adapter.PlayerControlMainDelegate;

/**
 * 直播界面主UI控制: the top bar (exit, channel and programme, favourite, report, share), the bottom bar
 * (last / pause / next line, 回看, 换线, 换台, 锁屏) and the recommended channels beneath it. A tap
 * on a button reaches the button listener with one of the ids below; a tap on a recommended
 * channel reaches the item listener with its RecommendVideoData.DataBean.
 */
public class LivePlayerControl_Main extends BasePlayerContent {

    /**
     * These values are the indexes of the view ids in getView's array, so each constant must keep
     * the same position as its view there.
     */
    public static final int Button_Exit = 0;
    public static final int Button_Fav = 1;
    public static final int Button_Share = 2;
    public static final int Button_Last = 3;
    public static final int Button_Pause = 4;
    public static final int Button_Next = 5;
    public static final int Button_Back = 6;
    public static final int Button_Line = 7;
    public static final int Button_Channel = 8;
    public static final int Button_Lock = 9;
    public static final int Button_Report = 10;

    private OnButtonClickListener onButtonClickListener;
    private OnItemClickListener onItemClickListener;
    private final List<MultiItemEntity> recommendData = new ArrayList<>();
    private MultiItemTypeAdapter recommendAdapter;
    private PlayerControlMainDelegate playerControlMainDelegate;
    private View layoutTop;
    private View layoutBottom;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvFrom;
    private ImageButton btnPause;
    private TextView spvLock;
    private boolean locked = false;
    private String title = "";
    private String name = "";
    private String from = "";
    /**
     * Starts true, so the pause icon shows until setPlaying says otherwise.
     */
    private boolean playing = true;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView() {
        // The views are built on the first call and the same root is returned after that, so
        // listeners and adapters are set up only once.
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = LayoutInflater.from(getContent()).inflate(R.layout.live_player_layout_live_player_main, null);
        layoutTop = mRootView.findViewById(R.id.layout_top);
        layoutBottom = mRootView.findViewById(R.id.layout_bottom);
        tvTitle = mRootView.findViewById(R.id.tv_title);
        tvName = mRootView.findViewById(R.id.tv_name);
        tvFrom = mRootView.findViewById(R.id.tv_from);
        btnPause = mRootView.findViewById(R.id.btn_pase);
        spvLock = mRootView.findViewById(R.id.spv_lock);
        // Order matters: index i here is sent as the button id, so btn_pase at index 4 arrives as
        // Button_Pause. Moving an entry changes what every later button reports.
        int[] ids = {R.id.btn_exit, R.id.btn_fav, R.id.spv_share, R.id.btn_last, R.id.btn_pase, R.id.btn_next,
                R.id.tv_change_back, R.id.tv_change_line, R.id.spv_change_channel, R.id.spv_lock, R.id.spv_report};
        for (int i = 0; i < ids.length; i++) {
            final int id = i;
            mRootView.findViewById(ids[i]).setOnClickListener(v -> {
                // While the overlay is locked, taps on any other button stop here and the listener
                // hears nothing.
                if (locked && id != Button_Lock) {
                    return;
                }
                // The lock flips before the listener is called, so a listener asking isLocked
                // already sees the new state.
                if (id == Button_Lock) {
                    setLocked(!locked);
                }
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClickListener(id, null);
                }
            });
        }

        RecyclerView recyclerView = mRootView.findViewById(R.id.recycleView);
        playerControlMainDelegate = new PlayerControlMainDelegate(getContent());
        recommendAdapter = new MultiItemTypeAdapter<>(getContent(), recommendData);
        recommendAdapter.addItemViewDelegate(playerControlMainDelegate);
        recommendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap is ignored, with no selection, when no item listener is set or the
                // position is outside the data.
                if (onItemClickListener != null && position >= 0 && position < recommendData.size()) {
                    playerControlMainDelegate.setCurrentSelectPosition(position);
                    recommendAdapter.notifyDataSetChanged();
                    onItemClickListener.onItemClickListener(position, recommendData.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContent(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(recommendAdapter);
        // Draws whatever setInfo and setPlaying stored before the views existed.
        showInfo();
        mRootView.setTag(getControlViewType());
        return mRootView;
    }

    /**
     * The programme (title), the channel (name) and the line playing (from).
     */
    public void setInfo(String title, String name, String from) {
        // Nulls become empty strings, so the text views never receive null.
        this.title = title == null ? "" : title;
        this.name = name == null ? "" : name;
        this.from = from == null ? "" : from;
        showInfo();
    }

    private void showInfo() {
        // tvTitle stands for all the views, since getView finds them all together; before that,
        // only the fields change.
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvName.setText(name);
            tvFrom.setText(from);
            btnPause.setBackgroundResource(playing ? R.drawable.live_player_icon_fullscreen_pause : R.drawable.live_player_icon_fullscreen_play);
        }
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        showInfo();
    }

    public void setRecommendData(List<RecommendVideoData.DataBean> data) {
        // The data is copied into the list the adapter holds, so the caller's list can change
        // later without affecting the row.
        recommendData.clear();
        if (data != null) {
            recommendData.addAll(data);
        }
        if (recommendAdapter != null) {
            // A new list resets the delegate's selected position to -1. The delegate exists only
            // once getView has run, as the adapter does.
            playerControlMainDelegate.setCurrentSelectPosition(-1);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Locked, only the lock button answers and the bars are hidden but for it.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        layoutTop.setVisibility(locked ? View.GONE : View.VISIBLE);
        spvLock.setText(locked ? "解锁" : "锁屏");
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * A tap on the picture shows the bars, or hides them.
     */
    public void toggleBars() {
        if (layoutBottom == null) {
            return;
        }
        // The bottom bar decides: if it is hidden, both bars are shown; if it is shown, both are
        // hidden. The top bar follows only when unlocked. For example, locked with the bars hidden
        // gives a visible bottom bar and a still hidden top bar.
        boolean show = layoutBottom.getVisibility() != View.VISIBLE;
        layoutBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        layoutTop.setVisibility(show && !locked ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getControlViewType() {
        return 0;
    }
}
