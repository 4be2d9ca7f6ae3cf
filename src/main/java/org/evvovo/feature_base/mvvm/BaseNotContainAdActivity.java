/*
 * Base activity that builds its content either from getLayoutId or, when that returns 0, from the
 * ViewBinding type argument. It then registers with the EventBus, hides the action bar, optionally
 * applies an immersive status bar and wires optional back buttons, before calling initViewModel
 * and initView. initData runs later, once, on the first onPostResume. It also offers lazily
 * created holders for RxJava disposables and shared preferences, and title bar helpers. It is the
 * host whose showLoading and hideLoading the base fragments forward to.
 */
package org.evvovo.feature_base.mvvm;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.utils.PrefsUtils;
import org.evvovo.feature_base.R;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseNotContainAdActivity<VB extends ViewBinding> extends AppCompatActivity implements IBaseView {
    public VB binding;
    private boolean isLoadData = false;

    private SharedPreferences sharedPreferences;

    @Override
    public String getFrom(int index) {
        return this.getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before any content is set, otherwise Android
        // throws, so this precedes setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getLayoutId() == 0) {
            // No layout id given: inflate the ViewBinding type argument via its static inflate method
            try {
                Type superclass = getClass().getGenericSuperclass();
                // Works only when the runtime class directly extends this one with a concrete
                // binding type, which makes argument 0 that binding class. Otherwise the exception
                // is caught and printed, and no content view is set.
                Class<?> aClass = (Class<?>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
                Method method = aClass.getDeclaredMethod("inflate", LayoutInflater.class);
                // The generated inflate is static and takes no receiver, hence the null target.
                binding = (VB) method.invoke(null, getLayoutInflater());

                setContentView(binding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setContentView(getLayoutId());
        }

        try {
            // Registration throws for classes without @Subscribe methods; ignoring the exception
            // lets such subclasses skip the bus.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (isNeedImmersionBar()) {
            initImmersionBar();
        }

        // Runs last so findViewById can see the title-bar views set by either content path.
        init();
    }

    protected boolean isNeedImmersionBar() {
        return true;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.app_status_color)
                .init();
    }

    private void init() {
        View backTitle = findViewById(R.id.iv_titlebar_back);
        View back = findViewById(R.id.iv_back);

        if (backTitle != null) {
            backTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        initViewModel();
        initView();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected abstract void initViewModel();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The flag is never reset, so returning to this activity does not reload; only a new
        // instance, such as one made on recreation, runs initData again.
        if (!isLoadData) {
            isLoadData = true;
            initData();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Besides the window title, the text is mirrored into the layout's tv_titlebar_title view
        // when one exists.
        TextView titleTv = findViewById(R.id.tv_titlebar_title);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setMoreText(CharSequence text) {
        TextView more = findViewById(R.id.tv_titlebar_more);
        if (more != null) {
            more.setTextColor(Color.parseColor("#202020"));
            more.setText(text);
        }
    }

    protected <T extends BaseViewModel> T addViewModel(Class<T> vmClass) {
        // Scoped to this activity, so fragments using the activity overload get the same instance.
        T vm = new ViewModelProvider(this).get(vmClass);
        setVMobserver(vm);
        return vm;
    }

    private void setVMobserver(BaseViewModel vm) {
        getLifecycle().addObserver(vm);
        vm.attachView(this);
    }

    /**
     * No-op by default; fragments forward their loading calls here, so a subclass has to override
     * these for anything to appear.
     */
    public void showLoading() {

    }

    public void hideLoading() {

    }

    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    public <C extends Activity> void launchActivity(Class<C> p) {
        launchActivity(new Intent(this, p));
    }

    public void launchActivity(Intent i) {
        startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onActivitySuccessResult(requestCode, data);
        }
    }

    public void onActivitySuccessResult(int requestCode, Intent data) {

    }

    private CompositeDisposable mCompositeDisposable;// RXjava 监听器容器

    protected void addDisposable(Disposable s) {
        // The container is created on first use, and a null disposable is ignored.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        if (!mCompositeDisposable.isDisposed() && s != null) {
            mCompositeDisposable.add(s);
        }
    }

    public SharedPreferences getSharedPre() {
        // Cached after the first success; if the lookup throws, the field stays null and the next
        // call tries again.
        if (sharedPreferences == null) {
            try {
                sharedPreferences = PrefsUtils.getPrefs(AppCore.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sharedPreferences;
    }

    @Override
    protected void onDestroy() {
        // clear disposes every collected subscription before the activity is torn down, while
        // leaving the container reusable.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }
}
