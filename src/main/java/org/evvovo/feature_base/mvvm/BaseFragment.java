/*
 * Base fragment for screens built from a layout id. It inflates the layout named by getLayoutId,
 * then calls initViewModel, initView and initData in that order before handing the root back. View
 * models obtained through addViewModel are bound to this fragment as their view and as observers
 * of its lifecycle. It registers with the EventBus from onCreate to onDestroy, forwards loading
 * calls to a BaseNotContainAdActivity host, and passes only successful activity results to
 * onActivitySuccessResult.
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

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements IBaseView {
    protected Context mContext;
    private View rootView;

    /**
     * The index is ignored; the fully qualified name of the runtime subclass is returned.
     */
    @Override
    public String getFrom(int index) {
        return this.getClass().getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus register throws when the class has no @Subscribe methods; the empty catch lets
        // such subclasses run unregistered.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to container here, because the fragment host adds the returned
        // view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // These hooks run on every view creation, including when a back-stack fragment rebuilds
        // its view. rootView is already set, so findViewById works inside them.
        initViewModel();
        initView();
        initData();
        return rootView;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected <T extends BaseViewModel> T addViewModel(FragmentActivity activity, Class<T> tClass) {
        // Activity scope means fragments of the same activity asking for the same class share one
        // instance. Its ON_DESTROY observer is still tied to this fragment's lifecycle.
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
        vm.attachView(BaseFragment.this);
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
        // Cleared so the fragment holds no context after detaching; code reading mContext outside
        // the attached window gets null.
        this.mContext = null;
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
        if (resultCode == Activity.RESULT_OK) {
            onActivitySuccessResult(requestCode, data);
        }
    }

    public void onActivitySuccessResult(int requestCode, Intent data) {
    }
}
