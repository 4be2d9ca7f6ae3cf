/*
 * Checks the name and URL, then sends them as a one-element array with addDiy through
 * DiyActivity.request. On success it shows a toast and closes. The play button also plays the
 * added channel, found by name in the list the server answers.
 */
package org.evvovo.feature_app_main.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityHandAddDiyBinding;
import org.evvovo.feature_app_main.mvvm.BaseActivity;
import org.evvovo.feature_base.bean.DiyServerBean;

/**
 * Adds one DIY channel by hand (name and URL); "play" plays the added channel.
 */
public class HandAddDiyActivity extends BaseActivity<FeatureMainActivityHandAddDiyBinding> {

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        setTitle("手动添加");
        binding.addonechannel.setOnClickListener(v -> add(false));
        binding.playchannel.setOnClickListener(v -> add(true));
    }

    private void add(boolean play) {
        String name = binding.channelname.getText().toString().trim();
        String url = binding.channelurl.getText().toString().trim();
        // The URL must start with "http", which also lets "https" through; a blank name is
        // refused.
        if (name.isEmpty() || !url.startsWith("http")) {
            ToastUtils.show("请输入频道名称和播放地址");
            return;
        }
        JsonObject channel = new JsonObject();
        channel.addProperty("tvName", name);
        channel.addProperty("url", url);
        JsonArray channels = new JsonArray();
        channels.add(channel);
        DiyActivity.request(this, DiyActivity.api().addDiy(channels.toString(), "手动添加"), bean -> {
            ToastUtils.show("添加成功");
            // The answer is the whole list, so every channel with this name is played, including
            // an older one of the same name.
            for (DiyServerBean.DataBean added : bean.getData()) {
                if (play && added.getTvName().equals(name)) {
                    DiyActivity.play(added);
                }
            }
            // Runs after play has started the player, so this page closes behind it.
            finish();
        });
    }

    @Override
    protected void initData() {
    }
}
