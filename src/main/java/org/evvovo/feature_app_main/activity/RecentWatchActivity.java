/*
 * Hosts the watch-history fragment and toggles its edit mode from the title bar. The mode lives in
 * the static isEditModel, which the button switches and then passes to the fragment.
 */
package org.evvovo.feature_app_main.activity;

import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityRencentWatchBinding;
import org.evvovo.feature_app_main.fragment.RecentWatchFragment;
import org.evvovo.feature_app_main.mvvm.BaseActivity;

/**
 * 观看历史: hosts RecentWatchFragment. The title bar's more button switches edit mode, which the
 * fragment reads from isEditModel.
 */
public class RecentWatchActivity extends BaseActivity<FeatureMainActivityRencentWatchBinding> {

    /**
     * Static, so the value outlives the activity; initView clears it on every start.
     */
    public static boolean isEditModel = false;

    private RecentWatchFragment recentWatchFragment;

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        // Clearing this makes each visit open out of edit mode, even if the last visit was left in
        // it.
        isEditModel = false;
        setTitle("观看历史");
        binding.llTitle.tvTitlebarMore.setText("编辑");
        binding.llTitle.tvTitlebarMore.setOnClickListener(v -> {
            isEditModel = !isEditModel;
            binding.llTitle.tvTitlebarMore.setText(isEditModel ? "完成" : "编辑");
            // recentWatchFragment is assigned a few lines below, still within initView, so it is
            // set before any click can reach this line.
            recentWatchFragment.setEditModel(isEditModel);
        });
        recentWatchFragment = new RecentWatchFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, recentWatchFragment).commit();
    }

    @Override
    protected void initData() {
    }
}
