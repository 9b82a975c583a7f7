/*
 * Robolectric tests of the player manager, which joins an ExoPlayer to a PlayerView and plays a
 * URL with given request headers and an optional DRM licence URL and scheme. A loopback
 * MockWebServer serves a minimal HLS playlist, so the first request the player makes can be taken
 * from the server and inspected. Each test builds a real activity, plays through it, checks the
 * result and then releases the manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.media3.common.C;
import androidx.media3.ui.PlayerView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CricfyPlayerManagerTest {
    /**
     * A one-segment HLS media playlist with an end tag: enough for the player to parse and
     * request, with no live window to refresh.
     */
    static final String PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n"
        + "#EXTINF:2.0,\nseg0.ts\n#EXT-X-ENDLIST\n";

    MockWebServer server;

    @Before
    public void start() throws Exception {
        server = new MockWebServer();
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        // MockWebServer hands out queued responses one per request, so four leave room for the
        // repeated play calls in the DRM test.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setBody(PLAYLIST));
        }
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void playsTheStreamUrlWithItsHeaders() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager is expected to attach its own player to this view, which the first test
        // checks with assertSame.
        CricfyPlayerManager manager = new CricfyPlayerManager(activity, new PlayerView(activity));
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Referer", "https://ref.example/");
        headers.put("User-Agent", "TestAgent/1");
        headers.put("Origin", "https://origin.example");
        headers.put("Cookie", "a=b");
        // The URL carries the server's chosen port, so only the path is compared later.
        String url = server.url("/live/index.m3u8").toString();

        manager.play(url, headers, null, null);

        assertSame(manager.exoPlayer, manager.playerView.getPlayer());
        // Blocks up to 10 s for the player's first request, which comes from its loading thread;
        // null means none arrived in time.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/live/index.m3u8", request.getPath());
        // Each header in the map must reach the request unchanged, including User-Agent and
        // Cookie.
        assertEquals("https://ref.example/", request.getHeader("Referer"));
        assertEquals("TestAgent/1", request.getHeader("User-Agent"));
        assertEquals("https://origin.example", request.getHeader("Origin"));
        assertEquals("a=b", request.getHeader("Cookie"));
        manager.release();
    }

    @Test
    public void eachDrmSchemeWithALicenceServerGetsItsOwnUuid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CricfyPlayerManager manager = new CricfyPlayerManager(activity, new PlayerView(activity));
        String[] schemes = {"playready", "widevine", "clearkey"};
        UUID[] uuids = {C.PLAYREADY_UUID, C.WIDEVINE_UUID, C.CLEARKEY_UUID};
        for (int i = 0; i < schemes.length; i++) {
            // The licence URL only has to be present. The assertion reads the media item that play
            // builds, not any licence exchange.
            manager.play(server.url("/live.mpd").toString(), null, "http://127.0.0.1:9/licence", schemes[i]);
            // Scheme names pair with UUIDs by array index: playready, widevine, clearkey.
            assertEquals(uuids[i], manager.exoPlayer.getCurrentMediaItem().localConfiguration.drmConfiguration.scheme);
        }
        manager.release();
    }
}
