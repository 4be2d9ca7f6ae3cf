/*
 * Sets up each subclass screen in one order: it inflates the binding by reflection and sets it as
 * content, registers with EventBus, hides the action bar, styles the status bar and wires the back
 * views. initViewModel and initView run next, while initData waits for the first onPostResume. Ads
 * from loadSplashAd land in the list adListener holds, which getAdList and getRandomAd both read,
 * and onAdResult is the point where that list has just been updated.
 */
package org.evvovo.feature_app_main.mvvm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.evvovo.feature_ad.AdsHelper;
import org.evvovo.feature_base.R;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnLoadAdListener;
import org.evvovo.feature_base.mvvm.BaseViewModel;
import org.evvovo.feature_base.mvvm.IBaseView;
import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens that may show an ad: the ViewBinding inflated from the type argument,
 * EventBus registration, the title bar (back views, setTitle), initViewModel and initView on
 * create, initData once on the first resume, and addViewModel. loadSplashAd asks AdsHelper for the
 * ads of a position; onAdResult runs when the answer comes, whether ads came or not, and
 * getRandomAd / getAdList give what came.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements IBaseView {
    public VB binding;
    /**
     * Set on the first onPostResume, so later resumes do not run initData again.
     */
    private boolean isLoadData = false;

    private final OnLoadAdListener adListener = new OnLoadAdListener() {
        @Override
        public void onSuccess(List<NativeAds> nativeAds) {
            getAdList().clear();
            // The list is emptied first, so a second load replaces the first load's ads instead of
            // adding to them.
            getAdList().addAll(nativeAds);
            onAdResult();
        }

        @Override
        public void onFailed(String errorInfo) {
            // A failure empties the list too, so after this onAdResult getRandomAd no longer hands
            // out ads of an earlier load.
            getAdList().clear();
            onAdResult();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding class is the first type argument of the direct superclass, so this works
            // only for a subclass that names its binding type when it extends BaseActivity.
            // Otherwise the cast or lookup throws, the stack trace is printed and binding stays
            // null.
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // Calls the binding's static inflate(LayoutInflater), hence the null receiver.
            binding = (VB) bindingClass.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // EventBus throws for a class without @Subscribe methods.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initImmersionBar();
        // Both back ids are looked up, so a layout with either one gets back handling, and a
        // layout with neither gets none here.
        View backTitle = findViewById(R.id.iv_titlebar_back);
        if (backTitle != null) {
            backTitle.setOnClickListener(v -> onBackPressed());
        }
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        // initViewModel runs before initView, and both run after setContentView, so initView can
        // use the binding and whatever initViewModel set up.
        initViewModel();
        initView();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.app_status_color)
                .init();
    }

    protected abstract void initViewModel();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!isLoadData) {
            isLoadData = true;
            initData();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView titleTv = findViewById(R.id.tv_titlebar_title);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * The view model is scoped to this activity, observes its lifecycle and gets this screen
     * attached as its view.
     */
    protected <T extends BaseViewModel> T addViewModel(Class<T> vmClass) {
        T vm = new ViewModelProvider(this).get(vmClass);
        getLifecycle().addObserver(vm);
        vm.attachView(this);
        return vm;
    }

    public void loadSplashAd(String pos) {
        AdsHelper.getInstance().getSplashAd(this, pos, adListener);
    }

    public void onAdResult() {
    }

    /** One of the loaded ads at random, or null when none came. */
    public NativeAds getRandomAd() {
        return adListener.getRandomAd();
    }

    public List<NativeAds> getAdList() {
        return adListener.getAdList();
    }

    @Override
    public String getFrom(int index) {
        // The index is ignored; each call gives the activity's class name.
        return getClass().getName();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public <C extends Activity> void launchActivity(Class<C> p) {
        launchActivity(new Intent(this, p));
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed, matching the registration in onCreate,
        // which may not have succeeded.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }
}
