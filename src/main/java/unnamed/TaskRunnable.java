package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.TrackSelectionView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.vending.activities.MainActivity;
import com.android.vending.activities.WebActivity;
import com.android.vending.ui.OverlayInsetsLayout;
import com.calrolin.sports.databinding.ActivityWebBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one small action chosen by mode against target. The target must be the type that mode casts
 * to, or run throws ClassCastException. Any mode outside 0..28 falls to the default branch, which
 * treats target as a WebActivity.
 */
public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ScheduledAction) this.target).perform();
                return;
            case 1:
                StreamCloser.close((ByteArrayInputStream) this.target);
                return;
            case 2:
                ((ActionDispatcher) this.target).dispatch();
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) this.target;
                MaterialToolbar toolbar = mainActivity.getBinding().toolbar;
                TextView textView = null;
                // Find the toolbar's title view by comparing its text with the toolbar title. Other
                // children, such as the ActionMenuView of the menu items, are no TextView.
                for (int i = 0; i < toolbar.getChildCount(); i++) {
                    Object child = toolbar.getChildAt(i);
                    if (child instanceof TextView && KotlinIntrinsics.areEqual(((TextView) child).getText(), toolbar.getTitle())) {
                        textView = (TextView) child;
                        break;
                    }
                }
                if (textView != null) {
                    textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    // A limit of -1 makes the marquee repeat forever instead of stopping after a
                    // set count.
                    textView.setMarqueeRepeatLimit(-1);
                    textView.setSingleLine(true);
                    // A marquee only scrolls while its view is selected, so this call starts the
                    // scroll.
                    textView.setSelected(true);
                }
                return;
            case 4:
                MaterialButton materialButton = (MaterialButton) this.target;
                int[] buttonValues = MaterialButton.b0;
                materialButton.q();
                return;
            case 5:
                ((TrackState) this.target).selectedIndex = -1;
                return;
            case 6:
                ((PendingCallback) this.target).fire();
                return;
            case 7:
                NavigationBinding navigationBinding = (NavigationBinding) this.target;
                NavigationListener navigationListener = (NavigationListener) navigationBinding.listener;
                if (navigationListener != null) {
                    navigationListener.onNavigationViewsChanged((NavigationView) navigationBinding.drawerView, (NavigationView) navigationBinding.navView, true);
                    return;
                }
                return;
            case 8:
                ConnectionHelper connectionHelper = (ConnectionHelper) this.target;
                SessionHolder sessionHolder = (SessionHolder) connectionHelper.sessionRef.get();
                // The session may already be gone from the reference; in that case nothing is
                // recorded.
                if (sessionHolder != null) {
                    int currentState = connectionHelper.stateSource.currentState();
                    SessionState sessionState = sessionHolder.state;
                    // Every read and write of sessionState below happens under its monitor, so
                    // concurrent runs cannot interleave a report with a counter reset.
                    synchronized (sessionState) {
                        int previousType = sessionState.currentType;
                        // Skip when a type is already set and no update is forced, or when the
                        // type is unchanged and the country code is known.
                        if ((previousType != 0 && !sessionState.forceUpdate) || (previousType == currentState && sessionState.countryCode != null)) {
                        } else {
                            sessionState.currentType = currentState;
                            // States 1, 0 and 8 only store the new type. They send no report and
                            // keep the pending counters.
                            if (currentState == 1 || currentState == 0 || currentState == 8) {
                            } else {
                                // The country code is resolved once and then cached for the rest
                                // of the session.
                                if (sessionState.countryCode == null) {
                                    Context context = sessionState.context;
                                    String defaultValue = Util.NONE;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // Prefer the network country from TelephonyManager. Fall back
                                    // to the default locale when the context or service is missing
                                    // or the ISO code is empty.
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = LocaleNormalizer.normalize(networkCountryIso);
                                    } else {
                                        countryCode = LocaleNormalizer.normalize(Locale.getDefault().getCountry());
                                    }
                                    sessionState.countryCode = countryCode;
                                }
                                int mapType = sessionState.mapType(currentState);
                                sessionState.mappedType = mapType;
                                sessionState.listener.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The first report sends 0. Later ones send milliseconds since the
                                // last report; for example, lastElapsed 1000 and now 4500 gives
                                // 3500. The int cast wraps after about 24.8 days.
                                int elapsedSinceLast = sessionState.sampleCount > 0 ? (int) (elapsedRealtime - sessionState.lastElapsed) : 0;
                                sessionState.report(elapsedSinceLast, sessionState.pendingBytes, mapType);
                                // Reset after reporting so the next interval starts here and the
                                // same bytes are not reported twice.
                                sessionState.lastElapsed = elapsedRealtime;
                                sessionState.pendingBytes = 0L;
                                sessionState.pendingCount = 0L;
                                sessionState.pendingTime = 0L;
                                BatchBuffer batchBuffer = sessionState.buffer;
                                ((ArrayList) batchBuffer.items).clear();
                                // lastIndex -1 together with zero count and total marks the buffer
                                // as empty.
                                batchBuffer.lastIndex = -1;
                                batchBuffer.count = 0;
                                batchBuffer.total = 0;
                            }
                        }
                    }
                    return;
                }
                return;
            case 9:
                OverlayInsetsLayout.updateInsets((OverlayInsetsLayout) this.target);
                return;
            case 10:
                ((CountHolder) this.target).count--;
                return;
            case 11:
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                float[] controlValues = PlayerControlView.W0;
                playerControlView.s();
                return;
            case 12:
                ((PlayerView) this.target).invalidate();
                return;
            case 13:
                LifecycleObserverState lifecycleObserverState = (LifecycleObserverState) this.target;
                LifecycleEventRegistry lifecycleRegistry = lifecycleObserverState.registry;
                int currentStopCount = lifecycleObserverState.stopCount;
                // ON_PAUSE is sent when stopCount is zero. ON_STOP follows only after that pause,
                // once startCount is also zero. Both can fire in one run.
                if (currentStopCount == 0) {
                    lifecycleObserverState.triggered = true;
                    lifecycleRegistry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                int currentStartCount = lifecycleObserverState.startCount;
                if (currentStartCount == 0 && lifecycleObserverState.triggered) {
                    lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
                    lifecycleObserverState.finished = true;
                    return;
                }
                return;
            case 14:
                LaunchGate launchGate = (LaunchGate) this.target;
                boolean shouldLaunch = launchGate.count > 0;
                // compareAndSet runs first, so the gate is used up even when count is 0 and
                // nothing is launched. At most one launch happens per gate.
                if (launchGate.launched.compareAndSet(false, true) && shouldLaunch) {
                    CoroutineLauncher.launch(launchGate.host.getCoroutineScope(), launchGate.context, new LaunchBlock(launchGate, null, 0), 2);
                    return;
                }
                return;
            case 15:
                ((HandlerThread) this.target).quit();
                return;
            case 16:
                SdkProperties.e((InitializationListener) this.target);
                return;
            case 17:
                TopicOperationQueue operationQueue = (TopicOperationQueue) this.target;
                // The queue is copied under its own monitor so the saved string matches one
                // consistent state. Each entry is followed by a comma: a and b give "a,b,", and an
                // empty queue gives "".
                synchronized ((ArrayDeque) operationQueue.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) operationQueue.preferences).edit();
                    StringBuilder builder = new StringBuilder();
                    for (String operation : (ArrayDeque<String>) operationQueue.queue) {
                        builder.append(operation);
                        builder.append(",");
                    }
                    // apply() writes to disk in the background; the in-memory preferences update
                    // at once.
                    editor.putString("topic_operation_queue", builder.toString()).apply();
                }
                return;
            case 18:
                SideSheetBehavior currentSheetBehavior = (SideSheetBehavior) ((SideSheetHolder) this.target).value;
                // Only the value 2 is reset to 0; every other value is left as it is.
                if (currentSheetBehavior.s == 2 && currentSheetBehavior.s != 0) {
                    currentSheetBehavior.s = 0;
                    return;
                }
                return;
            case 19:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 20:
                SurfaceHolderImpl surfaceHolderImpl = (SurfaceHolderImpl) this.target;
                int defaultId = SurfaceHolderImpl.DEFAULT_ID;
                Surface surface = surfaceHolderImpl.surface;
                // Every player is detached from the surface before it is released, so none keeps
                // rendering into a released Surface.
                if (surface != null) {
                    for (PlayerListener playerListener : (CopyOnWriteArrayList<PlayerListener>) surfaceHolderImpl.listeners) {
                        playerListener.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHolderImpl.texture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run a no-op.
                surfaceHolderImpl.texture = null;
                surfaceHolderImpl.surface = null;
                return;
            case 21:
                ((DeferredTask) this.target).execute();
                return;
            case 22:
                ((NoArgFunction) this.target).invoke();
                return;
            case 23:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.target;
                int[] layoutValues = SwipeRefreshLayout.d0;
                swipeRefreshLayout.l();
                return;
            case 24:
                View childView = ((ChildViewHolder) this.target).view;
                ViewParent parent = childView.getParent();
                // The view is detached from its parent. Nothing happens if it has no parent or the
                // parent is not a ViewGroup.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(childView);
                    return;
                }
                return;
            case 25:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                int[][] inputLayoutValues = TextInputLayout.S0;
                textInputLayout.t.requestLayout();
                return;
            case 26:
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                ItemSequence trackChildIndices = SequenceUtils.asSequence(RangeUtils.until(0, trackSelectionView.getChildCount()));
                UnaryFunction trackChildAt = new BoundMethodReference(1, trackSelectionView, TrackSelectionView.class, "getChildAt", "getChildAt(I)Landroid/view/View;", 0, 6);
                View focusTarget = null;
                // Focus the first enabled child that carries a tag
                for (Iterator indexIterator = trackChildIndices.iterator(); indexIterator.hasNext();) {
                    View trackChild = (View) trackChildAt.invoke(indexIterator.next());
                    if (trackChild.isEnabled() && trackChild.getTag() != null) {
                        focusTarget = trackChild;
                        break;
                    }
                }
                if (focusTarget != null) {
                    focusTarget.setFocusable(true);
                    // Since the child is not focusable in touch mode, requestFocus only takes
                    // effect outside touch mode.
                    focusTarget.setFocusableInTouchMode(false);
                    focusTarget.requestFocus();
                    return;
                }
                return;
            case 27:
                UnityAdsImplementation.a((InternalLoadListener) this.target);
                return;
            case 28:
                PendingRequest pendingRequest = (PendingRequest) this.target;
                RequestQueue.add(pendingRequest.key, pendingRequest);
                return;
            default:
                WebActivity webActivity = (WebActivity) this.target;
                // resumed is set before the binding is checked, so it stays true even when that
                // check throws.
                webActivity.resumed = true;
                ActivityWebBinding activityWebBinding = webActivity.binding;
                if (activityWebBinding != null) {
                    // 0 is View.VISIBLE.
                    activityWebBinding.backButton.setVisibility(0);
                    Window window = webActivity.getWindow();
                    if (window != null) {
                        ActivityWebBinding activityWebBinding2 = webActivity.binding;
                        if (activityWebBinding2 != null) {
                            WebView webView = activityWebBinding2.webView;
                            SideSheetHolder webViewHolder = new SideSheetHolder(webView);
                            int sdkInt = Build.VERSION.SDK_INT;
                            EdgeToEdgeBase edgeToEdgeBase;
                            // The implementation depends on the SDK level: 35 and up, 30 to 34, 26
                            // to 29, and below 26. The last argument is 1 on the two newest paths
                            // and 0 on the others.
                            if (sdkInt >= 35) {
                                edgeToEdgeBase = new EdgeToEdgeApi35(window, webViewHolder, 1);
                            } else if (sdkInt >= 30) {
                                edgeToEdgeBase = new EdgeToEdgeImpl(window, webViewHolder, 1);
                            } else if (sdkInt >= 26) {
                                edgeToEdgeBase = new EdgeToEdgeApi26(window, webViewHolder, 0);
                            } else {
                                edgeToEdgeBase = new EdgeToEdgeImpl(window, webViewHolder, 0);
                            }
                            edgeToEdgeBase.setContrastEnforcementSystemBarsMode(2);
                            edgeToEdgeBase.setOverlayFlags(519);
                            return;
                        }
                        // An unset binding throws here; the following throw null is never reached.
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
