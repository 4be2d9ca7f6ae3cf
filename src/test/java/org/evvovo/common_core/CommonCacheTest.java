/*
 * Verifies that CommonCache's typed getters parse the JSON strings held in the static
 * CommonCache.serverConfig, and fall back to defaults or null when a key or config is missing. The
 * test builds a body where each config field is itself JSON text and deserialises it with Gson
 * into ServerConfig. It then reads the values back through CommonCache. tearDown puts a default
 * ServerConfig back so later tests do not see these values.
 */
package org.evvovo.common_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;

import org.evvovo.common_core.bean.AppDownloadEntity;
import org.evvovo.common_core.bean.FakePlayerConfEntity;
import org.evvovo.common_core.utils.CityUtils;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonCacheTest {

    @After
    public void tearDown() {
        CommonCache.serverConfig = new ServerConfig();
    }

    @Test
    public void typedValuesComeFromTheServerConfig() throws Exception {
        AppCore.init(RuntimeEnvironment.getApplication(), false);
        // Each config is nested as a string made by toString(), so the body carries JSON inside
        // JSON.
        JSONObject body = new JSONObject()
                .put("ad_app_download_config", new JSONObject().put("app1", new JSONObject()
                        .put("name", "应用").put("appn", "com.example.app").put("jumpMarket", "m1,m2")).toString())
                .put("fake_player_conf", new JSONObject().put("open", "1").put("minExp", "10").put("area", "北京").toString())
                .put("ad_count_conf", new JSONObject().put("pos_a", 3).toString())
                .put("ad_close_btn_config", new JSONObject().put("area", "深圳,,广州").put("channel", "overseas,dazi")
                        .put("clickAreaWidth", 30).toString());
        CommonCache.serverConfig = new Gson().fromJson(body.toString(), ServerConfig.class);

        AppDownloadEntity app = CommonCache.getAppDownloadInfo("app1");
        assertEquals("应用", app.getName());
        assertEquals("com.example.app", app.getAppn());
        assertEquals("m1,m2", app.getJumpMarket());
        // A key absent from ad_app_download_config gives null rather than an empty entity.
        assertNull(CommonCache.getAppDownloadInfo("app2"));
        FakePlayerConfEntity fake = CommonCache.getFakePlayerConf();
        assertEquals("1", fake.getOpen());
        assertEquals("10", fake.getMinExp());
        assertEquals("北京", fake.getArea());
        assertEquals(3, CommonCache.getAdCount("pos_a"));
        // pos_b is not in ad_count_conf, so the default count of 1 applies.
        assertEquals(1, CommonCache.getAdCount("pos_b"));
        assertEquals(15, CommonCache.getVideoAdDefaultTimeOut()); // the default v4_ad_config
        // The width 30 comes from clickAreaWidth; no height was set, so 24 is the default height.
        assertEquals(30, CommonCache.adClockBtnWidth());
        assertEquals(24, CommonCache.adClockBtnHeight());

        // the close button needs the manifest's channel ("overseas") and a listed area
        CityUtils.getInstance().putArea("广东省-深圳市-电信");
        // The empty item in "深圳,,广州" does not let every area through, as the Beijing area below is
        // refused.
        assertTrue(CommonCache.needShowAdCloseBtn());
        CityUtils.getInstance().putArea("北京市-北京市-联通");
        assertFalse(CommonCache.needShowAdCloseBtn());

        // A fresh ServerConfig holds none of these strings, so the parsing getters return null.
        CommonCache.serverConfig = new ServerConfig();
        assertNull(CommonCache.getFakePlayerConf());
        assertNull(CommonCache.getAppDownloadInfo("app1"));
    }
}
