/*
 * Runs the app's HTTP layer against the Harness backend, covering token handling for user calls, a
 * programme-guide fetch and decode, and the switch to a replacement user host. The backend records
 * every request, and paths(from) slices what was sent after a given index to check call order.
 * Results arrive either through repository LiveData or through a NetWorkListener that writes into
 * a one-slot array, and both are read through Harness.awaitValue. Slots and LiveData are reset to
 * null before reuse so an earlier value is not read back.
 */
package org.evvovo.common_network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import okhttp3.mockwebserver.MockWebServer;

import org.evvovo.backend.Backend;
import org.evvovo.backend.Req;
import org.evvovo.common_core.ServerConfig;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_network.bean.ProgramItem;
import org.evvovo.common_network.host.ServiceHostManager;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.feature_app_main.presenter.repository.GetEpgDataRepository;
import org.evvovo.feature_app_main.presenter.repository.GetRecommendMovieRepository;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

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
    public void userCallsCarryTheTokenAndAStaleTokenIsRenewedOnce() {
        GetRecommendMovieRepository repository = new GetRecommendMovieRepository(app);
        repository.getData(false);
        assertEquals(3, await(repository.getMutableLiveData_recommend_movie()).size());
        // no token yet: refused, init_account, then the same call again with the new token
        assertEquals(List.of("/recommend_movie", "/init_account", "/recommend_movie"), paths(0));
        // The token stored after init_account is the one the retried call carried.
        String token = UserSp.getInstance().getEntity()._u;
        Req call = backend.lastRequest("/recommend_movie");
        assertEquals(token, call.param("_u"));
        // Base params add source, version and bb_ii alongside the token.
        assertEquals("android", call.param("source"));
        assertNotNull(call.param("version"));
        assertNotNull(call.param("bb_ii"));

        // An expired token takes a different path from a missing one: refresh_token instead of
        // init_account.
        backend.accounts.expireTokens();
        // Cleared so the await below returns the new result, not the previous list.
        repository.getMutableLiveData_recommend_movie().setValue(null);
        int before = backend.requests().size();
        repository.getData(false);
        assertEquals(3, await(repository.getMutableLiveData_recommend_movie()).size());
        assertEquals(List.of("/recommend_movie", "/refresh_token", "/recommend_movie"), paths(before));
        // refresh_token issued a new token, which UserSp stored and the retry sent.
        assertNotEquals(token, UserSp.getInstance().getEntity()._u);
        assertEquals(UserSp.getInstance().getEntity()._u, backend.lastRequest("/recommend_movie").param("_u"));

        // an account the server no longer knows: one retry, no loop
        backend.accounts.remove(backend.accounts.bySerial(UserSp.getInstance().getEntity().serial_id));
        before = backend.requests().size();
        // A one-element array lets the anonymous listener hand its result back to the test.
        String[] body = new String[1];
        HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().getRecommendMovie(
                HttpUtils.getInstance().getBaseParams()), listener(body));
        // The retried call's error reaches the listener, and the request log shows exactly one
        // refresh_token.
        assertTrue(await(() -> body[0]).contains("\"error_code\":-1"));
        assertEquals(List.of("/recommend_movie", "/refresh_token", "/recommend_movie"), paths(before));
    }

    @Test
    public void programmeGuideOfAChannelAndDayIsFetchedDecodedAndParsed() {
        GetEpgDataRepository repository = new GetEpgDataRepository(app);
        repository.getBackData("1", "2026-12-15");
        List<ProgramItem> guide = await(repository.getMutableLiveData_get_back());
        // Nine programmes cover the whole day: the first st, 1797264000, and the last et,
        // 1797350400, differ by 86400 s.
        assertEquals(9, guide.size());
        ProgramItem first = guide.get(0);
        assertEquals("晚间新闻", first.getT());
        assertEquals("CCTV-1 综合", first.getTvName());
        assertEquals("1797264000", first.getSt()); // 2026-12-15 00:00 in Beijing
        // Consecutive items share a boundary, with each et equal to the next st.
        assertEquals(guide.get(1).getSt(), first.getEt());
        assertEquals("1797350400", guide.get(8).getEt());
        assertEquals("2026-12-15", backend.lastRequest("/live/get_back_program").param("date"));
    }

    @Test
    public void aReplacementUserHostIsTakenWhenTheFirstFails() throws Exception {
        // Starting and then shutting down a MockWebServer leaves a local URL with nothing
        // listening, so calls to it fail to connect.
        MockWebServer down = new MockWebServer();
        down.start();
        // The trailing slash is removed so appending "/app_conf" gives a single slash.
        String deadHost = down.url("/").toString().replaceAll("/$", "");
        down.shutdown();
        ServiceHostManager.getInstall().setServiceHostJsonData("{\"user_service\":\"" + deadHost + "\"}");
        Map<String, String> params = HttpUtils.getInstance().getBaseParams();
        // Keys from ServerConfig.getKeys are sent to app_conf alongside the base params.
        params.put("keys", ServerConfig.getKeys());

        String[] result = new String[1];
        HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().appConf(
                ServiceHostManager.getInstall().getUser_service() + "/app_conf", params), listener(result));
        // onFaile prefixes "failed", so this shows the dead host produced a failure and not a
        // body.
        assertTrue(await(() -> result[0]).startsWith("failed"));

        // Reset so the next await waits for the second call.
        result[0] = null;
        HttpUtils.getInstance().bulid(HttpUtils.getInstance().getUserApiService().appConf(
                ServiceHostManager.getInstall().getHost().getReplaceUserHost(0) + "/app_conf", params), listener(result));
        ServerConfig config = new Gson().fromJson(await(() -> result[0]), ServerConfig.class);
        // The service_host JSON returned by app_conf replaces the dead host in ServiceHostManager.
        ServiceHostManager.getInstall().setServiceHostJsonData(config.service_host);
        assertEquals(backend.url(), ServiceHostManager.getInstall().getUser_service());
        assertEquals(backend.url() + "/live", new Gson().fromJson(config.service_host, HostManager.HoseServerEntity.class).nowtv_service);
        assertTrue(config.share_yaoqing_page_url.startsWith(backend.url()));
    }

    private List<String> paths(int from) {
        List<String> paths = new ArrayList<>();
        // subList(from, size) keeps the requests after index from; with from at 5 and 8 recorded,
        // the last 3 paths are returned.
        for (Req req : backend.requests().subList(from, backend.requests().size())) {
            paths.add(req.path);
        }
        return paths;
    }

    private static NetWorkListener listener(String[] result) {
        return new NetWorkListener() {
            @Override
            public void onSuccess(String body) {
                result[0] = body;
            }

            @Override
            public void onFaile(String errorMsg) {
                // Failures share the slot with successes and are marked by the leading "failed ".
                result[0] = "failed " + errorMsg;
            }
        };
    }

    private static <T> T await(LiveData<T> data) {
        return await(data::getValue);
    }

    private static <T> T await(Supplier<T> value) {
        return Harness.awaitValue(value);
    }
}
