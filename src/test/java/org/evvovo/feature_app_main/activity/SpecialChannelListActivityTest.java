/*
 * Checks that the special channel list screen shows one recommended topic's title and its channels
 * and starts the player for a tapped row. The topic is the first entry that the recommend-movie
 * repository fetches from the harness backend. It reaches the activity as the "hotRecommendBean"
 * extra. The activity then asks the backend for the channels of that topic's category and tag, and
 * a tapped row starts the player with its own channel.
 */
package org.evvovo.feature_app_main.activity;

import static org.evvovo.host.Harness.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;


import org.evvovo.backend.Backend;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.HotMovieItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.presenter.repository.GetRecommendMovieRepository;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpecialChannelListActivityTest {

    /**
     * Started fresh before each test and stopped after it, so each test reads only its own request
     * log.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(backend);
    }

    @Test
    public void aTopicListsTheChannelsOfItsTagAndCategoryAndATapPlaysOne() {
        GetRecommendMovieRepository movies = new GetRecommendMovieRepository(RuntimeEnvironment.getApplication());
        movies.getData(false);
        // getData loads asynchronously and the live data stays null until the response is
        // delivered, so reading it earlier would give null.
        await(() -> movies.getMutableLiveData_recommend_movie().getValue() != null);
        List<MultiItemEntity> topics = movies.getMutableLiveData_recommend_movie().getValue();
        // The cast requires the first topic to be a HotRecommendBean, which is the type the
        // activity reads from its extra.
        HotMovieItem.DataBean.HotRecommendBean films = (HotMovieItem.DataBean.HotRecommendBean) topics.get(0);

        SpecialChannelListActivity activity = Robolectric.buildActivity(SpecialChannelListActivity.class,
                new Intent().putExtra("hotRecommendBean", films)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // Rows are bound only after the backend answers, so the test waits for exactly two of them
        // before reading any.
        await(() -> list.getChildCount() == 2);
        assertEquals("经典电影", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("CCTV-6 电影", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("经典电影轮播", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Both params are read from the last request to this path, which is the request the
        // activity made for the topic passed in.
        assertEquals("电影", backend.lastRequest("/live/get_epg_by_category").param("category"));
        assertEquals("影视", backend.lastRequest("/live/get_epg_by_category").param("tag"));

        list.getChildAt(1).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tapped second row carries channel 21, and the player receives it as the serialized
        // "mEpgItem" extra.
        assertEquals(21, ((EPGItem) player.getSerializableExtra("mEpgItem")).getTv_id());
    }
}
