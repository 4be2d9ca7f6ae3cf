package org.evvovo.feature_player_live;

import static org.evvovo.feature_app_main.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import org.evvovo.backend.Backend;
import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.ServerConfig;
import org.evvovo.feature_app_main.HomeTestSupport;
import org.evvovo.feature_player_live.persenter.repository.IjkPlayerRepository;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivePlayerTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = HomeTestSupport.start();
        // what the Application and the splash set up
        ARouter.init(RuntimeEnvironment.getApplication());
        CommonCache.serverConfig = new Gson().fromJson(backend.data("app_conf.json"), ServerConfig.class);
    }

    @After
    public void tearDown() throws Exception {
        HomeTestSupport.stop(backend);
    }

    private EvvovoLivePlayerActivity open(String tvId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvvovoLivePlayerActivity.class)
                .putExtra("mPlayType", 2).putExtra("mTvId", tvId).putExtra("mTvName", "频道" + tvId)
                .putExtra("mBackUrl", backend.url() + "/live/back/" + tvId + ".m3u8");
        return Robolectric.buildActivity(EvvovoLivePlayerActivity.class, intent).setup().get();
    }

    private String stream(String tvId, int line) {
        return backend.url() + "/live/stream/" + tvId + "/" + line + ".m3u8";
    }

    @Test
    public void aChannelOpensOnItsFirstLineAndPlays() {
        EvvovoLivePlayerActivity activity = open("1");
        IjkPlayerRepository player = activity.getIjkLivePlayerPresenter().getIjkPlayerRepository();
        await(player::isPlayerPlaying);
        assertEquals(stream("1", 0), player.getCurrentUrl());
    }
}
