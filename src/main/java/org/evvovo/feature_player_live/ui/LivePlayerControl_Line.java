/*
 * A side panel for the live player that lists the available playback lines in a RecyclerView and
 * lets the user pick one. Three setters turn different inputs (plain URL strings, a ContiesItem or
 * a SourceItem) into SourceBean rows and store them in showBeans. Each setter then takes two
 * snapshots, every row and only the rows that support casting, and switchShowBean copies one
 * snapshot back into showBeans depending on whether CastHelper reports casting. A tap or
 * playNextSource passes the chosen row's URL to the registered OnItemClickListener and records the
 * index in PlayerControlLineDelegate, which also keeps the highlighted position.
 */
package org.evvovo.feature_player_live.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovo.cast.util.CastHelper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.base.OnItemClickListener;
import org.evvovo.common_core.utils.DensityUtil;
import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.common_network.bean.SourceItem;
import org.evvovo.feature_base.utils.DiyHelper;
import org.evvovo.feature_player_live.R;
import org.evvovo.feature_player_live.base.BasePlayerContent;
import org.evvovo.feature_player_live.ui.adapter.PlayerControlLineDelegate;
import org.evvovo.feature_player_live.utils.Utils_Live;

import timber.log.Timber;

public class LivePlayerControl_Line extends BasePlayerContent {

    /**
     * Snapshot of every row from the last setter call; switchShowBean restores it when casting is
     * off.
     */
    private List<SourceBean> cacheShowBeans = new ArrayList<>();
    /**
     * Snapshot of only the rows whose isSupportScreenTV is true; switchShowBean shows it while
     * casting.
     */
    private List<SourceBean> cacheCastAbleShowBeans = new ArrayList<>();
    /**
     * The rows the adapter displays. This list is only ever cleared and refilled, never
     * reassigned, so the same object given to the adapter in initView receives all later changes.
     */
    private List<SourceBean> showBeans = new ArrayList<>();
    private RecyclerView recycleView;
    private MultiItemTypeAdapter multiItemTypeAdapter;
    private OnItemClickListener onItemClickListener;
    private boolean isLunBo = false;
    private PlayerControlLineDelegate playerControlLineDelegate;
    private boolean isInit = false;
    private CastHelper castHelper;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LivePlayerControl_Line() {
        castHelper = CastHelper.getInstance();
        // The panel is inflated immediately, so the adapter and delegate exist before any setter
        // runs.
        getView();
    }

    @Override
    public View getView() {
        isInit = true;
        // Every getView call inflates a new root and builds a new adapter. The delegate is reused
        // if it already exists, so the selected position survives re-inflation.
        mRootView = LayoutInflater.from(getContent()).inflate(R.layout.live_player_layout_live_player_line, null);
        initView(mRootView);
        // The tag matches getControlViewType, which is 1.
        mRootView.setTag(getControlViewType());
        return mRootView;
    }

    private void initView(View vMain) {
        recycleView = vMain.findViewById(R.id.recycleView);
        if (playerControlLineDelegate == null) {
            playerControlLineDelegate = new PlayerControlLineDelegate();
        }
        multiItemTypeAdapter = new MultiItemTypeAdapter<>(getContent(), showBeans);
        multiItemTypeAdapter.addItemViewDelegate(playerControlLineDelegate);
        multiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    if (onItemClickListener != null && showBeans != null) {
                        int size = showBeans.size();
                        if (size > 0) {
                            if (position >= 0 && position < size) {
                                // An in-range tap reports the row's URL, moves the highlight to it
                                // and redraws the list.
                                String url = showBeans.get(position).getUrl();
                                onItemClickListener.onItemClickListener(position, url);
                                playerControlLineDelegate.setCurrentTouchPosition(position);
                                multiItemTypeAdapter.notifyDataSetChanged();
                            } else {
                                // An out-of-range tap with a non-empty list still reports the
                                // original position, but with the last row's URL, and the
                                // highlight is not moved. For example, with size 3 and position 5,
                                // index 2's URL is sent along with position 5.
                                onItemClickListener.onItemClickListener(position, showBeans.get(size - 1).getUrl());
                            }
                        } else {
                            Toast.makeText(AppCore.getApplication(), "选择线路出错", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(getContent()));
        recycleView.setAdapter(multiItemTypeAdapter);

    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            // The panel is 170dp wide and fills the parent's height. It is created once and then
            // cached.
            layoutParams = new FrameLayout.LayoutParams(DensityUtil.dip2px(getContent(), 170), FrameLayout.LayoutParams.MATCH_PARENT);
        }
        //设置重力方向
        layoutParams.gravity = Gravity.RIGHT;
        return layoutParams;
    }

    /**
     * 切换到下一条线路并播放
     */
    public boolean playNextSource() {
        if (playerControlLineDelegate == null) {
            return false;
        }
        int currentTouchPosition = playerControlLineDelegate.getCurrentTouchPosition();
        // A highlight index at or beyond the current row count means the list has shrunk since the
        // last selection, so there is nothing to advance from.
        if (currentTouchPosition >= showBeans.size()) {
            return false;
        }
        int size = showBeans.size();
        // Advancing moves the selection by exactly one row. For example, current 1 with size 3
        // gives next 2, which plays and returns true. Current 2 gives 3, which is out of range and
        // returns false, so the caller knows the lines are exhausted.
        int nextPosition = currentTouchPosition + 1;
        if (size > 0) {
            if (nextPosition >= 0 && nextPosition < size) {
                String url = showBeans.get(nextPosition).getUrl();
                onItemClickListener.onItemClickListener(nextPosition, url);
                playerControlLineDelegate.setCurrentTouchPosition(nextPosition);
                multiItemTypeAdapter.notifyDataSetChanged();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * This counts only the rows currently shown, which is the cast-capable subset while casting.
     */
    public int getSourceSize() {
        if (showBeans != null) {
            return showBeans.size();
        }
        return 0;
    }

    /**
     * Jumps directly to the given index rather than the next one, but it has the same guard as
     * playNextSource, so it returns false when the current highlight is already out of range.
     */
    public boolean playNextSource(int position) {
        if (playerControlLineDelegate == null) {
            return false;
        }
        int currentTouchPosition = playerControlLineDelegate.getCurrentTouchPosition();
        if (currentTouchPosition >= showBeans.size()) {
            return false;
        }
        int size = showBeans.size();
        if (size > 0) {
            if (position >= 0 && position < size) {
                String url = showBeans.get(position).getUrl();
                onItemClickListener.onItemClickListener(position, url);
                playerControlLineDelegate.setCurrentTouchPosition(position);
                multiItemTypeAdapter.notifyDataSetChanged();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void setBackLineSource(List<String> weburls) {
        List<SourceBean> sourceBeans = new ArrayList<>();
        // With null or empty input, showBeans and both snapshots become empty. The highlight index
        // is left unchanged here, unlike in the other two setters.
        if (weburls == null || weburls.size() == 0) {
            showBeans.clear();
            showBeans.addAll(sourceBeans);
            parsePlayAbleShowBeans();
            parseCastAbleShowBeans();
            switchShowBean();
            if (multiItemTypeAdapter != null) {
                multiItemTypeAdapter.notifyDataSetChanged();
            }
            return;
        }
        try {
            for (String weburl1 : weburls) {
                // Each entry is split on "#" and only the text before the first "#" is played,
                // while the label is parsed from the whole entry. Every row is marked as
                // cast-capable.
                String[] split = weburl1.split("#");
                String url = split[0];
                String label = Utils_Live.parseLiveSourceName(weburl1);
                sourceBeans.add(new SourceBean(url, label, -1, true));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            showBeans.clear();
            showBeans.addAll(sourceBeans);
            parsePlayAbleShowBeans();
            parseCastAbleShowBeans();
            switchShowBean();
            if (multiItemTypeAdapter != null) {
                multiItemTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setContiesLineSource(ContiesItem contiesItem) {
        try {
            List<SourceBean> sourceBeans = new ArrayList<>();
            // The primary URL always becomes index 0, followed by the second URLs in order. An
            // exception before showBeans.clear() leaves the previous list untouched.
            String weburl = contiesItem.getUrl();
            String label = Utils_Live.parseLiveSourceName(weburl);
            sourceBeans.add(new SourceBean(weburl, label, -1, true));
            List<String> second_url = contiesItem.getSecond_url();
            for (String s : second_url) {
                String secondLabel = Utils_Live.parseLiveSourceName(s);
                sourceBeans.add(new SourceBean(s, secondLabel, -1, true));
            }
            showBeans.clear();
            showBeans.addAll(sourceBeans);
            parsePlayAbleShowBeans();
            parseCastAbleShowBeans();
            switchShowBean();
            if (playerControlLineDelegate != null) {
                // Each new list starts with the first line selected.
                playerControlLineDelegate.setCurrentTouchPosition(0);
            }
            if (multiItemTypeAdapter != null) {
                multiItemTypeAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLiveLineSource(SourceItem sourceItem) {
        try {
            Timber.e("dbg setLiveLineSource A");
            if (sourceItem == null) {
                return;
            }
            List<SourceItem.SourceLabelsBean> source_labels = sourceItem.getSource_labels();
            List<SourceBean> sourceBeans = new ArrayList<SourceBean>();
            // The tvid is turned into a string before the DiyHelper lookup. When it matches, every
            // row gets the fixed label "自定义线路" instead of its tag.
            boolean diy = DiyHelper.getInstance().isDiy(sourceItem.getTvid() + "");
            for (int i = 0; i < sourceItem.getSource().size(); i++) {
                String url = sourceItem.getSource().get(i);
                // Labels are paired with URLs by index. A label list shorter than the URL list
                // throws here, and the catch block then leaves the previous rows in place.
                SourceItem.SourceLabelsBean sourceLabelsBean = source_labels.get(i);
                boolean supportScreenTV = sourceLabelsBean.getIsSupportScreenTV();
                // Tags that start with LUNBO_URL_HEADER get a parsed label, status -1 and their
                // own cast flag. They are not classified and are not affected by isLunBo.
                if (sourceLabelsBean.getTag().startsWith(Utils_Live.LUNBO_URL_HEADER)) {
                    sourceBeans.add(new SourceBean(url, !diy ? Utils_Live.parseLiveSourceName(sourceLabelsBean.getTag()) : "自定义线路", -1, supportScreenTV));
                } else {
                    int lineType = -1;
                    String currentLeableFlag = !diy ? sourceLabelsBean.getTag() : "自定义线路";
                    // These checks run in sequence, so a later match overrides an earlier one. For
                    // example, "官方极速" first matches the "极速" check and becomes TYPE_JISU, then
                    // matches the equals check and ends up as TYPE_HD. A tag matching
                    // PPTV_P2P_HEADER always ends up as TYPE_P2P.
                    if (currentLeableFlag.contains("极速")) {
                        lineType = SourceBean.TYPE_JISU;
                    }
                    if (currentLeableFlag.contains("高清") || currentLeableFlag.equals("官方极速")) {
                        lineType = SourceBean.TYPE_HD;
                    }
                    if (currentLeableFlag.startsWith(Utils_Live.PPTV_P2P_HEADER)) {
                        lineType = SourceBean.TYPE_P2P;
                    }
                    // In lunbo mode, every classified row is treated as cast-capable whatever its
                    // label says.
                    if (isLunBo) {
                        supportScreenTV = true;
                    }
                    sourceBeans.add(new SourceBean(url, currentLeableFlag, lineType, supportScreenTV));
                }
            }
            showBeans.clear();
            showBeans.addAll(sourceBeans);
            // Order matters here: the snapshots must be taken from the fresh showBeans before
            // switchShowBean clears and refills it.
            parsePlayAbleShowBeans();
            parseCastAbleShowBeans();
            switchShowBean();
            if (playerControlLineDelegate != null) {
                playerControlLineDelegate.setCurrentTouchPosition(0);
            }
            if (multiItemTypeAdapter != null) {
                multiItemTypeAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PlayerControlLineDelegate getPlayerControlLineDelegate() {
        return playerControlLineDelegate;
    }


    /**
     * A single line row. Its status holds the line type: TYPE_HD, TYPE_JISU, TYPE_P2P or -1 when
     * the row is unclassified.
     */
    public static class SourceBean implements MultiItemEntity {
        public static final int TYPE_HD = 0;
        public static final int TYPE_JISU = 1;
        public static final int TYPE_P2P = 2;

        String leable;
        String url;
        int status;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Rows built with this constructor have isSupportScreenTV false, so they are left out of
         * the casting snapshot.
         */
        public SourceBean(String url, String leable, int status) {
            this.leable = leable;
            this.url = url;
            this.status = status;
        }

        public SourceBean(String url, String leable, int status, boolean isSupportScreenTV) {
            this.leable = leable;
            this.url = url;
            this.status = status;
            this.isSupportScreenTV = isSupportScreenTV;
        }

        public String getLeable() {
            return leable;
        }

        public void setLeable(String leable) {
            this.leable = leable;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int getItemType() {
            // Every row reports type 0, which matches the single delegate registered on the
            // adapter.
            return 0;
        }


        boolean isSupportScreenTV;

        public boolean isSupportScreenTV() {
            return isSupportScreenTV;
        }

        public void setSupportScreenTV(boolean supportScreenTV) {
            isSupportScreenTV = supportScreenTV;
        }

    }

    public boolean isLunBo() {
        return isLunBo;
    }

    public void setLunBo(boolean lunBo) {
        isLunBo = lunBo;
    }

    /**
     * 对showBeans的快照 可播放的所有源信息
     */
    private void parsePlayAbleShowBeans() {
        // The copy holds the same SourceBean objects, not duplicates, so editing a bean changes it
        // in both lists.
        cacheShowBeans.clear();
        cacheShowBeans.addAll(showBeans);
    }

    /**
     * 对showBeans中可投屏源的快照 可投屏的所有源信息
     */
    private void parseCastAbleShowBeans() {
        cacheCastAbleShowBeans.clear();
        for (SourceBean bean : showBeans) {
            if (bean.isSupportScreenTV) {
                cacheCastAbleShowBeans.add(bean);
            }
        }
    }

    /**
     * This can be called on its own when the casting state changes, to swap the displayed rows
     * without rebuilding them. The highlight index is not remapped, so it then points into
     * whichever list is now shown.
     */
    public void switchShowBean() {
        showBeans.clear();
        showBeans.addAll(castHelper.isCasting() ? cacheCastAbleShowBeans : cacheShowBeans);

    }

    public String getCurrentSource() {
        // Returns the literal text "null", not a null reference, when the highlight is out of
        // range.
        String toPlaySource = "null";
        int toPlaySourcePos = playerControlLineDelegate.getCurrentTouchPosition();
        if (0 <= toPlaySourcePos && toPlaySourcePos < showBeans.size()) {
            toPlaySource = showBeans.get(toPlaySourcePos).url;
        }
        return toPlaySource;
    }

    /**
     * The returned position is an index into showBeans as currently displayed, not into the full
     * snapshot.
     */
    public int getCurrentPosition() {
        return playerControlLineDelegate.getCurrentTouchPosition();
    }

    @Override
    public int getControlViewType() {
        return 1;
    }
}
