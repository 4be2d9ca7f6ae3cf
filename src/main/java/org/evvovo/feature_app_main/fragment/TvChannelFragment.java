/*
 * Builds the home screen: a tab strip over a pager of channel pages, an entry ad shown once, and a
 * floating promo button. When the view is created it wires up views, event listeners and view
 * models. The first resume after each view creation asks HomeViewModel for the tab list, which
 * arrives later through the homeTabList observer and rebuilds the pager and tabs. The same resume
 * also sets up the float button and a 30-minute account refresh. Account init or login is re-run
 * by network-change events, EventBus refresh messages and the timer, all through accountPresenter.
 */
package org.evvovo.feature_app_main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.utils.DateUtil;
import org.evvovo.common_network.HostManager;
import org.evvovo.common_network.bean.user.HomeTabsEntity;
import org.evvovo.feature_ad.AdConstant;
import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.bean.NetworkChangeEvent;
import org.evvovo.feature_app_main.dialog.EnterAdDialog;
import org.evvovo.feature_app_main.viewmodel.HomeViewModel;
import org.evvovo.feature_base.account.BlockHelper;
import org.evvovo.feature_base.account.presenter.BaseFeaturePresenter;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnLoadAdListener;
import org.evvovo.feature_base.bean.AdFloatItem;
import org.evvovo.feature_base.bean.NavigationItem;
import org.evvovo.feature_base.utils.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class TvChannelFragment extends Fragment_Base {
    private HomeViewModel homeViewModel;
    private ViewPager viewPager;
    private SlidingTabLayout tabTablatyout;
    private BaseFeaturePresenter accountPresenter;
    FragmentManager mFragmentManager;

    /**
     * Current tab list; the pager adapter's count, titles and page choice, and the analytics title
     * in onPageSelected, all index into it.
     */
    private List<HomeTabsEntity.DataBean.CateListBean> cateListBeans;
    /**
     * Page fragments cached by pager position, so getItem makes each position's fragment only once
     * for this fragment instance.
     */
    private HashMap<Integer, Fragment> tabFragments = new HashMap<>();
    private View root;
    /**
     * Never reset in onCreateView, so the entry ad is requested at most once per fragment
     * instance, even if its view is rebuilt.
     */
    private boolean isAlreadyShowEnterAd;
    /**
     * Registered with observeForever in initView and removed in onDestroyView; each network change
     * re-runs account init or login once the presenter exists.
     */
    private Observer<NetworkChangeEvent> networkChangeEventObserver = new Observer<NetworkChangeEvent>() {
        @Override
        public void onChanged(NetworkChangeEvent networkChangeEvent) {
            if (accountPresenter != null) {
                accountPresenter.getGetAccountRepository().initAccountOrLogin();
            }
        }
    };

    /**
     * Reset to false in onCreateView, so every new view triggers one lazyLoad on its next resume.
     */
    protected boolean isLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.tag("onecevts").e("feature_main_enter");
        AnalyticsCore.getInstance().onEvent(getActivity(), "feature_main_enter");
        root = inflater.inflate(R.layout.feature_main_fragment_tv_channel, container, false);
        isLoaded = false;
        // Paired with the unregister in onDestroyView; the subscriber is updateUserUI.
        EventBus.getDefault().register(this);
        initView(root);
        // Both view models are scoped to this fragment, and the presenter is also added as a
        // lifecycle observer further down.
        accountPresenter = new ViewModelProvider(this).get(BaseFeaturePresenter.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.homeTabList.observe(getViewLifecycleOwner(), new Observer<List<HomeTabsEntity.DataBean.CateListBean>>() {
            @Override
            public void onChanged(List<HomeTabsEntity.DataBean.CateListBean> dataBeans) {
                // When showFakePlayer is true, every tab whose title is not one of the two
                // literals is dropped. Walking from the end means a removal never shifts the
                // indices still to be visited.
                if (BlockHelper.getInstance().showFakePlayer()) {
                    for (int i = dataBeans.size() - 1; i >= 0; i--) {
                        HomeTabsEntity.DataBean.CateListBean tab = dataBeans.get(i);
                        if ("央视".equals(tab.title) || "卫视".equals(tab.title)) {
                        } else {
                            dataBeans.remove(i);
                        }
                    }
                }
                // The delivered list itself is kept, after any filtering in place, and both the
                // pager and the tab strip are rebuilt from it.
                cateListBeans = dataBeans;
                initViewPager();
                initTabLayout();
            }
        });
        getLifecycle().addObserver(accountPresenter);
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the observeForever from initView, which is not tied to the view lifecycle.
        LiveEventBus.get(NetworkChangeEvent.class).removeObserver(networkChangeEventObserver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Enlarges the selected tab's title and sets every other title to the smaller size. In the
     * normal flavor, pos 1 of 3 gives tab 1 at 24sp and tabs 0 and 2 at 18sp; other flavors use
     * 20sp and 15sp.
     */
    private void updateTabView(int pos) {
        int count = tabTablatyout.getTabCount();
        for (int i = 0; i < count; i++) {
            TextView title = tabTablatyout.getTitleView(i);
            if (BaseConstants.FlavorsConfig.isNormal()) {
                if (i == pos) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                } else {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                }
            } else {
                if (i == pos) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }
            }

        }
    }

    private void initView(View view) {
        tabTablatyout = view.findViewById(R.id.tab_tablatyout);
        viewPager = view.findViewById(R.id.viewPager);
        mIvFloatAd = view.findViewById(R.id.iv_float_ad);
        // observeForever keeps this observer active with no lifecycle owner, so it must be removed
        // by hand, which onDestroyView does.
        LiveEventBus.get(NetworkChangeEvent.class).observeForever(networkChangeEventObserver);//监听网络变化
    }

    @Override
    public void onResume() {
        super.onResume();
        // The entry ad is shown before the data load, and only on the first resume.
        if (!isAlreadyShowEnterAd) {
            isAlreadyShowEnterAd = true;
            initDialog();
        }
        if (!isLoaded) {
            lazyLoad(true);
        }
    }

    /**
     * Marks the view as loaded, requests the tab list (the result comes back through the
     * homeTabList observer), then sets up the float button and the periodic account refresh.
     */
    private void lazyLoad(boolean isLazy) {
        isLoaded = isLazy;
        homeViewModel.getHomeTabList(true);
        initFloatAd();
        startLoginTime();
    }

    private void initViewPager() {
        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the title from cateListBeans for analytics, then restyles the tab titles
                // so the new page's title is enlarged.
                String title = cateListBeans.get(position).title;
                Timber.e("yqy onPageSelected=" + title);
                AnalyticsCore.getInstance().onEvent(AppCore.getApplication(), "feature_main_pager_change", title);

                updateTabView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mFragmentManager = getChildFragmentManager();
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        viewPager.setAdapter(new MyAdapter(mFragmentManager));
    }

    private void initTabLayout() {
        tabTablatyout.setViewPager(viewPager);
        // Posted so the first tab is highlighted on a later pass of the UI thread, after
        // setViewPager has built the tabs.
        tabTablatyout.post(() -> updateTabView(0));
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            // Only the visible page's fragment is moved to RESUMED; the other pages stay at most
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(final int i) {
            // Built only on a cache miss. The "tag" argument is info1, or title when info1 is
            // empty: info1 "" with title "News" gives tag "News".
            if (tabFragments.get(i) == null) {

                HomeTabsEntity.DataBean.CateListBean tab = cateListBeans.get(i);
                Bundle args = new Bundle();
                args.putString("tag", TextUtils.isEmpty(tab.info1) ? tab.title : tab.info1);
                // The tab id picks the page class: -1, 8 and 14 each map to their own fragment,
                // and any other id gets Fragment_Normal.
                switch (tab.id) {
                    case -1:
                        tabFragments.put(i, new Fragment_Test());
                        break;
                    case 8:
                        tabFragments.put(i, new Fragment_Select());
                        break;
                    case 14:
                        tabFragments.put(i, new Fragment_Local());
                        break;
                    default:
                        tabFragments.put(i, new Fragment_Normal());
                        break;
                }
                tabFragments.get(i).setArguments(args);
            }
            return tabFragments.get(i);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return cateListBeans.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cateListBeans.get(position).title;
        }
    }


    /**
     * Refreshes the network time once, then calls initAccountOrLogin on the io scheduler every 30
     * minutes; interval waits one full period before its first tick.
     */
    private void startLoginTime() {
        HostManager.getInstance().refreshNetworkTime();
        // The subscription goes to addDisposable so it is held along with the fragment's other
        // disposables.
        addDisposable(Observable.interval(30, TimeUnit.MINUTES, Schedulers.io()).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {
                accountPresenter.getGetAccountRepository().initAccountOrLogin();
            }
        }));
    }

    private void initDialog() {
        Timber.tag("initDialog ").e(AdConstant.Ad_Pos_Enter_APP);

        AdsHelper.getInstance().getNativeAd(requireActivity(), AdConstant.Ad_Pos_Enter_APP, new OnLoadAdListener() {
            @Override
            public void onSuccess(List<NativeAds> nativeAds) {
                // An empty or null result does nothing. Otherwise the shared ad list is replaced
                // with the new ads, and one is picked with getRandomAd.
                if (nativeAds != null && !nativeAds.isEmpty()) {
                    List<NativeAds> list = getAdList();
                    list.clear();
                    list.addAll(nativeAds);
                    NativeAds adsBean = getRandomAd();
                    // Shown only while the activity exists and is not finishing, so the dialog is
                    // never attached to a dying activity.
                    if (getActivity() != null && !getActivity().isFinishing() && adsBean != null) {
                        // Ads of type 5 go through onExposuredSplash with null arguments; every
                        // other type is shown in an EnterAdDialog.
                        if (adsBean.getAdType() == 5) {
                            adsBean.onExposuredSplash(getActivity(), null, null, null);
                        } else {
                            new EnterAdDialog().setCurrentAd(adsBean).show(getActivity());
                        }
                    }
                }
            }

            // A failed load is ignored; no ad is shown and nothing is retried.
            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Kept in a field so the click listener reads whichever item was last selected.
     */
    AdFloatItem adFloatItem = null;
    private Handler floatBtnAnimHandler = new Handler();
    /**
     * Counts shakes across runs of shakeFloatBtn; it stops reposting once this reaches 3.
     */
    private int shakeFloatBtnTimes = 0;

    private void initFloatAd() {
        String adInfo = MMKVUtils.getInstance().getString("ad_android19_firstHome");
        // No stored config hides the button. A parse failure or a list with no pick leaves the
        // visibility as it was.
        if (TextUtils.isEmpty(adInfo)) {
            mIvFloatAd.setVisibility(View.GONE);
        } else {
            List<AdFloatItem> list = null;
            adFloatItem = null;
            try {
                list = new Gson().fromJson(adInfo, new TypeToken<List<AdFloatItem>>() {
                }.getType());
                // The first item that qualifies wins. For typ1 "0", any item ever shown (stored
                // time > 0) is skipped. For "1", an item is skipped if it was shown today; a
                // stored 0 is the epoch, which is never today, so it qualifies. Any other typ1 is
                // taken at once.
                if (list.size() > 0) {
                    for (AdFloatItem item : list) {
                        long lastTime = SPUtils.getInstance().getLong(item.toString(), 0);
                        if ("0".equals(item.typ1)) {
                            if (lastTime > 0) {
                                continue;
                            }
                            adFloatItem = item;
                            break;
                        } else if ("1".equals(item.typ1)) {
                            boolean isSameDay = DateUtil.isSameDay(new Date(), new Date(lastTime));
                            if (isSameDay) {
                                continue;
                            } else {
                                adFloatItem = item;
                                break;
                            }
                        } else if ("2".equals(item.typ1)) {
                            adFloatItem = item;
                            break;
                        } else {
                            adFloatItem = item;
                            break;
                        }
                    }
                    if (adFloatItem == null) return;
                    adFloatItem.setFrom("首页悬浮窗");
                    // The first shake comes after 10 s; the runnable then reposts itself at 1-s
                    // gaps, giving shakes at about 10, 11 and 12 s.
                    floatBtnAnimHandler.postDelayed(shakeFloatBtn, 10000);
                    // Saves the show time under the item's toString key. The "0" and "1" checks
                    // read that key on later loads.
                    SPUtils.getInstance().put(adFloatItem.toString(), System.currentTimeMillis());
                    mIvFloatAd.setVisibility(View.VISIBLE);
                    // Glide is skipped when ImageLoader reports this fragment destroyed.
                    if (!ImageLoader.isDestroy(this))
                        Glide.with(this).load(adFloatItem.pic1).into(mIvFloatAd);
                    mIvFloatAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (adFloatItem == null) {
                                return;
                            }
                            // An item whose hide flag is "true" hides the button after one click;
                            // it then logs the click and navigates through NavigationItem.
                            if ("true".equals(adFloatItem.hide)) {
                                mIvFloatAd.setVisibility(View.GONE);
                            }
                            AnalyticsCore.getInstance().onEvent("click_float_button", "点击：" + adFloatItem.getInfo1());
                            NavigationItem.onClick(getActivity(), adFloatItem);
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each run counts one shake and plays the shake animation. Any exception from loading or
     * starting it is swallowed, so the count still advances.
     */
    private Runnable shakeFloatBtn = new Runnable() {
        @Override
        public void run() {
            shakeFloatBtnTimes++;
            try {
                Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.feature_main_shake);
                mIvFloatAd.startAnimation(shake);
            } catch (Exception e) {
            }
            if (shakeFloatBtnTimes < 3) {
                floatBtnAnimHandler.postDelayed(this, 1000);
            }
        }
    };

    @Subscribe
    public void updateUserUI(EventMessage message) {
        if (message.equals(EventMessage.What_Refresh_UserReget)) {
            if (accountPresenter != null) {
                accountPresenter.getGetAccountRepository().initAccountOrLogin();
            }
        }
    }

    /**
     * Assigned in initView and shown, loaded and animated by the float-ad code.
     */
    private ImageView mIvFloatAd;

}
