/*
 * Builds the home screen's tabs and pages from TABS, skipping any tab whose page class cannot be
 * loaded, and keeps the tab row and the pager in step. The pages list holds the class names of the
 * tabs that were built, and it drives the adapter, the offscreen limit and the range of tab
 * switches that onEventMessage accepts. initView also opens a pushed channel, loads the exit ad
 * and registers the connectivity receiver. initData opens the realtime connection, and onDestroy
 * releases that connection and unregisters the receiver. onNewIntent sends a later push through
 * the same goToPlay check.
 */
package org.evvovo.feature_app_main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_network.HostManager;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.bean.NetworkChangeEvent;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityHomeBinding;
import org.evvovo.feature_app_main.databinding.FeatureMainTabMainBinding;
import org.evvovo.feature_app_main.dialog.DownloadAppDialog;
import org.evvovo.feature_app_main.dialog.DefaultExitDialog;
import org.evvovo.feature_app_main.dialog.ExitAdDialog;
import org.evvovo.feature_app_main.mvvm.BaseActivity;
import org.evvovo.feature_app_main.websocket.RealtimeConnectCallback;
import org.evvovo.feature_app_main.websocket.WebSocketHandler;
import org.evvovo.feature_base.Constants;
import org.evvovo.feature_base.event.ShowDownloadAppDialogEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen: a row of tabs under a pager of the tab pages. Started with mTvId and isFromPush
 * (a pushed channel), it opens the player for that channel once.
 */
public class HomeActivity extends BaseActivity<FeatureMainActivityHomeBinding> {

    /** True once the pushed channel was opened; whoever starts HomeActivity with a new push resets it. */
    public static boolean alreadyGoToPlay = false;

    /** Each tab: its title and its page, by class name (a tab shows once its page class is built). */
    private static final String[][] TABS = {
            {"直播", "org.evvovo.feature_app_main.fragment.TvChannelFragment"},
            {"频道源", "org.evvovo.feature_app_main.fragment.HomeChannelSourceFragment"},
            {"我的", "org.evvovo.feature_app_main.fragment.MineFragmnet"}};
    /**
     * Parallel to TABS: the icon at index i belongs to the tab at index i. Any tab added to TABS
     * needs an icon here, or initView goes past the end of this array.
     */
    private static final int[] TAB_ICONS = {R.drawable.feature_main_tab_live, R.drawable.feature_main_tab_source, R.drawable.feature_main_tab_mine};

    /**
     * Class names of the tabs that were built, in tab order. A position in this list is a tab
     * index, so it can differ from the position in TABS once a tab has been skipped.
     */
    private final List<String> pages = new ArrayList<>();
    private WebSocketHandler webSocketHandler;
    private final ExitAdDialog exitAdDialog = new ExitAdDialog();
    /**
     * Carries no details of the change; each connectivity broadcast is reposted as an empty
     * NetworkChangeEvent for the observers on LiveEventBus.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LiveEventBus.get(NetworkChangeEvent.class).post(new NetworkChangeEvent());
        }
    };

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        // If a page class is missing, its tab, icon and page are all skipped. The tabs that follow
        // move down one index; for example, with the second class absent, "我的" becomes tab 1.
        for (int i = 0; i < TABS.length; i++) {
            try {
                Class.forName(TABS[i][1]);
            } catch (ClassNotFoundException e) {
                continue;
            }
            pages.add(TABS[i][1]);
            FeatureMainTabMainBinding tab = FeatureMainTabMainBinding.inflate(getLayoutInflater(), binding.homeIndicator, false);
            tab.indiText.setText(TABS[i][0]);
            tab.indiText.setTextColor(ContextCompat.getColorStateList(this, R.color.feature_main_tab_text));
            tab.indiImg.setImageResource(TAB_ICONS[i]);
            binding.homeIndicator.addView(tab.getRoot());
        }
        // Keeps every built page in memory. The floor of 1 applies when no page class was found.
        binding.tabmainViewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        binding.tabmainViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Each page is created through the fragment factory from its class name, so this
                // class needs no compile-time reference to the page classes.
                return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), pages.get(position));
            }
        });
        // Tab selection drives the pager directly, without a scroll animation. The tab index is
        // passed unchanged as the page index.
        binding.homeIndicator.setOnItemSelectListener((selectItemView, select, preSelect) -> binding.tabmainViewPager.setCurrentItem(select, false));
        // Selects the first tab, which through the listener above also shows the first page.
        binding.homeIndicator.setCurrentItem(0);
        goToPlay(getIntent());
        exitAdDialog.loadAd(this);
        // Paired with the unregisterReceiver in onDestroy.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Back asks before exiting: in the exit ad's dialog when one has loaded. */
    @Override
    public void onBackPressed() {
        if (exitAdDialog.hasCurrentAd()) {
            exitAdDialog.show(this);
        } else {
            new DefaultExitDialog().show(this);
        }
    }

    @Override
    protected void initData() {
        // the realtime connection to the configured host; its messages refresh the account or the block config
        Constants.URL_WEB_SOCKET = HostManager.getInstance().getHostEntity().ws_service;
        // Kept in a field so that onDestroy can release it.
        webSocketHandler = new WebSocketHandler();
        webSocketHandler.setCallBack(new RealtimeConnectCallback(this, webSocketHandler));
        webSocketHandler.connect(Constants.URL_WEB_SOCKET);
        LiveEventBus.get(ShowDownloadAppDialogEvent.class).observe(this, event -> new DownloadAppDialog(this,
                event.getDownloadAppBean().getAppId(), event.getDownloadAppBean().getPosition()).show());
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        // Guards against onDestroy running when initData never created the handler.
        if (webSocketHandler != null) {
            webSocketHandler.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this push and not the one the
        // activity was first started with.
        setIntent(intent);
        goToPlay(intent);
    }

    private void goToPlay(Intent intent) {
        String tvId = intent.getStringExtra("mTvId");
        // Opens the player only when all three conditions hold: the intent is a push, it names a
        // channel, and no pushed channel has been opened yet. Because the flag is static, it also
        // blocks the push after a new HomeActivity is created, until someone clears the flag.
        if (intent.getBooleanExtra("isFromPush", false) && !TextUtils.isEmpty(tvId) && !alreadyGoToPlay) {
            alreadyGoToPlay = true;
            Intent play = new Intent();
            // The player is started by class name, so it must be present at runtime in the package
            // given.
            play.setClassName(this, "org.evvovo.feature_player_live.EvvovoLivePlayerActivity");
            play.putExtra("mTvId", tvId);
            play.putExtra("mPlayType", 2);
            startActivity(play);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // action is the tab index in pages. Values at or past the number of built tabs are
        // ignored; for example, with two tabs built, an action of 2 does nothing.
        if (message.what == EventMessage.What_Home_SwitchTab && message.action < pages.size()) {
            binding.homeIndicator.setCurrentItem(message.action);
        }
    }
}
