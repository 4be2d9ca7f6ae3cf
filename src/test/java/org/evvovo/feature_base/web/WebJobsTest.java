/*
 * Tests the app's web layer. A NavigationItem opens ReadH5Activity on a backend page. The page's
 * JSHost bridge returns user and app info with a time sign, opens further pages in the app and
 * sends evvovo links to SchemeActivity. Once the WebView starts a page on another site, the bridge
 * withholds the user's id and token. The second test routes web, player and main links through
 * SchemeActivity and checks that a web link to another site falls back to the home screen. open()
 * runs pending main-thread work and builds whichever activity was requested last.
 */
package org.evvovo.feature_base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.evvovo.backend.Backend;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.utils.SignUtils;
import org.evvovo.feature_base.R;
import org.evvovo.feature_base.activity.ReadH5Activity;
import org.evvovo.feature_base.activity.SchemeActivity;
import org.evvovo.feature_base.bean.NavigationItem;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(backend);
    }

    @Test
    public void aNavigationItemOpensAStandInPageWhoseBridgeAnswersUserAndAppInfo() {
        UserInfoEntity user = new UserInfoEntity();
        user.serial_id = "10086";
        user._u = "token-1";
        user.nickname = "小明";
        // The bridge reads the user from UserSp, so these fields are the values expected from it
        // below.
        UserSp.getInstance().putEntity(user);

        String page = backend.url() + "/web/hot_link.html";
        // onClick only asks for ReadH5Activity, and open() below builds it with that intent.
        NavigationItem.onClick(app, new NavigationItem("13", null, page, null, "热门", "0", null, null, null));
        // The item's url and title are the page loaded and the title bar text checked below.
        ReadH5Activity activity = open(ReadH5Activity.class);
        PribenixWebView web = activity.findViewById(R.id.view_web);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(page, shadow.getLastLoadedUrl());
        assertEquals("热门", ((TextView) activity.findViewById(R.id.tv_titlebar_title)).getText().toString());

        // The bridge is registered on the WebView under the name "JSHost".
        JsHost host = (JsHost) shadow.getJavascriptInterface("JSHost");
        assertEquals("小明", new Gson().fromJson(host.getUserInfo(), UserInfoEntity.class).nickname);
        JsonObject info = new Gson().fromJson(host.getAppInfo(), JsonObject.class);
        // No VIP data is set for this user, so the flag reads "N".
        assertEquals("N", info.get("isVip").getAsString());
        assertEquals("10086", info.get("uid").getAsString());
        assertEquals("token-1", info.get("_u").getAsString());
        // The sign is recomputed from the nwtime the bridge returned, so the check does not depend
        // on when the test runs.
        assertEquals(SignUtils.getTimeSign("fungolive", info.get("nwtime").getAsInt()), info.get("sign").getAsString());

        // the page's JS opens another page in the app; an evvovo:// link goes to SchemeActivity
        host.openWebView(backend.url() + "/web/store.html", "商城");
        // openWebView starts a page activity carrying the given url as its "url" extra.
        assertEquals(backend.url() + "/web/store.html", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        // The WebView client handles an evvovo link itself, returning true and starting
        // SchemeActivity, and leaves the backend page to the WebView by returning false.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "evvovo://player?tvId=3"));
        assertEquals(SchemeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, page));

        // a site that the page navigates to gets neither the user's ids nor the token
        PribenixWebView.JavaScriptinterface client = (PribenixWebView.JavaScriptinterface) shadow.getJavascriptInterface("client");
        // Starting a page on another site makes both the id getter and the app info return null.
        shadow.getWebViewClient().onPageStarted(web, "https://elsewhere.example/page.html", null);
        assertNull(client.pribenixGetId());
        assertNull(host.getAppInfo());
        // Going back to the backend page restores the id.
        shadow.getWebViewClient().onPageStarted(web, page, null);
        assertEquals("10086", client.pribenixGetId());
    }

    @Test
    public void evvovoLinksOpenAPageAChannelOrTheHomeScreen() {
        String page = backend.url() + "/web/contact_us.html";
        // Title and url are encoded so that they survive as query parameters of the link.
        SchemeActivity.start(app, Uri.parse("evvovo://web?title=" + Uri.encode("联系我们") + "&url=" + Uri.encode(page)));
        open(SchemeActivity.class);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(ReadH5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));

        SchemeActivity.start(app, Uri.parse("evvovo://player?tvId=3"));
        open(SchemeActivity.class);
        Intent play = shadowOf(app).getNextStartedActivity();
        // The player is checked by class name, and tvId 3 from the link becomes the EPGItem's
        // tv_id.
        assertEquals("org.evvovo.feature_player_live.EvvovoLivePlayerActivity", play.getComponent().getClassName());
        assertEquals(3, ((EPGItem) play.getSerializableExtra("mEpgItem")).getTv_id());

        SchemeActivity.start(app, Uri.parse("evvovo://main"));
        open(SchemeActivity.class);
        // A main link leads to HomeActivity.
        assertEquals("org.evvovo.feature_app_main.activity.HomeActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a page of another site is not opened in the app
        SchemeActivity.start(app, Uri.parse("evvovo://web?url=" + Uri.encode("https://elsewhere.example/page.html")));
        // A web link to another site is not opened in the app and leads to HomeActivity instead.
        open(SchemeActivity.class);
        assertEquals("org.evvovo.feature_app_main.activity.HomeActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the activity that the app asked for last. */
    private <T extends android.app.Activity> T open(Class<T> type) {
        // Runs pending main-thread work, so any activity start posted there is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails if the last activity requested was not of the expected type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent passes its extras on to the activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
