/*
 * Final step of the flow: both the button and the fragment's detachment finish the host activity,
 * so leaving this step by Back also closes the whole flow instead of returning to verification.
 */
package org.evvovo.feature_app_main.ui.user.destroy;

import android.view.View;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.mvvm.BaseFragment;

public class UserDestroySuccessFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.feature_main_fragment_user_destroy_success;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initView() {
        ShapeView spvNext = findViewById(R.id.spv_next);
        spvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Popping this fragment off the back stack detaches it, and this closes the activity
        // instead of leaving the user on the verify step.
        getActivity().finish();
    }
}
