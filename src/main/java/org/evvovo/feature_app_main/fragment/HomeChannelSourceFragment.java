/*
 * Builds the channel-source tab from LiveConfigUtil's group list. initData fills that list from
 * MMKV when it is empty. showGroups then turns each group into a text tab and a ViewPager2 page
 * holding a ChannelSourceFragment for the same position. Tabs and pager follow each other both
 * ways: a tab click moves the pager and a page change moves the tab strip. ChannelSourceDialog is
 * given showGroups as its callback, so the tab can be redrawn from the dialog.
 */
package org.evvovo.feature_app_main.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.bean.LiveChannelGroupEntity;
import org.evvovo.feature_app_main.databinding.FeatureMainFragmentHomeChannelSourceBinding;
import org.evvovo.feature_app_main.dialog.ChannelSourceDialog;
import org.evvovo.feature_app_main.utils.tvbox.LiveConfigUtil;
import org.evvovo.feature_base.Constants;
import org.evvovo.feature_base.mvvm.BaseVBFragment;

/**
 * The channel-source tab: the groups of the loaded config as tabs over pages of their channels,
 * and the button that manages and adds configs. The groups last loaded are read back from MMKV
 * "channelsGroup".
 */
public class HomeChannelSourceFragment extends BaseVBFragment<FeatureMainFragmentHomeChannelSourceBinding> {

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        binding.imgAddSource.setOnClickListener(v -> new ChannelSourceDialog(requireActivity(), this::showGroups).show());
        binding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentItem(position);
            }
        });
    }

    @Override
    protected void initData() {
        List<LiveChannelGroupEntity> groups = LiveConfigUtil.getInstance().getLiveChannelGroupList();
        if (groups.isEmpty()) {
            // With nothing stored, the default "[]" parses to an empty list, so no groups are
            // added and the empty tip shows.
            List<LiveChannelGroupEntity> stored = GsonUtils.fromJson(MMKVUtils.getInstance().getString(Constants.MMKV_CHANNELSGROUP, "[]"),
                    new TypeToken<List<LiveChannelGroupEntity>>() {}.getType());
            if (stored != null) {
                // The stored groups are added into the list LiveConfigUtil returned, not into a
                // copy.
                groups.addAll(stored);
            }
        }
        showGroups();
    }

    /** Shows the groups LiveConfigUtil holds now. */
    public void showGroups() {
        // The dialog callback may run when the fragment has no binding; then nothing is drawn.
        if (binding == null) {
            return;
        }
        List<LiveChannelGroupEntity> groups = LiveConfigUtil.getInstance().getLiveChannelGroupList();
        binding.tvEmptyTips.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        // Old tabs are removed first, so each new tab's child index equals its group's position.
        binding.tabLayout.removeAllViews();
        for (LiveChannelGroupEntity group : groups) {
            TextView tab = new TextView(getContext());
            tab.setText(group.getGroupName());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);
            tab.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.feature_main_tab_text));
            binding.tabLayout.addView(tab, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Captured per tab: with three groups the tabs get 0, 1 and 2, which are also the
            // pager positions that ChannelSourceFragment.newInstance receives.
            int index = binding.tabLayout.getChildCount() - 1;
            tab.setOnClickListener(v -> binding.vpContent.setCurrentItem(index));
        }
        // A new adapter per call rebuilds all pages; getItemCount reads the size of the groups
        // list each time it is asked.
        binding.vpContent.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return ChannelSourceFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return groups.size();
            }
        });
        binding.tabLayout.setCurrentItem(0);
    }
}
