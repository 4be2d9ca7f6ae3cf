/*
 * isEditModel is a static flag that FavFragment reads. initView resets it so every new page starts
 * outside edit mode. The more button flips the flag and the button label, then calls
 * changeEditModel so the fragment re-reads it.
 */
package org.evvovo.feature_app_main.activity;

import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityFavBinding;
import org.evvovo.feature_app_main.fragment.FavFragment;
import org.evvovo.feature_app_main.mvvm.BaseActivity;

/**
 * 我的收藏: hosts FavFragment. The title bar's more button switches edit mode, which the fragment
 * reads from isEditModel.
 */
public class FavActivity extends BaseActivity<FeatureMainActivityFavBinding> {

    public static boolean isEditModel = false;

    private FavFragment favFragment;

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        // The flag is static and outlives the page, so it must be reset here or a new page would
        // open in the old mode.
        isEditModel = false;
        setTitle("我的收藏");
        binding.includeTitle.tvTitlebarMore.setText("编辑");
        binding.includeTitle.tvTitlebarMore.setOnClickListener(v -> {
            isEditModel = !isEditModel;
            binding.includeTitle.tvTitlebarMore.setText(isEditModel ? "完成" : "编辑");
            // The flag is set before this call, so the fragment reads the new mode.
            favFragment.changeEditModel();
        });
        favFragment = new FavFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.rl_container, favFragment).commit();
    }

    @Override
    protected void initData() {
    }
}
