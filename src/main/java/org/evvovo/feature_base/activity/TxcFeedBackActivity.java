/*
 * Shows the server-configured contact page in a web view, opened with a form POST that carries the
 * signed-in user's serial id, nickname and avatar so the page knows who is writing. initView does
 * all the work once. The back key walks the web view's history before it closes the screen.
 */
package org.evvovo.feature_base.activity;

import android.net.Uri;
import android.text.TextUtils;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.feature_base.databinding.ActivityTxcFeedbackBinding;
import org.evvovo.feature_base.mvvm.BaseNotContainAdActivity;

/**
 * The feedback page: the configured contact page (about_contact_us), posted the user's id,
 * nickname and avatar so that the feedback is the user's.
 */
public class TxcFeedBackActivity extends BaseNotContainAdActivity<ActivityTxcFeedbackBinding> {

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initView() {
        setTitle("帮助与反馈");
        String url = CommonCache.serverConfig.about_contact_us;
        // With no configured URL nothing is loaded and the web view stays blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UserInfoEntity user = UserSp.getInstance().getEntity();
        // Each value is URL-encoded so that characters like & or = in a nickname cannot break the
        // form body.
        String postData = "openid=" + Uri.encode(user.serial_id)
                + "&nickname=" + Uri.encode(user.nickname)
                + "&avatar=" + Uri.encode(user.avatar);
        binding.webView.postUrl(url, postData.getBytes());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous web page while there is one; only then does the activity
        // close.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
