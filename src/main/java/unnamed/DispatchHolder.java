/*
 * Adapts one class to many callback roles: each instance holds a target object and a kind number,
 * and most callbacks cast target to the type their role needs, so an instance only serves the
 * callbacks matching how it was built. The int constructor creates targets for several kinds,
 * while the other constructors wrap a given object or a media request. Roles cover child layout
 * offsets, list item animation, streaming manifest loading with retry and clock sync, subtitle box
 * parsing, nested scrolling, toolbar menus, a stored sequence counter and an ordered initializer
 * registry. Of the methods, only onMenuItemClicked and notifyMenuChanged branch on kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.android.vending.activities.MainActivity;
import com.android.vending.fragments.PlaylistsFragment;
import com.calrolin.sports.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchHolder implements MenuCallbacks, DialogHost, LayoutCallbacks, ScrollCallbacks, ViewCallbacks, StateCallbacks, ProgressCallbacks, ActionCallbacks, NetworkCallbacks, MetadataCallbacks, EventCallbacks, FrameCallbacks {
    /**
     * Fallback used by the default int-constructor branch when the reflective factory lookup
     * throws.
     */
    public static final SimpleInfoFactory fallbackFactory = new SimpleInfoFactory(1);
    /**
     * One of the two schema sources handed to the callback adapter built for kind 2.
     */
    public static final SchemaFactory defaultSchema = new SchemaFactory(15);
    /**
     * Chosen at construction and fixed afterward; most callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    public DispatchHolder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 23 is the media-request role; build() later validates the request read from JSON.
     */
    public DispatchHolder(JSONObject jSONObject) throws JSONException {
        this.kind = 23;
        this.target = new MediaRequest(jSONObject);
    }

    public DispatchHolder(MediaInfo mediaInfo) {
        this.kind = 23;
        // The request gets fixed defaults, including NaN and positive infinity, before the media
        // check runs; a null media fails that check.
        MediaRequest mediaRequest = new MediaRequest(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, null, null);
        if (mediaInfo == null) {
            Checks.fail("media cannot be null.");
            throw null;
        }
        this.target = mediaRequest;
    }

    @Override
    public final View getChildAt(int i) {
        return ((LayoutManagerHolder) this.target).getChildView(i);
    }

    @Override
    public final int getItemCount() {
        return ((LayoutManagerHolder) this.target).getCount();
    }

    @Override
    public final int getLeftOffset(View view) {
        // The left edge pushed out by the decoration inset and the margin: left 100, inset 4,
        // margin 8 gives 88. Layout params must be LayoutParamsHolder or the cast throws.
        ViewGroup.MarginLayoutParams marginLayoutParams = (LayoutParamsHolder) view.getLayoutParams();
        return view.getLeft() - ((LayoutParamsHolder) view.getLayoutParams()).insets.left - marginLayoutParams.leftMargin;
    }

    @Override
    public final int getOrientation() {
        return 2;
    }

    @Override
    public final int getRemainingSpace() {
        LayoutManagerHolder layoutManagerHolder = (LayoutManagerHolder) this.target;
        // Total extent minus end padding, for example 1080 minus 24 gives 1056.
        return layoutManagerHolder.total - layoutManagerHolder.getPaddingEnd();
    }

    @Override
    public final int getRightOffset(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (LayoutParamsHolder) view.getLayoutParams();
        // Mirror of getLeftOffset: right 500, inset 4, margin 8 gives 512.
        return view.getRight() + ((LayoutParamsHolder) view.getLayoutParams()).insets.right + marginLayoutParams.rightMargin;
    }

    /**
     * Queues or starts a change animation on the RecyclerView's animator and calls V only when the
     * animator reports work to run.
     */
    public final void animateChange(ViewHolderItem viewHolderItem, ItemPosition itemPosition, ItemPosition itemPosition2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // Keeps the holder out of recycling while its view animates.
        viewHolderItem.setIsRecyclable(false);
        ChangeAnimator itemAnimator = (ChangeAnimator) recyclerView.d0;
        boolean animateChangeInternal;
        // No previous position, or an unchanged one, means nothing to slide: any running animation
        // on the view is ended, the view is hidden with alpha 0 and it is queued to appear.
        // itemPosition2 is read only when itemPosition is non-null.
        if (itemPosition == null || (itemPosition.left == itemPosition2.left && itemPosition.top == itemPosition2.top)) {
            itemAnimator.endAnimation(viewHolderItem);
            viewHolderItem.itemView.setAlpha(0.0f);
            itemAnimator.pendingAppearances.add(viewHolderItem);
            animateChangeInternal = true;
        } else {
            animateChangeInternal = itemAnimator.animateChangeInternal(viewHolderItem, itemPosition.left, itemPosition.top, itemPosition2.left, itemPosition2.top);
        }
        if (animateChangeInternal) {
            recyclerView.V();
        }
    }

    public final void animateMove(ViewHolderItem viewHolderItem, ItemPosition itemPosition, ItemPosition itemPosition2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.r.o(viewHolderItem);
        recyclerView.h(viewHolderItem);
        viewHolderItem.setIsRecyclable(false);
        ChangeAnimator itemAnimator = (ChangeAnimator) recyclerView.d0;
        int i = itemPosition.left;
        int i2 = itemPosition.top;
        View view = viewHolderItem.itemView;
        // A null target position falls back to the view's current left and top.
        int left = itemPosition2 == null ? view.getLeft() : itemPosition2.left;
        int top = itemPosition2 == null ? view.getTop() : itemPosition2.top;
        boolean animateChangeInternal = false;
        // Invalid holders and unchanged positions are queued as pending moves without animating.
        if (viewHolderItem.isInvalid() || (i == left && i2 == top)) {
            itemAnimator.endAnimation(viewHolderItem);
            itemAnimator.pendingMoves.add(viewHolderItem);
            animateChangeInternal = true;
        } else {
            // The view is laid out at its target bounds, keeping width and height, and is then
            // animated from the old coordinates.
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            animateChangeInternal = itemAnimator.animateChangeInternal(viewHolderItem, i, i2, left, top);
        }
        if (animateChangeInternal) {
            recyclerView.V();
        }
    }

    /**
     * Handles a finished manifest load: reports the event, measures how many old periods the new
     * manifest drops, rejects dynamic manifests that are out of sync or not newer, installs the
     * rest, may swap the playlist, then settles the clock offset before finishing.
     */
    @Override
    public final void onManifestLoaded(MediaPeriodHolder mediaPeriodHolder, long j, long j2) {
        ChunkHolder chunkHolder = (ChunkHolder) mediaPeriodHolder;
        LoaderHolder loaderHolder = (LoaderHolder) this.target;
        ChunkInfo chunkInfo = new ChunkInfo(chunkHolder.kind, chunkHolder.target, j);
        TrackInfo trackInfo = chunkHolder.track;
        chunkInfo.uri = trackInfo.lastUri;
        chunkInfo.headers = trackInfo.headers;
        chunkInfo.loadDuration = j2;
        chunkInfo.bytesLoaded = trackInfo.bytesRead;
        ChunkEvent chunkEvent = new ChunkEvent(chunkInfo);
        loaderHolder.telemetry.getClass();
        loaderHolder.events.load(chunkEvent, chunkHolder.dataType);
        ManifestHolder manifestHolder = (ManifestHolder) chunkHolder.result;
        ManifestHolder previousManifest = loaderHolder.currentManifest;
        // With no previous manifest the size is 0, so no periods count as dropped.
        int size = previousManifest == null ? 0 : previousManifest.periods.size();
        long b = manifestHolder.getPeriod(0).start;
        int i2 = 0;
        // Counts old periods starting before the new first period: old starts 0, 10, 20 and a new
        // first start of 10 give 1.
        while (i2 < size && loaderHolder.currentManifest.getPeriod(i2).start < b) {
            i2++;
        }
        if (manifestHolder.dynamic) {
            boolean accepted = false;
            // Out of sync when the old periods still kept outnumber the new ones: 3 old, none
            // dropped and 2 new fails.
            if (size - i2 > manifestHolder.periods.size()) {
                MediaUtils.logWarning("DashMediaSource", "Loaded out of sync manifest");
            } else {
                long j3 = loaderHolder.lastUpdateTime;
                // Accepts when no update time is recorded yet (the sentinel Long.MIN_VALUE + 1) or
                // when the publish time scaled by 1000 is later; acceptance resets the stale
                // count.
                if (j3 == -9223372036854775807L || manifestHolder.publishTime * 1000L > j3) {
                    loaderHolder.staleCount = 0;
                    accepted = true;
                } else {
                    MediaUtils.logWarning("DashMediaSource", "Loaded stale dynamic manifest: " + manifestHolder.publishTime + ", " + loaderHolder.lastUpdateTime);
                }
            }
            if (!accepted) {
                // Reload with a growing delay until the retry limit is reached
                if (loaderHolder.staleCount++ < loaderHolder.telemetry.getMinRetryCount(chunkHolder.dataType)) {
                    // The count is compared before it increments, so the delay is (count - 1)
                    // seconds capped at 5: the first stale load reloads at once, the third after
                    // 2000 ms, the sixth and later after 5000 ms.
                    loaderHolder.handler.postDelayed(loaderHolder.refreshRunnable, Math.min((loaderHolder.staleCount - 1) * 1000, 5000));
                    return;
                }
                // Past the limit no reload is posted; the error is only stored in fatalError.
                loaderHolder.fatalError = new ErrorHolder();
                return;
            }
        }
        loaderHolder.currentManifest = manifestHolder;
        // Once a static manifest is seen, the flag stays false.
        loaderHolder.dynamicFlag &= manifestHolder.dynamic;
        // Load start time: a load finished at 5000 after 300 gives 4700.
        loaderHolder.lastLoadTime = j - j2;
        loaderHolder.lastUpdateElapsed = j;
        // Accumulates dropped periods across loads.
        loaderHolder.periodOffset += i2;
        Uri uri = chunkHolder.target.uri;
        // The playlist is read and replaced under lock because onLoadError scans it too. It is
        // replaced only when the loaded URI is one of its entries, by the manifest's URLs or, if
        // there are none, by a single entry for the normalized last URI.
        synchronized (loaderHolder.lock) {
            EntryIterator listIterator = loaderHolder.playlist.listIterator(0);
            while (listIterator.hasNext()) {
                if (uri.equals(((PlaylistEntry) listIterator.next()).url)) {
                    if (!manifestHolder.urls.isEmpty()) {
                        loaderHolder.playlist = manifestHolder.urls;
                    } else {
                        loaderHolder.playlist = FixedList.of(new PlaylistEntry(UrlUtil.normalize(chunkHolder.track.lastUri)));
                    }
                    break;
                }
            }
        }
        ManifestHolder loadedManifest = loaderHolder.currentManifest;
        // Static manifests, or a clock offset already known, finish at once.
        if (!loadedManifest.dynamic || loaderHolder.utcOffset != -9223372036854775807L) {
            loaderHolder.finishLoad(true);
            return;
        }
        EventSink utcTiming = loadedManifest.utcTiming;
        // Without a timing element the offset is resolved by NTP.
        if (utcTiming == null) {
            loaderHolder.resolveNtp();
            return;
        }
        String str = (String) utcTiming.key;
        // Direct schemes carry the time inline: offset = parsed time minus the elapsed time of
        // this update; a parse failure goes to fail.
        if (Objects.equals(str, "urn:mpeg:dash:utc:direct:2014") || Objects.equals(str, "urn:mpeg:dash:utc:direct:2012")) {
            try {
                loaderHolder.utcOffset = PlayerUtil.parseXsDateTime((String) utcTiming.value) - loaderHolder.lastUpdateElapsed;
                loaderHolder.finishLoad(true);
                return;
            } catch (ParseFailure e) {
                loaderHolder.fail(e);
                return;
            }
        }
        // Both scheme years are accepted; http-iso parses ISO times, http-xsdate parses
        // xs:dateTime, ntp uses NTP, and any other scheme fails with an IOException.
        if (!Objects.equals(str, "urn:mpeg:dash:utc:http-iso:2014") && !Objects.equals(str, "urn:mpeg:dash:utc:http-iso:2012")) {
            if (!Objects.equals(str, "urn:mpeg:dash:utc:http-xsdate:2014") && !Objects.equals(str, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                if (!Objects.equals(str, "urn:mpeg:dash:utc:ntp:2014") && !Objects.equals(str, "urn:mpeg:dash:utc:ntp:2012")) {
                    loaderHolder.fail(new IOException("Unsupported UTC timing scheme"));
                    return;
                } else {
                    loaderHolder.resolveNtp();
                    return;
                }
            }
            loaderHolder.resolveHttp(utcTiming, new XsDateTimeParser());
            return;
        }
        loaderHolder.resolveHttp(utcTiming, new IsoTimeParser());
    }

    @Override
    public final void onLoadCanceled(MediaPeriodHolder mediaPeriodHolder, long j, long j2, int i) {
        ChunkHolder chunkHolder = (ChunkHolder) mediaPeriodHolder;
        LoaderHolder loaderHolder = (LoaderHolder) this.target;
        ChunkInfo chunkInfo = new ChunkInfo(chunkHolder.kind, chunkHolder.target, j);
        // Track details are added only when i is non-zero.
        if (i != 0) {
            TrackInfo trackInfo = chunkHolder.track;
            chunkInfo.uri = trackInfo.lastUri;
            chunkInfo.headers = trackInfo.headers;
            chunkInfo.loadDuration = j2;
            chunkInfo.bytesLoaded = trackInfo.bytesRead;
        }
        loaderHolder.events.cancel(new ChunkEvent(chunkInfo), chunkHolder.dataType, i);
    }

    /**
     * Decides whether to fall back to another playlist entry or retry the same source: the
     * fallback policy gets the playlist size and the number of entries whose stored time is still
     * after j.
     */
    @Override
    public final RetryDecision onLoadError(MediaPeriodHolder mediaPeriodHolder, long j, long j2, IOException iOException, int i) {
        ChunkHolder chunkHolder = (ChunkHolder) mediaPeriodHolder;
        LoaderHolder loaderHolder = (LoaderHolder) this.target;
        ChunkInfo chunkInfo = new ChunkInfo(chunkHolder.kind, chunkHolder.target, j);
        TrackInfo trackInfo = chunkHolder.track;
        chunkInfo.uri = trackInfo.lastUri;
        chunkInfo.headers = trackInfo.headers;
        chunkInfo.loadDuration = j2;
        chunkInfo.bytesLoaded = trackInfo.bytesRead;
        ChunkEvent chunkEvent = new ChunkEvent(chunkInfo);
        RequestInfo errorInfo = new RequestInfo(i, 3, iOException);
        int size;
        int i2;
        // Counted under the same lock that guards playlist swaps in onManifestLoaded.
        synchronized (loaderHolder.lock) {
            size = loaderHolder.playlist.size();
            EntryIterator listIterator = loaderHolder.playlist.listIterator(0);
            i2 = 0;
            while (listIterator.hasNext()) {
                PlaylistEntry playlistEntry = (PlaylistEntry) listIterator.next();
                Long l = (Long) loaderHolder.offsets.get(playlistEntry.key);
                // Example: stored times a 9000 and b 4000 with j 5000 count only a.
                if (l != null && l.longValue() > j) {
                    i2++;
                }
            }
        }
        RetryPolicy retryPolicy = new RetryPolicy(false, size, i2, 1, 0);
        loaderHolder.telemetry.getClass();
        RetryDecision j3 = ErrorHandler.selectFallback(retryPolicy, errorInfo);
        // A type 1 decision falls back only if the failed URI is still in the playlist; otherwise
        // the ordinary retry path below runs.
        if (j3 != null && j3.type == 1) {
            Uri uri = chunkHolder.target.uri;
            PlaylistEntry playlistEntry2 = null;
            synchronized (loaderHolder.lock) {
                EntryIterator listIterator2 = loaderHolder.playlist.listIterator(0);
                while (listIterator2.hasNext()) {
                    PlaylistEntry playlistEntry3 = (PlaylistEntry) listIterator2.next();
                    if (uri.equals(playlistEntry3.url)) {
                        playlistEntry2 = playlistEntry3;
                        break;
                    }
                }
                if (playlistEntry2 != null) {
                    // Stores j plus the delay, so j 5000 and delay 60000 store 65000, and the
                    // entry counts in later scans until j passes that value.
                    Long valueOf = Long.valueOf(j3.delayMs + j);
                    loaderHolder.offsets.put(playlistEntry2.key, valueOf);
                }
            }
            if (playlistEntry2 != null) {
                // Posts the refresh with no delay and answers RETRY.
                loaderHolder.handler.postDelayed(loaderHolder.refreshRunnable, 0L);
                loaderHolder.events.fail(chunkEvent, chunkHolder.dataType, iOException, true);
                loaderHolder.telemetry.getClass();
                return MediaLoader.RETRY;
            }
        }
        loaderHolder.telemetry.getClass();
        long m = ErrorHandler.getRetryDelay(errorInfo);
        // A sentinel delay (Long.MIN_VALUE + 1) means no retry; any other value retries after that
        // delay.
        RetryDecision loadError = m == -9223372036854775807L ? MediaLoader.NO_RETRY : new RetryDecision(0, m, false);
        boolean b = loadError.isRetry();
        // The last argument is true exactly when no retry follows.
        loaderHolder.events.fail(chunkEvent, chunkHolder.dataType, iOException, !b);
        if (!b) {
            loaderHolder.telemetry.getClass();
        }
        return loadError;
    }

    @Override
    public final DataResult createLoader(DataTarget dataTarget) {
        return null;
    }

    /**
     * Kind 0 events refresh the holder at its current position and are not passed to the listener;
     * other events go to the listener when one is set.
     */
    @Override
    public final void onDataChanged(MediaEvent mediaEvent) {
        boolean z;
        if (mediaEvent.kind == 0) {
            z = true;
        } else {
            z = false;
        }
        MediaHolder mediaHolder = (MediaHolder) this.target;
        if (z) {
            mediaHolder.update(null, mediaHolder.getPosition());
            return;
        }
        MediaListener mediaListener = mediaHolder.listener;
        if (mediaListener != null) {
            mediaListener.onEvent(mediaEvent);
        }
    }

    @Override
    public final void onFragmentResult(Object obj) {
        ResultData activityResult = (ResultData) obj;
        FragmentManagerHolder fragmentManagerHolder = (FragmentManagerHolder) this.target;
        // Senders are matched to results in start order by taking the oldest first; with none
        // queued, or no fragment under the stored who key, the result is logged and dropped.
        PendingSender pendingIntent = (PendingSender) fragmentManagerHolder.pendingSenders.pollFirst();
        if (pendingIntent == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = pendingIntent.who;
        int requestCode = pendingIntent.requestCode;
        FragmentHolder orNull = fragmentManagerHolder.fragmentStore.get(who);
        if (orNull == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        orNull.onActivityResult(requestCode, activityResult.resultCode, activityResult.data);
    }

    @Override
    public final float getScrollFactor() {
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public final void onIdleChanged(int i) {
    }

    @Override
    public final boolean onFling(float f) {
        // A zero velocity does nothing and reports unhandled; otherwise any running scroll stops
        // before the fling starts with the velocity truncated, 1234.9 becoming 1234.
        if (f != 0.0f) {
            stopScroll();
            ((NestedScrollView) this.target).j((int) f);
            return true;
        }
        return false;
    }

    /**
     * The flag z is not forwarded.
     */
    @Override
    public final void onSourceStarted(MediaPeriodHolder mediaPeriodHolder, long j, long j2, boolean z) {
        ((LoaderHolder) this.target).onChunkStarted((ChunkHolder) mediaPeriodHolder, j, j2);
    }

    /**
     * Returns the stored value for the key and stores the next one in the same transaction: stored
     * 5 returns 5 and writes 6, a missing key returns 0 and writes 1, and Integer.MAX_VALUE wraps
     * the stored value to 0.
     */
    public final int nextSequenceFor(String str) {
        WorkDatabase workDatabase = (WorkDatabase) this.target;
        // Because endTransaction runs in finally, a failing read or insert leaves the transaction
        // unmarked as successful, so its changes are rolled back.
        workDatabase.beginTransaction();
        try {
            EventSink eventSink = (EventSink) workDatabase.preferenceDao();
            Long findByKey = eventSink.findByKey(str);
            int i = 0;
            int intValue = findByKey != null ? findByKey.intValue() : 0;
            if (intValue != Integer.MAX_VALUE) {
                i = intValue + 1;
            }
            EventSink eventSink2 = (EventSink) workDatabase.preferenceDao();
            Preference preference = new Preference(i, str);
            eventSink2.insert(preference);
            workDatabase.setTransactionSuccessful();
            return intValue;
        } finally {
            workDatabase.endTransaction();
        }
    }

    /**
     * Validates the wrapped request: media must be set, startTime may be NaN but not negative,
     * playbackDuration must not be NaN, and preloadTime must be neither NaN nor negative. A
     * failure calls Checks.fail and returns null if that call returns.
     */
    public final MediaRequest build() {
        MediaRequest mediaRequest = (MediaRequest) this.target;
        if (mediaRequest.media == null) {
            Checks.fail("media cannot be null.");
            return null;
        }
        if (!Double.isNaN(mediaRequest.startTime) && mediaRequest.startTime < 0.0d) {
            Checks.fail("startTime cannot be negative or NaN.");
            return null;
        }
        if (Double.isNaN(mediaRequest.playbackDuration)) {
            Checks.fail("playbackDuration cannot be NaN.");
            return null;
        }
        if (!Double.isNaN(mediaRequest.preloadTime) && !(mediaRequest.preloadTime < 0.0d)) {
            return mediaRequest;
        }
        Checks.fail("preloadTime cannot be negative or Nan.");
        return null;
    }

    @Override
    public final void onBitmapLoaded(DataTarget dataTarget, Bitmap bitmap, Map map) {
        ((RequestInfo) this.target).render(dataTarget, bitmap, map, BitmapUtil.infoOf(bitmap));
    }

    /**
     * Parses boxes from bArr between offset i and i + i2, each an int size that includes its
     * 8-byte header, followed by an int type. Top-level boxes of one type each yield one cue from
     * their child boxes, one child type giving settings and another text; other boxes are skipped
     * whole. All cues go to the consumer in one output.
     */
    @Override
    public final void parseSubtitles(byte[] bArr, int i, int i2, CueCallback cueCallback, ConsumerHolder consumerHolder) {
        ByteArrayReader byteArrayReader = (ByteArrayReader) this.target;
        // The limit is offset plus length, so offset 10 and length 100 stop reading at 110.
        byteArrayReader.reset(i2 + i, bArr);
        byteArrayReader.setPosition(i);
        ArrayList arrayList = new ArrayList();
        while (byteArrayReader.bytesLeft() > 0) {
            // Each box needs at least its 8 header bytes left.
            ArgumentChecks.check("Incomplete Mp4Webvtt Top Level box header found.", byteArrayReader.bytesLeft() >= 8);
            int readInt = byteArrayReader.readInt();
            if (byteArrayReader.readInt() == 1987343459) {
                // Child bytes remaining: a 40-byte box leaves 32.
                int i4 = readInt - 8;
                CharSequence charSequence = null;
                CueDraft cue = null;
                while (i4 > 0) {
                    ArgumentChecks.check("Incomplete vtt cue box header found.", i4 >= 8);
                    int readInt2 = byteArrayReader.readInt();
                    int readInt3 = byteArrayReader.readInt();
                    i4 -= 8;
                    int i5 = readInt2 - 8;
                    byte[] bArr2 = byteArrayReader.data;
                    int i6 = byteArrayReader.position;
                    String str = PlayerUtil.INFO;
                    // The child payload is the box size less its header, decoded as UTF-8 and then
                    // skipped.
                    String str2 = new String(bArr2, i6, i5, StandardCharsets.UTF_8);
                    byteArrayReader.skip(i5);
                    i4 -= i5;
                    if (readInt3 == 1937011815) {
                        CueBuilderHolder cueBuilderHolder = new CueBuilderHolder();
                        VttCueParsing.parseCueSettings(str2, cueBuilderHolder);
                        cue = cueBuilderHolder.build();
                    } else if (readInt3 == 1885436268) {
                        charSequence = VttCueParsing.parseText(null, str2.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A box with no text child gives an empty cue text.
                if (charSequence == null) {
                    charSequence = "";
                }
                // When settings were found, the text goes on that cue and its text alignment is
                // cleared; otherwise a default cue is built with the text.
                if (cue != null) {
                    cue.text = charSequence;
                    cue.textAlignment = null;
                    arrayList.add(cue.build());
                } else {
                    Pattern pattern = VttCueParsing.PATTERN;
                    CueBuilderHolder cueBuilderHolder2 = new CueBuilderHolder();
                    cueBuilderHolder2.text = charSequence;
                    arrayList.add(cueBuilderHolder2.build().build());
                }
            } else {
                int i7 = readInt - 8;
                // Unrecognized top-level boxes are skipped using their declared size.
                byteArrayReader.skip(i7);
            }
        }
        // Start and end times are both the sentinel Long.MIN_VALUE + 1.
        consumerHolder.accept(new SubtitleOutput(-9223372036854775807L, -9223372036854775807L, arrayList));
    }

    @Override
    public final void stopScroll() {
        ((NestedScrollView) this.target).s.abortAnimation();
    }

    /**
     * A submenu is mapped to its root, and the toolbar entry holding that root is looked up. For a
     * root menu the entry is set open or closed by z; for a submenu the item is swapped for the
     * root and the entry kept open. If no entry is found, nothing changes.
     */
    @Override
    public final void closeMenu(MenuItemData menuItemData, boolean z) {
        boolean z2;
        ToolbarMenu toolbarMenu = (ToolbarMenu) this.target;
        MenuItemData rootMenu = menuItemData.getRootMenu();
        if (rootMenu != menuItemData) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2) {
            menuItemData = rootMenu;
        }
        MenuEntry[] entries = toolbarMenu.menuItems;
        // A null entry array counts as empty.
        int count = entries != null ? entries.length : 0;
        MenuEntry toolbarItem = null;
        for (int i = 0; i < count; i++) {
            MenuEntry menuEntry = entries[i];
            if (menuEntry != null && menuEntry.menuItem == menuItemData) {
                toolbarItem = menuEntry;
                break;
            }
        }
        if (toolbarItem != null) {
            if (!z2) {
                toolbarMenu.setMenuOpen(toolbarItem, z);
                return;
            }
            toolbarMenu.replaceMenuItem(toolbarItem.item, toolbarItem, rootMenu);
            toolbarMenu.setMenuOpen(toolbarItem, true);
        }
    }

    @Override
    public final boolean onMenuItemClicked(MenuItemData menuItemData, MenuItem menuItem) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                // The app's toolbar items are handled by NavigationItemListener.onMenuItemClick,
                // which the toolbar calls.
                return false;
            default:
                // Id 1 opens the playlist dialog, id 2 launches a document picker for any type,
                // and other ids are consumed with no action; without a listener the click is
                // reported unhandled.
                PlaylistAddMenuListener playlistsHolder = (PlaylistAddMenuListener) ((MenuListenerHolder) obj).listener;
                if (playlistsHolder != null) {
                    PlaylistsFragment playlistsFragment = playlistsHolder.fragment;
                    PropertyRef[] propertyArr = PlaylistsFragment.bindingProperties;
                    int itemId2 = menuItem.getItemId();
                    if (itemId2 != 1) {
                        if (itemId2 == 2) {
                            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                            intent.addCategory("android.intent.category.OPENABLE");
                            intent.setType("*/*");
                            playlistsFragment.openDocumentLauncher.launch(intent);
                        }
                        return true;
                    }
                    playlistsFragment.showPlaylistDialog(true, new PlaylistArgs(7, null, null));
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void notifyMenuChanged(MenuItemData menuItemData) {
        switch (this.kind) {
            case 3:
                // Only kind 3 forwards, and only when J is set.
                MenuPresenterListener menuPresenterListener = ((ActionMenuView) this.target).J;
                if (menuPresenterListener != null) {
                    menuPresenterListener.notifyChanged(menuItemData);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onSubMenuSelected(MenuItemData menuItemData) {
        ToolbarMenu toolbarMenu = (ToolbarMenu) this.target;
        MenuItemData menuItemData2 = menuItemData.getRootMenu();
        // Only a root menu, while the toolbar is visible and not destroyed with a window callback
        // present, reports onMenuOpened with feature id 108; every selection returns true.
        if ((menuItemData2 == menuItemData) && toolbarMenu.visible) {
            Window.Callback callback = toolbarMenu.window.getCallback();
            if (callback != null && !toolbarMenu.destroyed) {
                callback.onMenuOpened(108, menuItemData);
            }
        }
        return true;
    }

    /**
     * Each call builds a new loader from the context held in target.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((Dependencies) this.target).context;
        SchemaMessageInfo schemaMessageInfo = new SchemaMessageInfo(15);
        return new MediaLoader(context, schemaMessageInfo, new IntentFactory(13));
    }

    public final void addInitializer(TypeToken typeToken, InitializerBlock initializerBlock) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
        // The LinkedHashMap keeps insertion order and one initializer per token; a duplicate token
        // is reported through DialogHostFailure.fail and the first entry is kept.
        if (!linkedHashMap.containsKey(typeToken)) {
            linkedHashMap.put(typeToken, new Initializer(typeToken, initializerBlock));
            return;
        }
        DialogHostFailure.fail(StringConcat.join("A `initializer` with the same `clazz` has already been added: ", typeToken.getName(), "."));
    }

    public final InitializerArray buildInitializers() {
        Collection<Initializer> values = ((LinkedHashMap) this.target).values();
        values.getClass();
        // Values come out in insertion order; the array is then copied once more before wrapping.
        Initializer[] initializerArr = (Initializer[]) values.toArray(new Initializer[0]);
        return new InitializerArray((Initializer[]) Arrays.copyOf(initializerArr, initializerArr.length));
    }

    /**
     * The first argument is ignored; target is applied to the second.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((ObjectFunction) this.target).apply(obj2);
    }

    public DispatchHolder(MediaHolder mediaHolder) {
        this.kind = 7;
        // A null holder throws NullPointerException here.
        Objects.requireNonNull(mediaHolder);
        this.target = mediaHolder;
    }

    private final void onMenuIgnored(MenuItemData menuItemData) {
    }

    /**
     * kind picks the target: 2 a callback adapter over two schema sources, 6 an empty
     * AtomicReference, 14 an asynchronous main-thread handler, 17 a LinkedHashSet, 20 the
     * LinkedHashMap used by addInitializer, 24 the reader used by parseSubtitles, 26 a HashMap,
     * and any other kind an info factory.
     */
    public DispatchHolder(int i) {
        this.kind = i;
        switch (i) {
            case 2: {
                int version = ProtoRuntime.VERSION;
                SchemaSource[] descriptorArr = {FieldHolder.DEFAULT, defaultSchema};
                CallbackAdapter callbackAdapter = new CallbackAdapter(descriptorArr);
                Charset charset = CharsetHolder.DEFAULT;
                this.target = callbackAdapter;
                return;
            }
            case 6:
                this.target = new AtomicReference(null);
                return;
            case 14: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 a compat helper creates the handler; earlier versions reach the
                // three-argument Handler constructor by reflection, passing true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = ApiCompat.createAsyncHandler(mainLooper);
                } else {
                    try {
                        Class<?>[] clsArr = {Looper.class, Handler.Callback.class, Boolean.TYPE};
                        handler = (Handler) Handler.class.getDeclaredConstructor(clsArr).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Runtime exceptions and errors raised inside the constructor are rethrown
                        // unwrapped; other causes go to ErrorReporter.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        ErrorReporter.report(cause);
                        throw null;
                    }
                }
                this.target = handler;
                return;
            }
            case 17:
                this.target = new LinkedHashSet();
                return;
            case 20:
                this.target = new LinkedHashMap();
                return;
            case 24:
                this.target = new ByteArrayReader();
                return;
            case 26:
                this.target = new HashMap();
                return;
            default: {
                InfoFactory infoFactory;
                try {
                    // A descriptor-based factory is looked up by reflection; any failure
                    // substitutes fallbackFactory. SimpleInfoFactory.SHARED comes first in the
                    // composite.
                    infoFactory = (InfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception unused) {
                    infoFactory = fallbackFactory;
                }
                InfoFactory[] infoFactoryArr = {SimpleInfoFactory.SHARED, infoFactory};
                CompositeInfoFactory compositeInfoFactory = new CompositeInfoFactory();
                compositeInfoFactory.factories = infoFactoryArr;
                this.target = (InfoFactory) Internal.checkNotNull(compositeInfoFactory, "messageInfoFactory");
                return;
            }
        }
    }
}
