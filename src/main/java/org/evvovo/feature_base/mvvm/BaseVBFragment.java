/*
 * Base fragment whose view comes from its ViewBinding type argument, inflated reflectively in
 * onCreateView and kept in binding. initViewModel and initView run in onViewCreated on every view
 * creation, while initData runs once per create pass on the first onResume. View models from
 * addViewModel get this fragment as their view and lifecycle source. EventBus registration starts
 * in onCreate, loading calls go to a BaseNotContainAdActivity host, and only RESULT_OK results
 * reach onActivitySuccessResult.
 */
package org.evvovo.feature_base.mvvm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseVBFragment<VB extends ViewBinding> extends Fragment implements IBaseView {
    protected Context mContext;
    private View rootView;
    protected VB binding;
    private boolean isLazyed = false;

    @Override
    public String getFrom(int index) {
        return this.getClass().getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting the lazy flag here means each create pass loads data again on its next resume.
        isLazyed = false;
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the ViewBinding type argument via its static inflate method
        Type superclass = getClass().getGenericSuperclass();
        // Argument 0 is the binding class only when the runtime class directly extends this one
        // with a concrete type; a deeper subclass breaks this lookup.
        Class<?> aClass = (Class<?>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
        try {
            Method method = aClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The three-argument static inflate is used with attachToParent false, since the
            // fragment host attaches the returned root.
            binding = (VB) method.invoke(null, getLayoutInflater(), container, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView and binding are set by now, so both hooks can reach views.
        initViewModel();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is only reset in onCreate, so a view rebuilt from the back stack gets initView
        // again but not initData.
        if (!isLazyed) {
            isLazyed = true;
            initData();
        }
    }

    protected <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected <T extends BaseViewModel> T addViewModel(FragmentActivity activity, Class<T> tClass) {
        // Shared with other fragments of the activity, though its disposables clear when this
        // fragment's lifecycle reaches ON_DESTROY.
        T vm = new ViewModelProvider(activity).get(tClass);
        setVMobserver(vm);
        return vm;
    }

    protected <T extends BaseViewModel> T addViewModel(Fragment fragment, Class<T> tClass) {
        T vm = new ViewModelProvider(fragment).get(tClass);
        setVMobserver(vm);
        return vm;
    }

    private void setVMobserver(BaseViewModel vm) {
        getLifecycle().addObserver(vm);
        vm.attachView(BaseVBFragment.this);
    }

    protected abstract void initViewModel();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    public <C extends Activity> void launchActivity(Class<C> p) {
        launchActivity(new Intent(getActivity(), p));
    }

    @Override
    public void launchActivity(Intent i) {
        if (getActivity() != null) {
            getActivity().startActivity(i);
        }
    }

    @Override
    public void showLoading() {
        // Only a BaseNotContainAdActivity host receives the call; any other host makes this a
        // no-op.
        if (getActivity() != null && getActivity() instanceof BaseNotContainAdActivity) {
            ((BaseNotContainAdActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() != null && getActivity() instanceof BaseNotContainAdActivity) {
            ((BaseNotContainAdActivity) getActivity()).hideLoading();
        }
    }

    public void killMyself() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
        // Unregistration also runs in onDestroy; exceptions from either call are caught and
        // printed.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled and other result codes never reach the success hook.
        if (resultCode == Activity.RESULT_OK) {
            onActivitySuccessResult(requestCode, data);
        }
    }

    public void onActivitySuccessResult(int requestCode, Intent data) {
    }
}
