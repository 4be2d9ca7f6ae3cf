package org.evvovo.feature_app_main.mvvm;

import androidx.viewbinding.ViewBinding;

import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * Base of the app's screens: the ViewBinding inflated from the type argument, the title bar, EventBus,
 * initViewModel/initView/initData and addViewModel come from BaseNotContainAdActivity.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends BaseNotContainAdActivity<VB> {
}
