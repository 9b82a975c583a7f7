/*
 * Buffers each resource fully in memory. open calls loadBytes, which opens the upstream source,
 * reads it to the end, records its final URI and headers and closes it again. open may then retry
 * once with a cleared token, rewrites segment payloads, and sets the window from readPosition to
 * readLimit that read copies from. Playlists are recognised only by a path ending in .m3u8,
 * ignoring case. The token cache is shared state guarded by its own monitor, and its token,
 * refresh time and expiry time are set or cleared together.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * DataSource that adds a cached playlist token to HLS playlist requests, refreshes it once on
 * 403 and unwraps MPEG-TS segments that are served behind other container headers.
 */
public final class HlsTokenDataSource implements DataSource {

    /**
     * Opened, read and closed within each loadBytes call; transfer listeners are registered on it
     * directly.
     */
    public final DataSource upstream;
    /**
     * Every read or write of its token and time fields here happens while holding its monitor.
     */
    public final TokenCache tokenCache;

    /**
     * Whole body of the last opened resource; close swaps it for an empty array.
     */
    public byte[] data = new byte[0];
    /**
     * Index of the next byte read will return; starts at the requested position.
     */
    public int readPosition;
    /**
     * Exclusive end of the requested range; read returns -1 once readPosition reaches it.
     */
    public int readLimit;
    /**
     * URI reported by upstream after the last load, or the requested one if upstream reports none;
     * null after close.
     */
    public Uri uri;
    /**
     * Headers from the last load, with Content-Type replaced by video/mp2t when a segment body is
     * rewritten.
     */
    public Map<String, List<String>> responseHeaders = EmptyMap.INSTANCE;

    public HlsTokenDataSource(DataSource upstream,
                              TokenCache tokenCache) {
        this.upstream = upstream;
        this.tokenCache = tokenCache;
    }

    /**
     * Reads the whole resource from the upstream source. Playlist requests get the current token
     * as the "t" query parameter and a timestamp as "_"; the token is fetched again when it is
     * due for a refresh.
     */
    public static final byte[] loadBytes(boolean isPlaylist, HlsTokenDataSource source, DataSpec dataSpec) {
        try {
            Uri requestUri;
            if (isPlaylist) {
                Uri originalUri = dataSpec.uri;
                TokenCache tokenCache = source.tokenCache;
                String token;
                // The check and any refresh both run under the cache lock, so concurrent playlist
                // loads wait for one token request instead of each making their own.
                synchronized (tokenCache) {
                    // No token URL means no token: the playlist request then goes out without a t
                    // parameter.
                    if (StringHelpers.isBlank(tokenCache.url)) {
                        token = "";
                    } else if (tokenCache.token.length() > 0
                            && System.currentTimeMillis() < tokenCache.refreshAt) {
                        // A non-empty cached token is reused until refreshAt passes.
                        token = tokenCache.token;
                    } else {
                        // Otherwise a new token is fetched synchronously, sending every header
                        // stored in the cache.
                        try {
                            Request.Builder requestBuilder = new Request.Builder().url(tokenCache.url);
                            for (Object item : tokenCache.headers.entrySet()) {
                                Map.Entry header = (Map.Entry) item;
                                requestBuilder.header((String) header.getKey(), (String) header.getValue());
                            }
                            Request request = requestBuilder.build();
                            Response response = HttpClients.client.newCall(request).execute();
                            try {
                                // A non-2xx status becomes an IOException, which the outer catch
                                // treats like any other refresh failure.
                                if (!response.isSuccessful()) {
                                    throw new IOException("Playlist token HTTP "
                                            + response.code());
                                }
                                String body = response.body().string();
                                if (body.length() == 0) {
                                    throw new IOException("Empty token response");
                                }
                                JsonValue root = (JsonValue) JsonCodec.DEFAULT.decodeFromString(JsonValueSerializer.INSTANCE, body);
                                // The body must decode to a JSON object; any other JSON type
                                // throws via throwUnexpectedType.
                                JsonMap json = root instanceof JsonMap ? (JsonMap) root : null;
                                if (json == null) {
                                    JsonValues.throwUnexpectedType(root, "JsonObject");
                                    throw null;
                                }

                                JsonValue tokenValue = (JsonValue) json.get("token");
                                String newToken = null;
                                if (tokenValue != null) {
                                    JsonScalar tokenScalar = JsonValues.asScalar(tokenValue);
                                    // A JSON null, a blank string or an absent key all count as a
                                    // missing token.
                                    newToken = tokenScalar instanceof JsonNullValue ? null : tokenScalar.getContent();
                                    if (newToken != null && StringHelpers.isBlank(newToken)) {
                                        newToken = null;
                                    }
                                }
                                if (newToken == null) {
                                    throw new IOException("Missing playlist token");
                                }

                                JsonValue ttlValue = (JsonValue) json.get("ttl");
                                // TTL defaults to 120 seconds when the key is absent or its value
                                // does not parse as a long.
                                long ttlSeconds = 120L;
                                if (ttlValue != null) {
                                    JsonScalar ttlScalar = JsonValues.asScalar(ttlValue);
                                    Long parsedTtl = null;
                                    try {
                                        parsedTtl = JsonValues.parseLong(ttlScalar);
                                    } catch (JsonParseException ignored) {
                                    }
                                    if (parsedTtl != null) {
                                        ttlSeconds = parsedTtl;
                                    }
                                }
                                // Lower bound is 20 s. Example: ttl 60 read at time now gives
                                // refreshAt = now + 30000 and expiresAt = now + 58000; ttl 5 is
                                // raised to 20, giving now + 10000 and now + 18000.
                                long boundedTtl = RangeHelpers.coerceIn(ttlSeconds, 20L, 2147483647L);
                                long now = System.currentTimeMillis();
                                tokenCache.token = newToken;
                                // Refresh after half the TTL; stop relying on the token 2 s before it expires.
                                tokenCache.refreshAt = 500L * boundedTtl + now;
                                tokenCache.expiresAt = boundedTtl * 1000L + now - 2000L;
                            } catch (Throwable error) {
                                // On any failure while handling the body, the response is closed
                                // through closeFinally before the error moves to the outer catch;
                                // on success it is closed after this block.
                                CloseHelpers.closeFinally(response, error);
                                throw error;
                            }
                            response.close();
                        } catch (CancellationException e) {
                            // Cancellation passes straight through and leaves the cache untouched.
                            throw e;
                        } catch (Exception e) {
                            // A failed refresh keeps the previous token while it has not expired.
                            if (tokenCache.token.length() == 0
                                    || System.currentTimeMillis() >= tokenCache.expiresAt) {
                                // This thread already holds the cache lock, so the nested block
                                // only re-enters it.
                                synchronized (tokenCache) {
                                    tokenCache.token = "";
                                    tokenCache.refreshAt = 0L;
                                    tokenCache.expiresAt = 0L;
                                }
                                // The failure surfaces with the original cause attached, and the
                                // emptied cache forces a fresh fetch next time.
                                throw new IOException("Unable to obtain playlist token", e);
                            }
                        }
                        // Reached after a successful refresh or a tolerated failure; after a
                        // failure refreshAt is still in the past, so the next playlist load tries
                        // the fetch again.
                        token = tokenCache.token;
                    }
                }

                // The query is rebuilt from its encoded parts so other parameters keep their
                // original encoding. Example: a=1&t=old&_=5 becomes a=1&t=<token>&_=<current ms>.
                Uri.Builder uriBuilder = originalUri.buildUpon().clearQuery();
                String encodedQuery = originalUri.getEncodedQuery();
                Iterable<?> queryParts = StringHelpers.split(encodedQuery == null ? "" : encodedQuery, new char[]{'&'});
                ArrayList<Object> keptParts = new ArrayList<>();
                for (Object part : queryParts) {
                    // Parts are compared by the decoded name before '=', and empty parts left by a
                    // doubled '&' are dropped.
                    String param = (String) part;
                    // Existing "t" and "_" parameters are replaced below.
                    if (param.length() > 0
                            && !ByteArrays.toSet(new String[]{"t", "_"}).contains(Uri.decode(StringHelpers.substringBefore(param, '=')))) {
                        keptParts.add(part);
                    }
                }
                // Kept parts are rejoined with '&'; if none remain, the query stays cleared.
                String keptQuery = IterableHelpers.joinToString(keptParts, "&", null, null, null, 62);
                if (keptQuery.length() > 0) {
                    uriBuilder.encodedQuery(keptQuery);
                }
                if (token.length() > 0) {
                    uriBuilder.appendQueryParameter("t", token);
                }
                // The millisecond timestamp gives every playlist request a distinct URL.
                requestUri = uriBuilder.appendQueryParameter("_", String.valueOf(System.currentTimeMillis())).build();
            } else {
                requestUri = dataSpec.uri;
            }

            // Position and length are reset so the whole resource is read; open applies the
            // requested range to the buffer afterwards.
            DataSpecBuilder specBuilder = dataSpec.buildUpon();
            specBuilder.uri = requestUri;
            specBuilder.position = 0L;
            specBuilder.length = -1L;
            DataSpec fullSpec = specBuilder.build();
            byte[] bytes;
            try {
                source.upstream.open(fullSpec);
                bytes = DataSourceUtil.readToEnd(source.upstream);
                Uri resolvedUri = source.upstream.getUri();
                if (resolvedUri == null) {
                    // Falls back to the URI as requested, not the token-rewritten one.
                    resolvedUri = dataSpec.uri;
                }
                source.uri = resolvedUri;
                Map<String, List<String>> upstreamHeaders = source.upstream.getResponseHeaders();
                // Headers are collected into a LinkedHashMap so upstream's order is kept, with
                // each value list passed through toList.
                Map<String, List<String>> copiedHeaders = new LinkedHashMap<>(MapHelpers.mapCapacity(upstreamHeaders.size()));
                for (Map.Entry<String, List<String>> entry : upstreamHeaders.entrySet()) {
                    copiedHeaders.put(entry.getKey(), IterableHelpers.toList(entry.getValue()));
                }
                source.responseHeaders = copiedHeaders;
            } finally {
                // Upstream is closed whether the read succeeds or fails.
                source.upstream.close();
            }
            return bytes;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown as is, so open can still catch an
            // InvalidResponseCodeException coming from upstream.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public final void close() {
        // Only buffered state is reset; upstream was already closed when loadBytes returned.
        data = new byte[0];
        readPosition = 0;
        readLimit = 0;
        uri = null;
        responseHeaders = EmptyMap.INSTANCE;
    }

    @Override
    public final long open(DataSpec dataSpec) throws DataSourceException {
        TokenCache tokenCache = this.tokenCache;
        // Drops any previously opened resource before loading the new one.
        close();

        Uri requestUri = dataSpec.uri;
        // A null path counts as not a playlist.
        boolean isPlaylist = StringsKt.endsWith(requestUri.getPath() != null ? requestUri.getPath() : "", ".m3u8", true);
        byte[] bodyBytes;
        try {
            // loadBytes rethrows without declaring; this keeps the catch below legal.
            if (false) {
                throw (InvalidResponseCodeException) null;
            }
            bodyBytes = loadBytes(isPlaylist, this, dataSpec);
        } catch (InvalidResponseCodeException e) {
            // Only a 403 on a playlist with a configured token URL triggers the single retry;
            // everything else, including a failure of the retry itself, propagates.
            if (!isPlaylist
                || e.responseCode != 403
                || StringHelpers.isBlank(tokenCache.url)) {
                throw e;
            }
            // Emptying the cache makes the retry fetch a new token instead of reusing the rejected
            // one.
            synchronized (tokenCache) {
                tokenCache.token = "";
                tokenCache.refreshAt = 0L;
                tokenCache.expiresAt = 0L;
            }
            bodyBytes = loadBytes(true, this, dataSpec);
        }

        if (!isPlaylist) {
            // Only payloads that look like MPEG-TS hidden behind another container are rewritten.
            boolean disguised = DisguisedSegments.matchesAt(bodyBytes, DisguisedSegments.LEADING_SIGNATURE, 0)
                    || DisguisedSegments.isRiffContainer(bodyBytes);
            // Otherwise the first 4096 bytes are checked for SCAN_MARKER at every start offset;
            // when the body is shorter than the marker, lastStart is negative and nothing is
            // scanned.
            if (!disguised) {
                byte[] scanMarker = DisguisedSegments.SCAN_MARKER;
                int lastStart = Math.min(bodyBytes.length, 4096) - scanMarker.length;
                for (int start = 0; start <= lastStart; start++) {
                    if (DisguisedSegments.matchesAt(bodyBytes, scanMarker, start)) {
                        disguised = true;
                        break;
                    }
                }
            }

            // Strategies run in order and stop at the first that yields bytes: body already TS,
            // RIFF EXIF chunk, payload after the leading signature, embedded extraction,
            // sync-prefix marker, encoded marker, then a scan for packet alignment. If none
            // succeeds the body stays as is, but Content-Type is still rewritten.
            if (disguised) {
                byte[] recovered = null;
                recovery:
                {
                    // Already MPEG-TS at offset 0, so the body is kept unchanged.
                    if (DisguisedSegments.hasTsSyncAt(0, bodyBytes)) {
                        recovered = bodyBytes;
                        break recovery;
                    }

                    byte[] candidate = null;
                    // TS data stored in an "EXIF" chunk of a RIFF container.
                    try {
                        if (DisguisedSegments.isRiffContainer(bodyBytes)) {
                            long next;
                            // Chunks are walked from offset 12, each with an 8-byte header whose
                            // size is read at offset + 4; a size running past the end of the body
                            // ends the walk.
                            for (int offset = 12; offset <= bodyBytes.length - 8; offset = (int) next) {
                                long chunkSize = DisguisedSegments.readUInt32(offset + 4, true, bodyBytes);
                                if (chunkSize > bodyBytes.length - offset - 8L) {
                                    break;
                                }
                                int payloadStart = offset + 8;
                                byte[] exifTag = "EXIF".getBytes(TextCharsets.DEFAULT);
                                // Taken only when the chunk is larger than one 188-byte TS packet
                                // and its payload starts with TS sync.
                                if (DisguisedSegments.matchesAt(bodyBytes, exifTag, offset)
                                        && chunkSize > 188L
                                        && DisguisedSegments.hasTsSyncAt(payloadStart, bodyBytes)) {
                                    candidate = ByteArrays.copyOfRange(bodyBytes, payloadStart, (int) chunkSize + payloadStart);
                                    break;
                                }
                                // Chunks are padded to an even size.
                                next = payloadStart + chunkSize + (chunkSize & 1L);
                                // Example: a chunk at 12 with size 201 has its payload at 20, and
                                // next = 20 + 201 + 1 = 222.
                                if (next > bodyBytes.length) {
                                    break;
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    if (candidate != null) {
                        recovered = candidate;
                        break recovery;
                    }

                    if (DisguisedSegments.matchesAt(bodyBytes, DisguisedSegments.LEADING_SIGNATURE, 0)) {
                        try {
                            // The computed payload start is used only if TS sync is found there;
                            // otherwise the embedded extraction below is tried.
                            int payloadStart = DisguisedSegments.findPayloadStart(bodyBytes, new ChunkPredicate(0));
                            if (DisguisedSegments.hasTsSyncAt(payloadStart, bodyBytes)) {
                                candidate = ByteArrays.copyOfRange(bodyBytes, payloadStart, bodyBytes.length);
                            }
                        } catch (Exception ignored) {
                        }
                        if (candidate != null) {
                            recovered = candidate;
                            break recovery;
                        }
                        try {
                            // Exceptions here, as in each strategy, only move on to the next one.
                            candidate = DisguisedSegments.extractEmbedded(bodyBytes);
                        } catch (Exception ignored) {
                        }
                        if (candidate != null) {
                            recovered = candidate;
                            break recovery;
                        }
                    }

                    // TS data starting right after a marker, beginning with the 0x47 sync byte.
                    try {
                        byte[] marker = DisguisedSegments.SYNC_PREFIX_MARKER;
                        int markerIndex = -1;
                        for (int start = 0; start <= bodyBytes.length - marker.length; start++) {
                            if (DisguisedSegments.matchesAt(bodyBytes, marker, start)) {
                                markerIndex = start;
                                break;
                            }
                        }
                        if (markerIndex >= 0) {
                            int payloadStart = markerIndex + marker.length;
                            // Only the first occurrence of the marker is tried; if the byte after
                            // it is not 0x47 this strategy gives up.
                            if (payloadStart < bodyBytes.length && bodyBytes[payloadStart] == 0x47) {
                                candidate = ByteArrays.copyOfRange(bodyBytes, payloadStart, bodyBytes.length);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    if (candidate != null) {
                        recovered = candidate;
                        break recovery;
                    }

                    // Encoded payload following a marker.
                    byte[] decoded = null;
                    try {
                        byte[] marker = DisguisedSegments.ENCODED_MARKER;
                        int markerIndex = -1;
                        for (int start = 0; start <= bodyBytes.length - marker.length; start++) {
                            if (DisguisedSegments.matchesAt(bodyBytes, marker, start)) {
                                markerIndex = start;
                                break;
                            }
                        }
                        if (markerIndex >= 0) {
                            int payloadStart = markerIndex + marker.length;
                            // Everything after the first marker is handed to decodePayload; a null
                            // result moves on to the scan.
                            decoded = DisguisedSegments.decodePayload(bodyBytes, payloadStart, bodyBytes.length - payloadStart);
                        }
                    } catch (Exception ignored) {
                    }
                    if (decoded != null) {
                        recovered = decoded;
                        break recovery;
                    }

                    // Fall back to the first offset where TS packets line up.
                    int scanLimit = bodyBytes.length - 188;
                    // Only offsets below length - 188 are tried, so a body of 188 bytes or less is
                    // never scanned; hasTsSyncAt decides what counts as aligned.
                    if (scanLimit < 0) {
                        scanLimit = 0;
                    }
                    for (int offset = 0; offset < scanLimit; offset++) {
                        if (DisguisedSegments.hasTsSyncAt(offset, bodyBytes)) {
                            recovered = ByteArrays.copyOfRange(bodyBytes, offset, bodyBytes.length);
                            break;
                        }
                    }
                }
                if (recovered != null) {
                    bodyBytes = recovered;
                }

                // Any Content-Type key, in any letter case, is dropped; other headers keep their
                // order.
                Map<String, List<String>> headers = this.responseHeaders;
                Map<String, List<String>> filtered = new LinkedHashMap<>();
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    if (!StringsKt.equals(entry.getKey(), "Content-Type", true)) {
                        filtered.put(entry.getKey(), entry.getValue());
                    }
                }
                List<String> mpegTsValues = ListHelpers.singletonList("video/mp2t");
                Map<String, List<String>> updated;
                // With no other headers, an immutable singleton map is used.
                if (filtered.isEmpty()) {
                    updated = Collections.singletonMap("Content-Type", mpegTsValues);
                } else {
                    updated = new LinkedHashMap<>(filtered);
                    updated.put("Content-Type", mpegTsValues);
                }

                this.responseHeaders = updated;
            }
        }

        // The requested range is cut from the buffered body. Example: a 1000-byte body with
        // position 200 and length 500 gives readPosition 200 and readLimit 700 and returns 500;
        // length -1 returns 800.
        long dataSpecStart = dataSpec.position;
        if (dataSpecStart > bodyBytes.length) {
            close();
            // A position equal to the body length is allowed and opens an empty range; only a
            // position past the end clears state and fails.
            throw new DataSourceException(2008);
        } else {
            this.data = bodyBytes;
            this.readPosition = (int) dataSpecStart;
            int computedLength = bodyBytes.length - this.readPosition;
            long dataSpecLength = dataSpec.length;
            if (dataSpecLength != -1L) {
                computedLength = (int) Math.min((long) computedLength, dataSpecLength);
            }

            this.readLimit = this.readPosition + computedLength;
            return (long) computedLength;
        }
    }

    @Override
    public final int read(byte[] buffer,
                          int offset,
                          int length) {
        // A zero-length request returns 0 even at the end of the range; -1 is returned only for a
        // non-zero request once the range is used up.
        if (length == 0) {
            return 0;
        }
        if (this.readPosition == this.readLimit) {
            return -1;
        }

        // Copies at most the bytes left in the range; copyInto takes the destination offset, the
        // source start and end, the source array, then the destination array.
        int toCopy = Math.min(length, this.readLimit - this.readPosition);
        ByteArrays.copyInto(
                offset,
                this.readPosition,
                this.readPosition + toCopy,
                this.data,
                buffer);
        this.readPosition += toCopy;
        return toCopy;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.responseHeaders;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves unchanged; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
