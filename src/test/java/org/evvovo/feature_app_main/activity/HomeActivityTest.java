/*
 * Drives the home screen under Robolectric against a backend that Harness starts fresh for each
 * test. The tests cover the tab list, the recommend, category and local pages, the exit and enter
 * ad dialogs, and the timed account refresh. startHome builds HomeActivity and stores its
 * controller, activity and ViewPager in fields, and the page and dialog helpers read those fields,
 * so they must be called after startHome. Tests that restart the home destroy the old controller
 * first and then call startHome again, which overwrites the fields. Where a posted UI change must
 * land before an assertion, the test idles the main looper by hand.
 */
package org.evvovo.feature_app_main.activity;

import static org.evvovo.host.Harness.await;
import static org.evvovo.host.Harness.count;
import static org.evvovo.host.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.evvovo.akdstv.EmptyActivity;
import org.evvovo.backend.Backend;
import org.evvovo.backend.LiveHandler;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.utils.CityUtils;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.user.HomeTabsEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_app_main.dialog.DefaultExitDialog;
import org.evvovo.feature_app_main.dialog.EnterAdDialog;
import org.evvovo.feature_app_main.dialog.ExitAdDialog;
import org.evvovo.feature_app_main.fragment.Fragment_Local;
import org.evvovo.feature_app_main.fragment.Fragment_Normal;
import org.evvovo.feature_app_main.fragment.Fragment_Select;
import org.evvovo.feature_app_main.fragment.Fragment_Test;
import org.evvovo.feature_app_main.fragment.TvChannelFragment;
import org.evvovo.feature_app_main.viewmodel.HomeViewModel;
import org.evvovo.feature_base.bean.DiyServerBean;
import org.evvovo.feature_base.utils.DiyHelper;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Its request counts and handlers are read by the tests, so each count comparison is relative
     * to this one instance's lifetime.
     */
    private Backend backend;
    /**
     * Kept so that a test can pause, stop and destroy the running home before it starts a second
     * one.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private ViewPager pages;

    @Before
    public void setUp() throws Exception {
        backend = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(backend);
    }

    /**
     * Runs the full create, start and resume setup, then waits on a non-zero tab count as the sign
     * that the backend tab list has arrived. The ViewPager is looked up only after that wait.
     */
    private SlidingTabLayout startHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        SlidingTabLayout tabs = home.findViewById(R.id.tab_tablatyout);
        await(() -> tabs.getTabCount() > 0);
        pages = home.findViewById(R.id.viewPager);
        return tabs;
    }

    /** The page of a tab, shown, once its list has rows. */
    private Fragment page(int position) {
        // Switching without smooth scrolling makes the page current at once. The wait on the
        // list's child count means that callers can read laid-out rows through getChildAt.
        pages.setCurrentItem(position, false);
        Fragment page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(position);
        RecyclerView list = page.getView().findViewById(R.id.recycleView);
        await(() -> list.getChildCount() > 0);
        return page;
    }


    @Test
    public void theTabsComeFromTheBackendAndEachIdGetsItsPage() {
        SlidingTabLayout tabs = startHome();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleView(i).getText().toString());
        }
        assertEquals(List.of("推荐", "热播", "央视", "卫视", "体育", "地方", "收藏"), titles);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pages.getAdapter();
        // The trailing notes give the backend tab id behind each page class. Id 8 yields the
        // select page and id 14 yields the local page. Any other id yields a plain
        // Fragment_Normal, whose "tag" argument is info1 when that is present and the title
        // otherwise.
        assertTrue(adapter.getItem(0) instanceof Fragment_Select); // id 8
        assertTrue(adapter.getItem(5) instanceof Fragment_Local); // id 14
        assertEquals(Fragment_Normal.class, adapter.getItem(2).getClass());
        assertEquals("央视", adapter.getItem(2).getArguments().getString("tag")); // info1
        assertEquals("热播", adapter.getItem(1).getArguments().getString("tag")); // no info1: the title

        // id -1 gets the test page
        Fragment live = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TvChannelFragment).findFirst().get();
        // ViewModelProvider with the live fragment as owner returns that fragment's own
        // HomeViewModel instance. Setting homeTabList on it should rebuild the pager, so the
        // appended eighth entry, with id -1, must appear at index 7 as Fragment_Test.
        HomeViewModel model = new ViewModelProvider(live).get(HomeViewModel.class);
        // The current value is copied and then extended, so a new list is set on the live data.
        List<HomeTabsEntity.DataBean.CateListBean> list = new ArrayList<>(model.homeTabList.getValue());
        HomeTabsEntity.DataBean.CateListBean test = new HomeTabsEntity.DataBean.CateListBean();
        test.id = -1;
        test.title = "测试";
        list.add(test);
        model.homeTabList.setValue(list);
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(7) instanceof Fragment_Test);
    }

    @Test
    public void theRecommendPageShowsItsBannerChannelsAndFilmsAndPullToRefreshReloads() {
        startHome();
        Fragment select = page(0);
        RecyclerView list = select.getView().findViewById(R.id.recycleView);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        // header (banner), title, 4 channels, title, 2 films: each delegate by its index
        assertEquals(List.of(3, 0, 1, 1, 1, 1, 0, 2, 2), types);
        assertEquals("频道精选", text(list.getChildAt(1), R.id.tv_title));
        assertEquals("CCTV-1 综合", text(list.getChildAt(2), R.id.tv_title));
        Banner banner = list.getChildAt(0).findViewById(R.id.banner_top);
        await(() -> banner.getRealCount() >= 3); // the 3 navigation items (and the navigation ad once they are in)

        // The counts are taken before the refresh, so the await below needs exactly one more call
        // to each endpoint. The refresh listener is read by reflection from SwipeRefreshLayout's
        // private field and invoked directly, in place of a pull gesture.
        long channels = count(backend, "/recommend_channel"), banners = count(backend, "/navigation");
        SwipeRefreshLayout refresh = select.getView().findViewById(R.id.swiperefreshlayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        await(() -> count(backend, "/recommend_channel") == channels + 1 && count(backend, "/navigation") == banners + 1);
    }

    @Test
    public void aCategoryPageListsItsChannelsWithWhatTheyPlayNowAndATapOpensThePlayer() {
        startHome();
        View row = page(2).getView().<RecyclerView>findViewById(R.id.recycleView).getChildAt(0);
        LiveHandler live = backend.handler(LiveHandler.class);
        // The handler's current programme for channel 1 is the expected source. Its start and end
        // times are epoch seconds, so they are multiplied by 1000 for Date and formatted as
        // start~end in HH:mm in the default time zone.
        Map<String, Object> now = live.epg(live.channel(1));
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        assertEquals("CCTV-1 综合", text(row, R.id.tv_name));
        assertEquals(now.get("title"), text(row, R.id.program_name));
        assertEquals(hhmm.format(new Date((Long) now.get("start_time") * 1000)) + "~"
                + hhmm.format(new Date((Long) now.get("end_time") * 1000)), text(row, R.id.time));
        // a channel that becomes a DIY one is marked in the list shown
        assertEquals(View.GONE, row.findViewById(R.id.iv_custom).getVisibility());
        DiyHelper.getInstance().saveDiyChannels(GsonUtils.fromJson("[{\"tvId\":1}]", new TypeToken<List<DiyServerBean.DataBean>>() {}.getType()));
        // The marker only changes after the main looper runs its pending work, so the looper is
        // idled before the visibility is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_custom).getVisibility());

        row.performClick();
        // The tap must start the live player with the row's channel, tv id 1, and a play type of
        // 1. The player's class name is compared as a string.
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.evvovo.feature_player_live.EvvovoLivePlayerActivity", player.getComponent().getClassName());
        assertEquals(1, ((EPGItem) player.getSerializableExtra("mEpgItem")).getTv_id());
        assertEquals(1, player.getIntExtra("mPlayType", 0));

    }

    @Test
    public void theLocalPageTakesTheProvinceOfTheLocatedAreaAndThePickerChangesIt() {
        MMKVUtils.getInstance().putString("province", "上海"); // chosen before: the located area comes first
        startHome();
        View local = page(5).getView();
        RecyclerView list = local.findViewById(R.id.recycleView);
        // The located area wins over the stored province, and the province taken from it is
        // written back to storage in place of the earlier value.
        assertEquals("中国-北京-北京-电信", CityUtils.getInstance().getArea()); // located by the backend
        assertEquals("北京", text(local, R.id.tv_local));
        assertEquals("北京新闻", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("北京", MMKVUtils.getInstance().getString("province"));

        // The top bar starts ProvinceActivity for a result. The test builds the picker from that
        // same intent, taps the third row, and hands the picker's result code and intent back to
        // home with receiveResult.
        local.findViewById(R.id.layout_top).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        ProvinceActivity picker = Robolectric.buildActivity(ProvinceActivity.class, pick).setup().get();
        RecyclerView provinces = picker.findViewById(R.id.recycleView);
        assertEquals("广东", text(provinces.getChildAt(2), R.id.tv_title));
        provinces.getChildAt(2).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // For the new province, the local list reloads to a single channel. Idling afterwards lets
        // the header text update before it is checked.
        await(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广东", text(local, R.id.tv_local));
        assertEquals("广东珠江", text(list.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void theLocalProvinceIsTheFirstListedInTheAreaElseTheStoredOneElseBeijing() {
        // Each row gives the area, the stored province and the expected province. The first row's
        // province comes from the area. In the second row the stored value wins. With both empty,
        // the fallback is used, and each result is also stored.
        String[][] cases = {{"中国-内蒙古-呼和浩特-联通", "", "内蒙古"}, {"失败省-失败市-失败isp", "上海", "上海"}, {"", "", "北京"}};
        EmptyActivity host = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        for (String[] c : cases) {
            CityUtils.getInstance().putArea(c[0]);
            MMKVUtils.getInstance().putString("province", c[1]);
            // Each case commits a new Fragment_Local with commitNow, so the view is rebuilt
            // synchronously and the province is resolved afresh from that case's area and store.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment_Local()).commitNow();
            assertEquals(c[2], text(host.findViewById(android.R.id.content), R.id.tv_local));
            assertEquals(c[2], MMKVUtils.getInstance().getString("province"));
        }
    }

    @Test
    public void backOnHomeAsksBeforeExiting() {
        Utils.init(RuntimeEnvironment.getApplication());
        startHome();
        // The test reads the private exitAdDialog and its currentAd by reflection and waits until
        // an ad is loaded, so back is pressed only once an exit ad is ready to be shown.
        await(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(home, "exitAdDialog"), "currentAd") != null);
        home.onBackPressed();
        View exit = dialog(ExitAdDialog.class).getView();
        assertEquals("直投退出", text(exit, R.id.tv_ad_title));
        exit.findViewById(R.id.tv_exit_check).performClick();
        assertTrue(home.isFinishing());

        // no exit ad
        controller.pause().stop().destroy();
        // Clearing hasAdInstall on the shared AdsHelper makes the next home show
        // DefaultExitDialog. That dialog leaves the activity running until its exit button is
        // tapped.
        AdsHelper.getInstance().hasAdInstall = false;
        startHome();
        home.onBackPressed();
        View ask = dialog(DefaultExitDialog.class).getView();
        assertEquals("确定退出" + home.getString(R.string.app_name) + "吗？", text(ask, R.id.tv_message));
        assertFalse(home.isFinishing());
        ask.findViewById(R.id.tv_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theEnterAdShowsInItsDialogAndTheFloatButtonAsItsTypeAllows() {
        // The ad list is stored before startHome so that the home finds it when it is created.
        // info1 11 is the channel id that the float button opens, and pic1 points at an image
        // served by the test backend.
        MMKVUtils.getInstance().putString("ad_android19_firstHome", "[{\"typ\":\"9\",\"info1\":\"11\",\"info2\":\"湖南卫视\","
                + "\"typ1\":\"0\",\"hide\":\"true\",\"pic1\":\"" + backend.url() + "/cdn/img/float.png\"}]");
        startHome();
        EnterAdDialog enter = dialog(EnterAdDialog.class);
        assertEquals("直投进入", text(enter.getView(), R.id.tv_ad_title));
        enter.getView().findViewById(R.id.iv_close).performClick();
        // Closing the dialog only takes effect once the main looper runs its pending work, so the
        // looper is idled before checking that the fragment is detached.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(enter.isAdded());

        View button = home.findViewById(R.id.iv_float_ad);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(View.GONE, button.getVisibility()); // hide "true"
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(11, ((EPGItem) player.getSerializableExtra("mEpgItem")).getTv_id());
        // typ1 "0": shown once ever
        controller.pause().stop().destroy();
        startHome();
        assertEquals(View.GONE, home.findViewById(R.id.iv_float_ad).getVisibility());
    }

    /**
     * Waits until a fragment of the requested type is attached to home's fragment manager, then
     * idles the looper so that its view exists. It returns the first match, and it depends on the
     * home field that startHome sets.
     */
    private <T extends Fragment> T dialog(Class<T> type) {
        await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void theAccountIsRefreshedOnANetworkChangeAndEvery30Minutes() {
        TestScheduler clock = new TestScheduler();
        // Only periodic scheduling on the io scheduler is routed to the TestScheduler, so the
        // 30-minute timer advances only through advanceTimeBy. Ordinary io work keeps using the
        // real workers.
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return io.createWorker();
            }

            @Override
            public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
                return clock.schedulePeriodicallyDirect(run, initialDelay, period, unit);
            }
        });
        startHome();
        page(0);
        // Idling for a second lets the first page load finish before the login baseline is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long logins = count(backend, "/login"); // the account now has its login: a refresh logs in again
        // The connectivity broadcast by itself must cause exactly one more login.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> count(backend, "/login") == logins + 1);
        // At 29 minutes the periodic refresh has not fired yet, so the count stays at logins + 1.
        // One more minute reaches 30, and the count rises to logins + 2.
        clock.advanceTimeBy(29, TimeUnit.MINUTES);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(logins + 1, count(backend, "/login"));
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        await(() -> count(backend, "/login") == logins + 2);
    }
}
