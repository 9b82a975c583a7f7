/*
 * Implements many single-method callback interfaces in one class, choosing behavior by the kind
 * fixed at construction and casting the stored target to whatever type that kind expects. Methods
 * that switch on kind (recycle, refresh, onApplyWindowInsets, invoke, onSuccess) send their
 * default branch to one particular target type, so pairing a kind with the wrong target fails with
 * a ClassCastException when the callback runs. The remaining methods ignore kind and cast the
 * target directly. The largest method, upload, sends a gzipped JSON payload in a POST request and
 * turns the HTTP reply into a ut result carrying status, redirect URL, next-request delay and
 * cookie.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Dav1dDecoder;

import com.android.vending.fragments.CatFragment;
import com.android.vending.fragments.ChannelsFragment;
import com.android.vending.player.CricfyPlayerView;
import com.google.android.gms.tasks.Task;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.android.AndroidDns;
import okhttp3.internal.dns.DnsQuery;
import okhttp3.internal.dns.Question;

public final class CallbackAdapter2 implements Recycler, DnsQuery.Factory, DrmSessionProvider, TimeScaler, PendingDispatcher, SpeedController, TrackSelectionFactory, ProvisionListener, ResultHandler, InsetsListener, LayoutSource, Refreshable, Converter, CompleteListener, ItemCallback {
    /**
     * The object each callback acts on; its runtime type must match the cast that the chosen kind
     * or method applies.
     */
    public final Object target;
    /**
     * Picks among the variants of a switching method; it is final, so one instance always performs
     * the same variant.
     */
    public final int kind;

    /**
     * Fixes kind at 16 and keeps the callback as target, which the case 16 branch of invoke later
     * reads as a Callback2.
     */
    public CallbackAdapter2(Registry owner, Request2 request, Callback2 callback, IOException error, boolean flag) {
        this.kind = 16;
        this.target = callback;
    }

    public CallbackAdapter2(Registry owner, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackAdapter2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void recycle(ReusableBuffer buffer) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 7 clears the buffer before it goes back on the pool's free list, so the next
            // user of that buffer starts from a cleared state.
            case 7:
                BufferPool pool = (BufferPool) target;
                PooledBuffer buffer2 = (PooledBuffer) buffer;
                buffer2.clear();
                pool.freeBuffers.add(buffer2);
                break;
            // Every other kind treats the target as an AV1 decoder and hands the output buffer
            // back to it.
            default:
                ((Dav1dDecoder) target).releaseOutputBuffer((VideoDecoderOutputBuffer) buffer);
                break;
        }
    }

    @Override
    public SessionRef createDrmSession(DrmSessionRequest sessionRequest) {
        DrmProvider drmProvider = (DrmProvider) this.target;
        // getClass throws NullPointerException on a null request, acting as a null check; no field
        // of the request is read.
        sessionRequest.getClass();
        HashMap h = new HashMap();
        int mode = DrmConstants.mode;
        ErrorPolicy errorPolicy = new ErrorPolicy(19);
        UUID uuid = DrmConstants.uuid;
        uuid.getClass();
        // Builds the session for the shared UUID with an empty header map and an empty int array;
        // uuid.getClass() above fails fast if that UUID is null.
        return new DefaultSession(uuid, drmProvider, h, true, new int[0], true, errorPolicy);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        SpeedState state = ((SpeedOwner) this.target).state;
        // The change notification is skipped when the speed is unchanged, so repeating the same
        // value triggers no callbacks.
        if (state.speed != speed) {
            state.speed = speed;
            state.notifyChanged(false);
        }
    }

    @Override
    public long scaleTimeUs(long timeUs) {
        ScaleInfo timeScale = (ScaleInfo) this.target;
        // Multiplies before dividing so that fractions of a second are kept: timeUs 2,500,000 at a
        // timeBaseHz of 48,000 gives 120,000, which zx3.k then receives along with 0 and
        // sampleCount - 1.
        return zx3.k((timeUs * timeScale.timeBaseHz) / 1000000, 0, timeScale.sampleCount - 1);
    }

    @Override
    public void refresh() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 5 refreshes a CatFragment's view model; any other kind needs a ChannelsFragment
            // target and refreshes its view model in the same way.
            case 5:
                CatFragment catFragment = (CatFragment) target;
                PropertyReference[] properties = CatFragment.bindingProperties;
                catFragment.getViewModel().refreshData();
                break;
            default:
                ChannelsFragment channelsFragment = (ChannelsFragment) target;
                PropertyReference[] properties2 = ChannelsFragment.bindingProperties;
                channelsFragment.getViewModel().refreshData();
                break;
        }
    }

    @Override
    public void dispatchPendingTimes(long timeUs, PendingSink sink) {
        // Passes the holder's pending collection to PendingTimes.dispatch, so the pending state
        // lives in the holder and not in this adapter.
        PendingTimes.dispatch(timeUs, sink, ((PendingHolder) this.target).pending);
    }

    @Override
    public ItemRows createTrackSelection(int trackId, ItemSet trackGroup, int[] support) {
        LayoutConfig report = (LayoutConfig) this.target;
        ItemListBuilder l = ListBuilders.create();
        // Builds one TrackSelectionEntry for each index of the group, paired with support[index];
        // support needs at least trackGroup.size entries or the loop throws
        // ArrayIndexOutOfBoundsException, and an empty group yields an empty list.
        for (int index = 0; index < trackGroup.size; index++) {
            l.add(new TrackSelectionEntry(trackId, trackGroup, index, report, support[index]));
        }
        return l.build();
    }

    @Override // unnamed.Converter
    public i85 toSingle(Object value) {
        o30 converter = (o30) this.target;
        // The cast makes a value of any other type throw ClassCastException before the converter
        // is returned through checkNotNull.
        Value value2 = (Value) value;
        return Preconditions2.checkNotNull(converter);
    }

    public ut upload(Dependencies event) throws IOException {
        UploadBackend backend = (UploadBackend) this.target;
        URL url = (URL) event.url;
        String logString = MediaUtils.buildTag("CctTransportBackend");
        if (Log.isLoggable(logString, 4)) {
            Log.i(logString, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // A 30-second connect timeout and a 130-second read timeout limit how long a stalled
        // upload blocks the calling thread.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 replies reach the status
        // checks below and come back as a ut holding the Location URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/5.0.0 android/");
        // Declares gzip because the body is written through the GZIPOutputStream opened below.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String cookie = (String) event.cookie;
        if (cookie != null) {
            // The cookie is sent under the name NID, the same name that is parsed back from
            // Set-Cookie after a 200 reply.
            connection.setRequestProperty("Cookie", "NID=".concat(cookie));
        }
        String apiKey = (String) event.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Try-with-resources closes the gzip stream, which writes its trailer and completes the
        // request body before the response code is read after this block.
        try (OutputStream output = connection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(output)) {
            JsonEncoder jsonEncoder = backend.encoder;
            JsonPayload jsonPayload = (JsonPayload) event.payload;
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(gzipOutputStream);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
            JsonConfig jsonConfig = (JsonConfig) jsonEncoder.config;
            HashMap h = jsonConfig.typeMap;
            HashMap hashMap = jsonConfig.fieldNames;
            TimestampFormatter timestampFormatter = jsonConfig.formatter;
            boolean disable = jsonConfig.ignoreNull;
            JsonWriter2 jsonWriter2 = new JsonWriter2(bufferedWriter, h, hashMap, timestampFormatter, disable);
            jsonWriter2.writeObject(jsonPayload);
            jsonWriter2.finish();
            // Flushing the writer chain pushes buffered characters into the gzip stream before the
            // try block closes it.
            jsonWriter2.out.flush();
        } catch (ConnectException | UnknownHostException e) {
            MediaUtils.logErrorWithException("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new ut(500, null, 0, null);
        } catch (RequestEncodingException | IOException e2) {
            MediaUtils.logErrorWithException("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new ut(400, null, 0, null);
        }
        int responseCode = connection.getResponseCode();
        Integer status = Integer.valueOf(responseCode);
        String logString2 = MediaUtils.buildTag("CctTransportBackend");
        if (Log.isLoggable(logString2, 4)) {
            Log.i(logString2, String.format("Status Code: %d", status));
        }
        MediaUtils.logDebugFormat(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        MediaUtils.logDebugFormat(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // 302, 301 and 307 fall through to the redirect result at the end, 200 reads the body, and
        // any other code returns with only its status.
        if (responseCode != 302) {
            if (responseCode != 301) {
                if (responseCode != 307) {
                    if (responseCode != 200) {
                        return new ut(responseCode, null, 0, null);
                    }
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream inputStream2 = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        InputStreamReader reader = new InputStreamReader(inputStream2);
                        // nextRequestMillis parsed from the body becomes the third field of the
                        // result.
                        long nextToken = ResponseParser.parse(new BufferedReader(reader)).nextRequestMillis;
                        String headerField = connection.getHeaderField("Set-Cookie");
                        // Value of the first "NID" cookie, if any
                        String cookieValue = null;
                        if (headerField != null) {
                            // Takes the value after the first NID= among the semicolon-separated
                            // parts, so "NID=abc; Path=/" yields abc; splitting with limit 2 keeps
                            // any '=' inside the value.
                            String[] setCookieParts = headerField.split(";");
                            int index = 0;
                            while (true) {
                                if (index >= setCookieParts.length) {
                                    break;
                                }
                                String part = setCookieParts[index].trim();
                                String[] split = part.split("=", 2);
                                if (split.length == 2 && split[0].equals("NID")) {
                                    cookieValue = split[1];
                                    break;
                                }
                                index++;
                            }
                        }
                        return new ut(responseCode, null, nextToken, cookieValue);
                    }
                }
            }
        }
        // A redirect result carries the Location header as a URL, with zero delay and no cookie.
        return new ut(responseCode, new URL(connection.getHeaderField("Location")), 0, null);
    }

    @Override
    public Object handleTaskResult(Task receiveResult) {
        SavedStateMap savedStateMap = (SavedStateMap) this.target;
        savedStateMap.getClass();
        // Only a failed task whose error message contains FID_ALREADY_USED: starts recovery, and
        // reset's result then replaces the task; successes and every other failure return the
        // original task.
        if (!receiveResult.i()) {
            Throwable error = receiveResult.f();
            if (error != null && !TextUtils.isEmpty(error.getMessage()) && error.getMessage().contains("FID_ALREADY_USED:")) {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((Holder) savedStateMap.owner).store.open().delete();
                return savedStateMap.reset();
            }
        }
        return receiveResult;
    }

    @Override // unnamed.InsetsListener
    public ProtoSchema2 onApplyWindowInsets(View view, ProtoSchema2 windowInsetsCompat) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                // Kind 2 hands off to a static helper on the web view container and returns
                // whatever insets it produces.
                return AndroidWebViewContainer.b((AndroidWebViewContainer) target, view, windowInsetsCompat);
            case 25:
                SuspendFunction3 suspendFunction3 = (SuspendFunction3) target;
                view.getClass();
                // Kind 25 reads two inset groups by type mask and gives both to a three-argument
                // callback; the insets object is returned unchanged.
                Message2 message2 = windowInsetsCompat.windowInsets.getInsets(519);
                message2.getClass();
                Message2 message22 = windowInsetsCompat.windowInsets.getInsets(8);
                message22.getClass();
                suspendFunction3.invoke(view, message2, message22);
                return windowInsetsCompat;
            default:
                // Any other kind reads one inset group and gives it to a two-argument callback;
                // the getClass calls act as null checks.
                ServiceFactory serviceFactory = (ServiceFactory) this.target;
                view.getClass();
                Message2 message23 = windowInsetsCompat.windowInsets.getInsets(647);
                message23.getClass();
                serviceFactory.invoke(view, message23);
                return windowInsetsCompat;
        }
    }

    @Override
    public DnsQuery newQuery(Question question) {
        // Every DNS query is created by the static helper on the stored AndroidDns resolver.
        return AndroidDns.b((AndroidDns) this.target, question);
    }

    @Override // unnamed.CompleteListener
    public void onComplete(Task task) {
        CastLoader castLoader = (CastLoader) this.target;
        castLoader.getClass();
        // On success the loaded context replaces the loader's state: the listeners queued while
        // loading are registered, the current session id is fetched through the binder, and the
        // queue is then emptied.
        if (task.i()) {
            CastContext castContext = (CastContext) task.g();
            dh2.w();
            castLoader.loading = false;
            castLoader.castContext = castContext;
            castContext.getClass();
            ParcelWriter.flush();
            SessionManagerCompat sessionManager = castContext.c_2;
            ArrayList pendingListeners = (ArrayList) castLoader.listeners;
            int pendingListenerCount = pendingListeners.size();
            for (int i = 0; i < pendingListenerCount; i++) {
                Object item = pendingListeners.get(i);
                sessionManager.addListener((SessionListener) item);
            }
            final SessionState currentSession = sessionManager.getSession();
            String sessionId = null;
            if (currentSession != null) {
                ParcelWriter.flush();
                SessionBinder binder = currentSession.binder;
                if (binder != null) {
                    try {
                        final SessionProxy proxy = (SessionStub) binder;
                        // The reply parcel is recycled once the id string is read; a
                        // RemoteException is logged and leaves sessionId null.
                        final Parcel parcel = proxy.obtainParcel();
                        final Parcel result = proxy.transact(parcel, 3);
                        final String readString = result.readString();
                        result.recycle();
                        sessionId = readString;
                    } catch (RemoteException e) {
                        SessionState.LOG.error(e, "Unable to call %s on %s.", "getSessionId", SessionBinder.class.getSimpleName());
                    }
                }
            }
            // Queued listeners are told of an existing session only when it is connected and its
            // id was read; otherwise they are only registered.
            if (currentSession != null && currentSession.isConnected() && sessionId != null) {
                int sessionNotifyCount = pendingListeners.size();
                for (int j = 0; j < sessionNotifyCount; j++) {
                    Object item2 = pendingListeners.get(j);
                    ((SessionListener) item2).onSessionStarted(currentSession, sessionId);
                }
            }
            // The queue is emptied only after both loops, because both of them read it.
            pendingListeners.clear();
            CastStateValue castState = castContext.a();
            // A null cast state from the context falls back to DEFAULT.
            if (castState == null) {
                castState = CastStateValue.DEFAULT;
            }
            castLoader.updateState(castState);
            return;
        }
        // On failure loading stops, the error goes into loadError (an UnknownError is created when
        // the task gives none), and the state drops to DEFAULT.
        Throwable error = task.f();
        castLoader.loading = false;
        if (error == null) {
            error = new UnknownError("Cast context load failed with a null exception.");
        }
        castLoader.loadError = error;
        MediaUtils.logErrorThrowable("Cast", "Failed to load CastContext", error);
        castLoader.updateState(CastStateValue.DEFAULT);
    }

    @Override // unnamed.ItemCallback
    public void invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 14:
                // Kinds 14 to 16 update an Accumulator reached by casting the argument through
                // Wrapper; for kind 15, totals of 100 and 2 plus a delta of 30 and 1 become 130
                // and 3.
                StateInfo stateInfo = (StateInfo) target;
                ((Accumulator) ((Wrapper) obj)).info = stateInfo;
                break;
            case 15:
                Delta delta = (Delta) target;
                Accumulator accumulator = (Accumulator) ((Wrapper) obj);
                accumulator.totalDuration += delta.duration;
                accumulator.totalCount += delta.count;
                break;
            case 16:
                Callback2 callback2 = (Callback2) target;
                Accumulator accumulator2 = (Accumulator) ((Wrapper) obj);
                accumulator2.getClass();
                accumulator2.callbackKind = callback2.kind;
                break;
            case 19:
                // Kinds 19 to 22 and the default branch each call one PlayerCallbacks method; kind
                // 22 reads the event from the listener's player at call time instead of holding
                // it.
                PlaybackEvent info = (PlaybackEvent) target;
                ((PlayerCallbacks) obj).onPlaybackEvent(info);
                break;
            case 20:
                yf metadata = (yf) target;
                ((PlayerCallbacks) obj).onMetadata(metadata);
                break;
            case 21:
                MediaTracks mediaTracks = (MediaTracks) target;
                ((PlayerCallbacks) obj).onTracksChanged(mediaTracks);
                break;
            case 22:
                PlayerListener playerListener = (PlayerListener) target;
                ((PlayerCallbacks) obj).onPlaybackEvent(playerListener.player.playbackEvent);
                break;
            // Every kind not listed above ends here and needs an ErrorInfo target.
            default:
                ErrorInfo info2 = (ErrorInfo) target;
                ((PlayerCallbacks) obj).onError(info2);
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 passes the result to the app-set-id data source's static helper; every other
            // kind passes it to the dispatcher.
            case 0:
                AndroidAppSetIdDataSource.a((AppSetIdHolder) target, obj);
                break;
            default:
                Dispatcher2 dispatcher = (Dispatcher2) target;
                int stateFlags = CricfyPlayerView.stateFlags;
                dispatcher.invoke(obj);
                break;
        }
    }
}
