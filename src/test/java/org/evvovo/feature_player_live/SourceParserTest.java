/*
 * Tests that ParserFactory picks a parser by the line's scheme and that SourceParserRepository
 * turns each kind of line into a list of playable URLs, using a backend started before each test
 * and stopped after it. The parse helper clears the repository's LiveData, asks for a parse, then
 * waits for a non-null list, so each assertion reads the answer to its own request. The second
 * test checks that a failed carousel still posts a value and that a late carousel answer does not
 * replace the result of a newer line.
 */
package org.evvovo.feature_player_live;

import static org.evvovo.host.Harness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.evvovo.backend.Backend;
import org.evvovo.feature_player_live.persenter.repository.SourceParserRepository;
import org.evvovo.feature_player_live.persenter.repository.parser.LunboParser;
import org.evvovo.feature_player_live.persenter.repository.parser.ParserFactory;
import org.evvovo.feature_player_live.persenter.repository.parser.TvBusParser;
import org.evvovo.host.Harness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SourceParserTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(backend);
    }

    private List<String> parse(SourceParserRepository repository, String url) {
        // Clearing to null first matters because the wait below looks for any non-null value.
        // Without it, the previous call's list would end the wait at once and be returned as this
        // call's answer.
        repository.getParseSourceLiveData().setValue(null);
        repository.parserUrl(url);
        await(() -> repository.getParseSourceLiveData().getValue() != null);
        return repository.getParseSourceLiveData().getValue();
    }

    @Test
    public void eachLineGetsItsParserAndEndsAsPlayableUrls() {
        Application app = RuntimeEnvironment.getApplication();
        String stream = backend.url() + "/live/stream/";
        assertTrue(ParserFactory.getParser(app, "tvbus://cctv5") instanceof TvBusParser);
        assertTrue(ParserFactory.getParser(app, "tvnow://" + stream + "21/0.m3u8") instanceof LunboParser);
        // A plain stream URL has no scheme prefix, so the factory gives no parser and the
        // repository passes it through unchanged.
        assertNull(ParserFactory.getParser(app, stream + "1/0.m3u8"));

        SourceParserRepository repository = new SourceParserRepository(app);
        // a carousel line: the videos of the carousel answer, as url#tag
        assertEquals(List.of(stream + "21/0.m3u8#标清", stream + "21/1.m3u8#高清"),
                parse(repository, "tvnow://" + backend.url() + "/live/lunbo?tv_id=21"));
        // The carousel LiveData also holds the parsed answer, and its first entry's id matches the
        // tv_id=21 that was asked for.
        assertEquals("21", repository.getmParseSourceLiveData_Lunbo().getValue().getData().get(0).getId());
        // a P2P line: the engine's local stream
        assertTrue(parse(repository, "tvbus://cctv5").get(0).matches("http://127\\.0\\.0\\.1:\\d+/cctv5\\.m3u8"));
        // a page: the live service's parsing script; a stream: as it is
        assertEquals(List.of(stream + "12/0.m3u8"), parse(repository, backend.url() + "/live/page/12/0.html"));
        assertEquals(List.of(stream + "1/0.m3u8"), parse(repository, stream + "1/0.m3u8"));
    }

    @Test
    public void aCarouselThatFailsOrAnswersLateDoesNotLeaveThePlayerWaitingOrOnTheOldLine() {
        SourceParserRepository repository = new SourceParserRepository(RuntimeEnvironment.getApplication());
        String stream = backend.url() + "/live/stream/";
        // A missing carousel still posts a list, here two empty entries, so the wait in parse ends
        // instead of hanging.
        assertEquals(List.of("", ""), parse(repository, "tvnow://" + backend.url() + "/live/no_such_lunbo"));

        CountDownLatch answer = new CountDownLatch(1);
        // The handler blocks until the latch is counted down, for at most 10 s, to make this
        // carousel answer arrive late. It then returns carousel 21 with a single video.
        backend.on("/live/late_lunbo", req -> {
            answer.await(10, TimeUnit.SECONDS);
            return Backend.ok("data", List.of(Map.of("id", 21, "videos", List.of(Map.of("url", stream + "21/0.m3u8", "tag", "标清")))));
        });
        repository.parserUrl("tvnow://" + backend.url() + "/live/late_lunbo");
        // This waits until the request has reached the backend, so the newer parse below starts
        // while that request is still pending.
        await(() -> Harness.count(backend, "/live/late_lunbo") == 1);
        assertEquals(List.of(stream + "1/0.m3u8"), parse(repository, stream + "1/0.m3u8"));
        // This releases the late answer, and the next line lets 2 s pass so that it can reach the
        // repository.
        answer.countDown();
        Harness.run(Duration.ofSeconds(2));
        // The value must still be the newer stream's list, which shows the late carousel answer
        // was not posted over it.
        assertEquals(List.of(stream + "1/0.m3u8"), repository.getParseSourceLiveData().getValue());
    }
}
