/*
 * Exercises the ad helper against the test backend. Native and splash ads are requested for a
 * position and delivered through the Result listener. A native ad is drawn into a container, and
 * its show events are awaited among the reports posted to the track service. Each test starts a
 * fresh backend in setUp and stops it in tearDown, with a bare Robolectric activity as host. The
 * fallback and weighted-pick tests pass hand-built config items from item() straight to the
 * loaders and to Utils_Ad.
 */
package org.evvovo.feature_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.akdstv.WarmStartAdActivity;
import org.evvovo.backend.Backend;
import org.evvovo.backend.ReportHandler;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.ServerConfig;
import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_ad.utils.Utils_Ad;
import org.evvovo.feature_base.ad.bean.NativeAds;
import org.evvovo.feature_base.ad.inter.OnLoadAdListener;
import org.evvovo.library_ad_zt.bean.ZtNativeAdItem;
import org.evvovo.library_ad_zt.bean.ZtSplashAdItem;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {

    private Backend backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(backend);
    }

    @Test
    public void ownNativeAdOfTheAdConfigIsDrawnAndNoneWhenAdsAreNotAllowed() {
        // the player's own ad draws its title into the container, and its show is reported
        Result result = new Result();
        AdsHelper.getInstance().getNativeAd(activity, AdConstant.Ad_Pos_Player, result);
        // await() blocks until either callback has fired; get(0) expects success, since on failure
        // await() returns null and this line would throw.
        NativeAds ad = result.await().get(0);
        FrameLayout container = new FrameLayout(activity);
        // The assertions below expect onExposured both to fill tv_ad_title inside the container
        // and to lead to an ad_show report.
        ad.onExposured(container, 2, "播放器");
        assertEquals("直投前贴片", ((TextView) container.findViewById(R.id.tv_ad_title)).getText().toString());
        awaitReport("ad_show");

        // ads not allowed: the service gives no config, so no ad
        AdsHelper.getInstance().hasAdInstall = false;
        result = new Result();
        AdsHelper.getInstance().getSplashAd(activity, AdConstant.Ad_Pos_Splash, result);
        result.await();
        // The failure arrives through onFailed, so the check reads error rather than the null list
        // that await() returns.
        assertEquals("adsItem is null", result.error);
    }

    @Test
    public void ownAdReachesOnAdResultOfTheWarmStartScreen() {
        // analytics on, as on a start after the terms were agreed: its events go to the track service
        AnalyticsCore.getInstance().init(RuntimeEnvironment.getApplication(), "overseas", false);
        // the first resume loads the warm position; onAdResult shows its own ad
        WarmStartAdActivity warm = Robolectric.buildActivity(WarmStartAdActivity.class).setup().get();
        // Loading is asynchronous, so the test polls until the splash image view appears inside
        // the ad container instead of asserting right after setup.
        Harness.await(() -> warm.binding.flSlpashBgAd.findViewById(R.id.iv_splash) != null);
        assertTrue(warm.getRandomAd() instanceof ZtSplashAdItem);
        // The backend records the last ad-config request; its pos parameter shows which position
        // the resume asked for.
        assertEquals(AdConstant.Ad_Pos_Warm, backend.lastRequest("/ad/ad_config").param("pos"));
        awaitReport("app_splash_startup");
        awaitReport("enter_gdt_warm_start_ad");
    }

    @Test
    public void aFailingSourceIsDroppedAndTheNextTried() {
        // first pick by prob: only Pangle can be drawn; it answers no fill, then the retry takes the
        // top nPercent of the rest (the spare config names the position)
        CommonCache.serverConfig.app_advert_spare_config = "{\"advertKey\":[\"player\"]}";
        // The ArrayList wrapper is needed because the loader removes the failing item from this
        // list, which an immutable List.of would not allow; item one has prob 1 and nPercent 0,
        // item two prob 0 and nPercent 10.
        List<AdsConfItem.AdsItem> items = new ArrayList<>(List.of(item("011", 1, 0), item("000", 0, 10)));
        Result result = new Result();
        AdsHelper.getInstance().loadNativeAd(activity, AdConstant.Ad_Pos_Player, false, items, result);
        assertTrue(result.await().get(0) instanceof ZtNativeAdItem);
        // Only the item that was tried and failed is gone; the survivor is the one the retry
        // picked by nPercent.
        assertEquals(1, items.size());

        // without the spare config the retry draws by prob again, and a source of prob 0 is off
        CommonCache.serverConfig = new ServerConfig();
        items = new ArrayList<>(List.of(item("011", 1, 0), item("000", 0, 10)));
        result = new Result();
        // The same two items again, but the survivor of the first failure has prob 0, so a draw by
        // prob finds nothing and the loader reports failure.
        AdsHelper.getInstance().loadSplashAd(activity, AdConstant.Ad_Pos_Player, false, items, result);
        result.await();
        assertEquals("adsItem is null", result.error);
    }

    @Test
    public void weightedPick() {
        List<AdsConfItem.AdsItem> items = List.of(item("011", 1, 90), item("000", 3, 20), item("018", 0, 99));
        int[] picks = new int[3];
        for (int i = 0; i < 4000; i++) {
            // Each draw's index is tallied. With probs 1, 3 and 0, the first item should come up
            // about 4000 × 1/4 = 1000 times, so the check allows 800 to 1200, and the prob-0 item
            // should never come up.
            picks[items.indexOf(Utils_Ad.getInstance().getProbabilityFromList(items))]++;
        }
        assertEquals(0, picks[2]);
        assertTrue(picks[0] > 800 && picks[0] < 1200);
        // A list whose only item has prob 0 yields null rather than that item.
        assertNull(Utils_Ad.getInstance().getProbabilityFromList(List.of(item("011", 0, 0))));
        // The top-percent choice ignores prob: the third item has prob 0 but the highest nPercent,
        // 99, and it is the one returned.
        assertEquals(items.get(2), Utils_Ad.getInstance().getAdConfByTopPercentExcludeAdTypes(items));
    }

    private static AdsConfItem.AdsItem item(String type, int prob, int percent) {
        AdsConfItem.AdsItem item = new AdsConfItem.AdsItem();
        item.setnAdType(type);
        item.setProb(prob);
        item.setnPercent(percent);
        item.setsTitle(type);
        return item;
    }

    private void awaitReport(String event) {
        // Polls until some body posted to /track/report contains the event as its "e" field in
        // JSON text.
        Harness.await(() -> backend.handler(ReportHandler.class).reports("/track/report").stream()
                .anyMatch(r -> r.text().contains("\"e\":\"" + event + "\"")));
    }

    /**
     * Records whichever outcome arrives; await() polls for it, since the callbacks may come after
     * the load call has returned.
     */
    private static class Result extends OnLoadAdListener {
        List<NativeAds> ads;
        String error;

        @Override
        public void onSuccess(List<NativeAds> nativeAds) {
            ads = nativeAds;
        }

        @Override
        public void onFailed(String errorInfo) {
            error = errorInfo;
        }

        List<NativeAds> await() {
            Harness.await(() -> ads != null || error != null);
            return ads;
        }
    }
}
