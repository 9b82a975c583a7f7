/*
 * Manages the playback of one PlayerView. play turns a URL, its headers and an optional licence
 * into a fresh ExoPlayer, replay repeats the saved request, and release detaches the view and
 * frees the player. Each play releases the previous player first, and exoPlayer and player are set
 * and cleared together. The request headers reach the stream requests through one OkHttp data
 * source factory. The cast side only keeps the shared CastContext when one exists.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import okhttp3.OkHttpClient;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The player of one player view: an ExoPlayer that plays HLS, DASH or progressive streams with the
 * stream's request headers (Referer, User-Agent, Origin, Cookie) and its ClearKey or Widevine
 * licence. No cast session starts without a cast device, so castPlayer stays null and playback
 * stays local.
 */
public final class CricfyPlayerManager {
    public final Context context;
    public final PlayerView playerView;
    /**
     * Null before the first play and after release.
     */
    public ExoPlayer exoPlayer;
    /**
     * The player in use: the cast player during a cast session, else the ExoPlayer.
     */
    public Player player;
    /**
     * Set when the Cast framework is there; its listener follows the cast sessions.
     */
    public CastPlayer castPlayer;
    /**
     * Cleared while the floating window is detached.
     */
    public boolean active = true;

    // The stream last asked for, which replay plays again
    public String url;
    /**
     * headers, licence and scheme are kept together with url so that replay can rebuild the same
     * request.
     */
    public Map<String, String> headers;
    public String licence;
    public String scheme;

    public CricfyPlayerManager(Context context, PlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
        // getSharedInstance throws when the Cast framework is not set up, and the manager then
        // works without castPlayer.
        try {
            castPlayer = new CastPlayer(CastContext.getSharedInstance(context));
        } catch (RuntimeException noCastFramework) {
            castPlayer = null;
        }
    }

    /**
     * The cast side of the player: a session listener on the shared CastContext.
     */
    public static final class CastPlayer {
        public final CastContext castContext;
        public SessionManagerListener<CastSession> listener;

        public CastPlayer(CastContext castContext) {
            this.castContext = castContext;
        }
    }

    /**
     * Plays url with its headers; licence is a licence server URL or ClearKey "kid:key" pairs
     * (hex, comma separated), scheme names the DRM ("clearkey", "widevine" or "playready"); both may be empty.
     */
    public void play(String url, Map<String, String> headers, String licence, String scheme) {
        // These are stored first so that replay repeats exactly this request.
        this.url = url;
        this.headers = headers;
        this.licence = licence;
        this.scheme = scheme;
        active = true;
        // User-Agent is taken out of the header map because the data source sets it through
        // setUserAgent. Every other header becomes a default property of each request.
        Map<String, String> requestHeaders = new HashMap<>();
        String userAgent = null;
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // The key is matched without regard to case, and if several keys match, the one
                // the map yields last wins.
                if ("User-Agent".equalsIgnoreCase(header.getKey())) {
                    userAgent = header.getValue();
                } else {
                    requestHeaders.put(header.getKey(), header.getValue());
                }
            }
        }
        OkHttpDataSource.Factory http = new OkHttpDataSource.Factory(new OkHttpClient())
            .setDefaultRequestProperties(requestHeaders);
        if (userAgent != null) {
            http.setUserAgent(userAgent);
        }
        DefaultMediaSourceFactory sources = new DefaultMediaSourceFactory(http);

        MediaItem.Builder item = new MediaItem.Builder().setUri(url);
        String lower = url.toLowerCase(Locale.ROOT);
        // A URL without a known extension still names its format somewhere in its path or query
        if (Util.inferContentType(Uri.parse(url)) == C.CONTENT_TYPE_OTHER) {
            if (lower.contains("m3u8")) {
                item.setMimeType(MimeTypes.APPLICATION_M3U8);
            } else if (lower.contains(".mpd")) {
                item.setMimeType(MimeTypes.APPLICATION_MPD);
            }
        }
        boolean hasLicence = licence != null && !licence.isEmpty();
        String drm = scheme == null ? "" : scheme.toLowerCase(Locale.ROOT);
        // Widevine is the default, for example for "com.widevine.alpha", for a null scheme or for
        // an empty scheme.
        UUID drmUuid = drm.contains("clearkey") ? C.CLEARKEY_UUID : drm.contains("playready") ? C.PLAYREADY_UUID : C.WIDEVINE_UUID;
        // A licence that is not a URL counts as ClearKey pairs unless the scheme names Widevine or
        // PlayReady. For example, the licence "0a0b:0c0d" with an empty scheme takes this path.
        if (hasLicence && !licence.startsWith("http") && !drm.contains("widevine") && !drm.contains("playready")) {
            // ClearKey keys given in place: the licence response is made here
            DrmSessionManager keys = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(new LocalMediaDrmCallback(clearKeyResponse(licence)));
            // Every media item gets this one session manager.
            sources.setDrmSessionManagerProvider(mediaItem -> keys);
        } else if (hasLicence) {
            // Otherwise the licence is a server URL, which is asked with the same headers minus
            // User-Agent.
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(drmUuid)
                .setLicenseUri(licence)
                .setLicenseRequestHeaders(requestHeaders)
                .build());
        }

        // The old player is freed before a new one takes the view, so at most one player is held
        // at a time.
        releasePlayer();
        exoPlayer = new ExoPlayer.Builder(context).setMediaSourceFactory(sources).build();
        // The drawer's low quality mode
        exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
            .setForceLowestBitrate(context.getSharedPreferences("rtstv", Context.MODE_PRIVATE).getBoolean("forceLow", false)).build());
        player = exoPlayer;
        playerView.setPlayer(exoPlayer);
        exoPlayer.setMediaItem(item.build());
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * The JSON licence response for ClearKey "kid:key" hex pairs, each id and key base64url.
     */
    public static byte[] clearKeyResponse(String licence) {
        // Builds a JSON Web Key set. For example, "0a0b:0c0d" gives
        // {"keys":[{"kty":"oct","k":"DA0","kid":"Cgs"}],"type":"temporary"}.
        StringBuilder json = new StringBuilder("{\"keys\":[");
        String[] pairs = licence.split(",");
        for (int i = 0; i < pairs.length; i++) {
            // Each entry must have the form "kid:key", and spaces around the entry or around
            // either half are trimmed.
            String[] pair = pairs[i].trim().split(":");
            if (i > 0) {
                json.append(',');
            }
            json.append("{\"kty\":\"oct\",\"k\":\"").append(base64Url(pair[1]))
                .append("\",\"kid\":\"").append(base64Url(pair[0])).append("\"}");
        }
        return json.append("],\"type\":\"temporary\"}").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String base64Url(String hex) {
        // URL-safe base64 with no padding and no line breaks, which is the form that ClearKey key
        // ids and keys take.
        return Base64.encodeToString(Util.getBytesFromHexString(hex.trim()), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Plays the stream last asked for again, on a new player.
     */
    public static void replay(CricfyPlayerManager manager) {
        // Without an earlier play there is nothing to repeat.
        if (manager.url != null) {
            // The new player starts from the item's default position, not from where the old
            // player stopped.
            manager.play(manager.url, manager.headers, manager.licence, manager.scheme);
        }
    }

    private void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
            // player is cleared together with exoPlayer, so neither field points at a released
            // player.
            player = null;
        }
    }

    public void release() {
        // The manager counts as detached until the next play sets active back to true.
        active = false;
        playerView.setPlayer(null);
        releasePlayer();
    }
}
