/*
 * Turns the text box into a JSON array of tvName/url objects and sends it with addDiy through
 * DiyActivity.request, which also saves the list the server answers. The page closes after the
 * server accepts.
 */
package org.evvovo.feature_app_main.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.evvovo.common_core.utils.ToastUtils;
import org.evvovo.feature_app_main.databinding.FeatureMainActivityDiyBatchBinding;
import org.evvovo.feature_app_main.mvvm.BaseActivity;

/**
 * Adds DIY channels in a batch: one "name,url" a line.
 */
public class DiyBatchActivity extends BaseActivity<FeatureMainActivityDiyBatchBinding> {

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        binding.btnExit.setOnClickListener(v -> finish());
        binding.tvAdd.setOnClickListener(v -> {
            JsonArray channels = new JsonArray();
            // Accepts both \n and \r\n line ends.
            for (String line : binding.etInput.getText().toString().split("\\r?\\n")) {
                String[] parts = line.split("[,，]", 2);
                if (parts.length == 2 && !parts[0].trim().isEmpty() && parts[1].trim().startsWith("http")) {
                    JsonObject channel = new JsonObject();
                    channel.addProperty("tvName", parts[0].trim());
                    channel.addProperty("url", parts[1].trim());
                    channels.add(channel);
                }
            }
            if (channels.size() == 0) {
                ToastUtils.show("请按格式输入：频道名,播放地址");
                return;
            }
            DiyActivity.request(this, DiyActivity.api().addDiy(channels.toString(), "批量添加"), bean -> {
                // The count is the number of lines sent, not how many channels the server added.
                ToastUtils.show("已添加" + channels.size() + "个频道");
                finish();
            });
        });
    }

    @Override
    protected void initData() {
    }
}
