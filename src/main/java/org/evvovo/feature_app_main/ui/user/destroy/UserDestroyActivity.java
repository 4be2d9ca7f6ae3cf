/*
 * Runs a four-step account-closing flow inside one frame container. `initView` adds the hint step
 * first. Each later step arrives as an EventBus message whose action picks the fragment that
 * replaces the current one. A fragment-lifecycle callback sets the screen title whenever one of
 * the four step fragments resumes, so the title follows both forward steps and back-stack pops.
 * The callback is registered before the first fragment is added and unregistered in `onDestroy`.
 */
package org.evvovo.feature_app_main.ui.user.destroy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.evvovo.common_core.event.EventMessage;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityUserDestroyBinding;
import org.evvovo.feature_app_main.mvvm.BaseActivity;
import org.greenrobot.eventbus.Subscribe;

public class UserDestroyActivity extends BaseActivity<FeatureMainActivityUserDestroyBinding> {
    /**
     * Fragments are matched by `instanceof`, so any other fragment type that resumes leaves the
     * current title unchanged.
     */
    FragmentManager.FragmentLifecycleCallbacks callbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            super.onFragmentResumed(fm, f);
            if(f instanceof UserDestroyHintFragment){
                setTitle("注销账号");
            }else if(f instanceof UserDestroyReasonFragment){
                setTitle("选择注销原因");
            }else if(f instanceof UserDestroyVerifyFragment){
                setTitle("验证身份");
            }else if(f instanceof UserDestroySuccessFragment){
                setTitle("注销成功");
            }
        }
    };

    @Override
    protected void initView() {
        // This is registered before the first transaction so the hint fragment's first resume
        // already sets the title; `false` limits it to this manager and skips nested child
        // fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks,false);
        UserDestroyHintFragment destroyHintFragment = new UserDestroyHintFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout,destroyHintFragment).show(destroyHintFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(callbacks);
    }

    @Subscribe
    public void changeFragment(EventMessage message){
        // Messages of any other kind are ignored, and an action not listed in the switch falls
        // through without changing the screen.
        if (message.equals(EventMessage.What_User_Destroy_ChangeFragment)){
            switch (message.action){
                case EventMessage.Action_Destroy_Reason:
                    // Each step replaces the container content and goes on the back stack, so Back
                    // returns to the previous step; `commitAllowingStateLoss` lets the switch run
                    // even after state was saved, at the cost of the transaction not surviving a
                    // restore.
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new UserDestroyReasonFragment()).addToBackStack(null).commitAllowingStateLoss();
                    break;
                case EventMessage.Action_Destroy_Verify:
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new UserDestroyVerifyFragment()).addToBackStack(null).commitAllowingStateLoss();
                    break;
                case EventMessage.Action_Destroy_Success:
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new UserDestroySuccessFragment()).addToBackStack(null).commitAllowingStateLoss();
                    break;
            }
        }
    }
}
