/*
 * Tests how GetEpgDataRepository caches lists. Each list is stored with a timestamp under its own
 * key in the "repository" shared preferences. A load inside the key's time window is served from
 * there, and a load outside it goes back to the backend. The test moves those timestamps back and
 * counts requests per backend path to tell the two cases apart. A new repository for each load
 * makes stored data, not in-memory state, the only thing that can save a request.
 */
package org.evvovo.feature_app_main.presenter.repository;

import static org.evvovo.host.Harness.await;
import static org.evvovo.host.Harness.count;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import org.evvovo.backend.Backend;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetEpgDataRepositoryTest {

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

    /** Runs a load on a new repository, waits for its first result and for the requests to path to reach n. */
    private GetEpgDataRepository.MyObject load(Consumer<GetEpgDataRepository> call, String path, long n) {
        // A new repository each time, so that only the stored cache can prevent a request.
        GetEpgDataRepository repository = new GetEpgDataRepository(app);
        call.accept(repository);
        await(() -> repository.getMutableLiveData_get_data().getValue() != null);
        // Advances the main looper 200 ms so that delayed main-thread work from the load runs
        // before requests are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // n is the expected total for the path, so a load served from cache leaves it unchanged.
        await(() -> count(backend, path) == n);
        return repository.getMutableLiveData_get_data().getValue();
    }

    @Test
    public void listsAreCachedUnderTheirKeysAndFetchedAgainOutsideTheirWindows() throws Exception {
        SharedPreferences times = app.getSharedPreferences("repository", Context.MODE_PRIVATE);
        // Base for moving stored timestamps back.
        long now = System.currentTimeMillis();
        String tag = "/live/get_epg_by_tag", hot = "/cdn/hot_channel", place = "/live/get_place_by_province";

        // a category tag (trimmed): stored under "epg_tag:<tag>", served from there for 4 minutes
        GetEpgDataRepository.MyObject result = load(r -> r.getDataByTag(true, " 央视 "), tag, 1);
        // The tag is trimmed, so " 央视 " is stored and reported as "央视".
        assertEquals("央视", result.getTag());
        assertEquals(3, ((List<?>) result.getObject()).size());
        // The same tag inside four minutes is served from cache, so the count stays at 1.
        assertEquals(3, ((List<?>) load(r -> r.getDataByTag(true, "央视"), tag, 1).getObject()).size());
        // A timestamp five minutes old is outside the four-minute window, so the next load fetches
        // again and the count reaches 2.
        times.edit().putLong("epg_tag:央视", now - 5 * 60 * 1000).apply();
        load(r -> r.getDataByTag(true, "央视"), tag, 2);
        // With false as the first argument the load goes to the backend again, and the count
        // reaches 3.
        load(r -> r.getDataByTag(false, "央视"), tag, 3);

        // hot channels: the CDN ranking, then what they play, hottest first; "epg_hot:<tag>", 4 minutes
        List<EPGItem> ranked = (List<EPGItem>) load(r -> r.getDataByTag(true, "热播"), hot, 1).getObject();
        // Ranked hottest first, so channel 1 leads.
        assertEquals(1, ranked.get(0).getTv_id());
        load(r -> r.getDataByTag(true, "热播"), hot, 1);
        times.edit().putLong("epg_hot:热播", now - 5 * 60 * 1000).apply();
        load(r -> r.getDataByTag(true, "热播"), hot, 2);
        // A fetch rewrites the stored timestamp to the current time or later.
        await(() -> times.getLong("epg_hot:热播", 0) >= now);
        // and kept in memory for the repository's life, even once the stored copy is stale
        GetEpgDataRepository repository = new GetEpgDataRepository(app);
        repository.getHotChannel("热播");
        times.edit().putLong("epg_hot:热播", 0).apply();
        // Even after its stored time is zeroed, this repository serves hot channels again from
        // memory.
        repository.getHotChannel("热播");
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Sleeping 200 ms and idling gives any request time to be made before the exact count of 2
        // is checked.
        assertEquals(2, count(backend, hot));

        // local channels of a province: "province:<province>", 10 hours
        assertEquals("省份", load(r -> r.getPlaceByProvince("北京"), place, 1).getTag());
        // Nine hours is inside the ten-hour window, so the count stays at 1.
        times.edit().putLong("province:北京", now - 9 * 3600 * 1000L).apply();
        assertEquals(2, ((List<?>) load(r -> r.getPlaceByProvince("北京"), place, 1).getObject()).size());
        // Eleven hours is outside it, so the next load fetches and the count reaches 2.
        times.edit().putLong("province:北京", now - 11 * 3600 * 1000L).apply();
        load(r -> r.getPlaceByProvince("北京"), place, 2);
    }
}
