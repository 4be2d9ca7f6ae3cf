package org.evvovo.feature_base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_network.utils.SignUtils;
import org.evvovo.feature_base.R;
import org.evvovo.feature_base.activity.ReadH5Activity;
import org.evvovo.feature_base.activity.SchemeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebJobsTest {

    @Test
    public void aPageShowsWithTheBridgeWhichAnswersUserAndAppInfo() {
        AppCore.init(RuntimeEnvironment.getApplication(), false);
        UserInfoEntity user = new UserInfoEntity();
        user.serial_id = "10086";
        user._u = "token-1";
        user.nickname = "小明";
        UserSp.getInstance().putEntity(user);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadH5Activity.class)
                .putExtra("title", "用户协议").putExtra("url", "http://127.0.0.1:1/web/protocol_user.html");
        ReadH5Activity activity = Robolectric.buildActivity(ReadH5Activity.class, intent).setup().get();
        PribenixWebView web = activity.findViewById(R.id.view_web);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://127.0.0.1:1/web/protocol_user.html", shadow.getLastLoadedUrl());

        JsHost host = (JsHost) shadow.getJavascriptInterface("JSHost");
        assertEquals("小明", new Gson().fromJson(host.getUserInfo(), UserInfoEntity.class).nickname);
        JsonObject app = new Gson().fromJson(host.getAppInfo(), JsonObject.class);
        assertEquals("N", app.get("isVip").getAsString());
        assertEquals("10086", app.get("uid").getAsString());
        assertEquals("token-1", app.get("_u").getAsString());
        int time = app.get("nwtime").getAsInt();
        assertEquals(SignUtils.getTimeSign("fungolive", time), app.get("sign").getAsString());

        // an evvovo:// link in the page goes to SchemeActivity, a plain one stays in the page
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "evvovo://player?tvId=3"));
        Intent scheme = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchemeActivity.class.getName(), scheme.getComponent().getClassName());
        assertEquals(Uri.parse("evvovo://player?tvId=3"), scheme.getData());
        assertTrue(!shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:1/web/a.html"));
    }
}
