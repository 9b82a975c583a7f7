/*
 * Runs the shared player screen: subclasses supply the binding, the player view, zoom and
 * fullscreen state, and playback, while this class handles insets, back and key input, fullscreen
 * switching and the related list below the player. setupViews must run once the binding and player
 * view exist. applyState turns each UiState into loading, list and empty-text visibility and picks
 * one of three adapters, keeping only that one in its field and in adapter. setFullscreen and
 * applyFullscreenLayout share the header's constraints and move the servers view between the
 * player controls and the page.
 */
package com.android.vending.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolin.sports.R;
import com.calrolin.sports.databinding.ActivityPlayerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.SystemBarStyle;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import org.koin.java.KoinJavaComponent;

import unnamed.BaseActivity;
import unnamed.ChannelsAdapter;
import unnamed.ContentState;
import unnamed.Content;
import unnamed.EdgeToEdgeHelper;
import unnamed.GridSpacingDecoration;
import unnamed.EventAdapter;
import unnamed.StreamItem;
import unnamed.KotlinIntrinsics;
import unnamed.LazyValue;
import unnamed.LoadingState;
import unnamed.PlayListAdapter;
import unnamed.RangeFactory;
import unnamed.TaskInvoker;
import unnamed.UiState;
import unnamed.UnlockManager;
import unnamed.EventItem2;

public abstract class BasePlayerActivity extends BaseActivity {
    // Back, Escape and gamepad B
    public static final Set BACK_KEY_CODES = new HashSet<>(Arrays.asList(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_BUTTON_B));

    /**
     * Closes the related-channels dialog while it is open (TaskInvoker kind 1 clears it).
     */
    public TaskInvoker activeDialog;
    /**
     * Wraps a Koin lookup of UnlockManager; setupViews reads it through getValue to decide on the
     * banner and to show it.
     */
    public final LazyValue unlockManager = new LazyValue(() -> KoinJavaComponent.get(UnlockManager.class));
    /**
     * After applyState handles a ContentState, at most one of these three fields is non-null: the
     * adapter of the kind just chosen is kept or created, and the other two are cleared, so
     * switching kinds later builds a fresh adapter.
     */
    public PlayListAdapter playlistAdapter;
    public EventAdapter liveEventsAdapter;
    public ChannelsAdapter channelsAdapter;
    /**
     * The adapter applyState chose last; it is stored even on TV, where the RecyclerView itself is
     * not touched.
     */
    public RecyclerView.Adapter adapter;

    /**
     * The player layout is handed to BaseActivity, so getBinding in subclasses refers to views of
     * that layout.
     */
    public BasePlayerActivity() {
        super(R.layout.activity_player);
    }

    /**
     * setupViews, applyState, setFullscreen and applyFullscreenLayout call these on each run, so
     * both must return live objects before any of those methods is used.
     */
    public abstract ActivityPlayerBinding getBinding();
    public abstract CricfyPlayerView getPlayerView();

    /**
     * A zoomed player forces the full-height layout and the fill resize mode in
     * applyFullscreenLayout; isFullscreenRequested only sets the first layout in setupViews.
     */
    public abstract boolean isZoomed();
    public abstract boolean isFullscreenRequested();

    /**
     * playItem receives StreamItem entries from the playlist adapter, while loadStream receives
     * the id, url and logo of an EventItem2 from the event and channel adapters through playEvent.
     */
    public abstract void playItem(StreamItem item);
    public abstract void loadStream(int id, String url, String logo);
    public abstract void setLandscape(boolean isLandscape);

    /**
     * Every back and key path ends here unless a landscape phone is first sent back to portrait;
     * subclasses may override it since it is not final.
     */
    public void closePlayer() {
        finish();
    }

    /**
     * A live event or channel picked in the related list loads its stream.
     */
    public final kotlin.Unit playEvent(Object item) {
        // Both the event adapter and the channel adapter route here, so any item they pass must be
        // an EventItem2 or the cast throws ClassCastException.
        EventItem2 event = (EventItem2) item;
        loadStream(event.id, event.url, event.logo);
        return kotlin.Unit.INSTANCE;
    }

    public final void setFullscreen(boolean isFullscreen) {
        // The layout is applied first, so the header constraints and the servers view are already
        // in place before the window and the system bars change.
        applyFullscreenLayout(isFullscreen);
        getPlayerView().controlsBinding.exoFullscreenBtn.setImageResource(isFullscreen ? R.drawable.exo_ic_fullscreen_exit : R.drawable.exo_ic_fullscreen_enter);

        // The same three flags are added on entry and cleared on exit, so repeated toggles leave
        // the window as it started.
        Window window = getWindow();
        if (isFullscreen) {
            window.addFlags(67108864);
            window.addFlags(134217728);
            window.setFlags(512, 512);
        } else {
            window.clearFlags(67108864);
            window.clearFlags(134217728);
            window.clearFlags(512);
        }

        ConstraintLayout root = getBinding().root;
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, root);

        // Entering sets the bar behavior before hiding the bars; leaving shows the bars first and
        // then resets the behavior.
        if (isFullscreen) {
            insetsController.setSystemBarsBehavior(2);
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            insetsController.show(WindowInsetsCompat.Type.systemBars());
            insetsController.setSystemBarsBehavior(1);
        }
    }

    public final void setupViews() {
        // The subclass learns the current orientation before any inset or layout work runs.
        setLandscape(getResources().getConfiguration().orientation == 2);

        // Edge-to-edge with a black dark bar style is turned on only from API level 35 upward.
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdgeHelper.enable(this, SystemBarStyle.dark(Color.BLACK), 2);
        }

        // The root is padded by the system bar insets so the page sits inside the bars; returning
        // the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });

        boolean hasFullAccess = ((UnlockManager) unlockManager.getValue()).hasFullAccess();
        View container = getBinding().adBanner.root;
        // The banner container is shown, and the banner loaded into it, only when hasFullAccess
        // returns true; otherwise the container is gone and no banner is requested.
        container.setVisibility(hasFullAccess ? View.VISIBLE : View.GONE);

        if (hasFullAccess) {
            ((UnlockManager) unlockManager.getValue()).showBanner(this, getBinding().adBanner.container);
        }

        // The message is filled with the related channels label; applyState later toggles its
        // visibility.
        getBinding().emptyText.setText(getString(R.string.empty_error, getString(R.string.related_channels)));

        // The first layout uses isFullscreenRequested and the current zoom, before the player view
        // is configured.
        applyFullscreenLayout(isFullscreenRequested());
        CricfyPlayerView.configure(getPlayerView(), true, this, 4);

        // The callback is tied to this activity's lifecycle and enabled from the start, so system
        // back gestures reach handleBackPress.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }

    public final void handleBackPress() {
        // Outside TV mode, Back in landscape first returns to portrait
        if (!RangeFactory.isTv(this) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Example: on a phone in landscape, the first Back requests sensor portrait; if the
            // configuration is still landscape when Back comes again, portrait is already
            // requested, so the player closes instead of waiting for the rotation.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                closePlayer();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } else {
            // On TV or in portrait, Back closes at once.
            closePlayer();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The key code is boxed because BACK_KEY_CODES holds Integer values.
        Integer keyCode = event.getKeyCode();
        if (BACK_KEY_CODES.contains(keyCode)) {
            // Only an event with action 1 and no repeat acts, so holding the key or its other
            // events never close twice; all of them are still consumed below.
            if (event.getAction() == 1 && event.getRepeatCount() == 0) {
                // A Back key that comes from neither a D-pad nor a gamepad goes through the orientation check
                if (!RangeFactory.isTv(this) && event.getKeyCode() == KeyEvent.KEYCODE_BACK && !event.isFromSource(InputDevice.SOURCE_DPAD) && !event.isFromSource(InputDevice.SOURCE_GAMEPAD)) {
                    // Other matches, such as Escape, gamepad B, a Back from a D-pad or gamepad
                    // source, or any back key on TV, close the player directly.
                    handleBackPress();
                } else {
                    closePlayer();
                }
            }
            // Returning true without calling super keeps these keys from the activity's default
            // handling, so this method alone decides what they do.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public final void applyState(UiState state) {
        // While loading, the spinner replaces the list and a visible empty message is hidden; any
        // state that is neither loading nor content only shows the list and leaves the message as
        // it was.
        boolean isLoading = state instanceof LoadingState;
        ActivityPlayerBinding binding = getBinding();
        binding.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        if (isLoading && binding.emptyText.getVisibility() == View.VISIBLE) {
            binding.emptyText.setVisibility(View.GONE);
        }

        if (state instanceof ContentState) {
            ContentState contentState = (ContentState) state;
            Content content = (Content) contentState.data;
            List items = content.items;
            // The list falls back from items to entries to an empty list, so items is never null
            // below.
            if (items == null) {
                items = content.entries;
                if (items == null) {
                    items = Collections.emptyList();
                }
            }

            String categoryName = content.title;
            // Only EventItem2 entries are collected; an empty result becomes null, which selects
            // the playlist mode. Example: two StreamItems and one EventItem2 give channels of size
            // one, so the StreamItems are not shown.
            ArrayList channels = new ArrayList();
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next instanceof EventItem2) {
                    channels.add(next);
                }
            }
            if (channels.isEmpty()) channels = null;
            // The live events list is used for the "Live Events" category or when any channel belongs to it
            boolean isLiveEvents = KotlinIntrinsics.areEqual(categoryName, "Live Events");
            boolean isLiveEvents2 = false;
            if (!isLiveEvents) {
                if (channels != null && !channels.isEmpty()) {
                    Iterator it = channels.iterator();
                    while (it.hasNext()) {
                        Object next2 = it.next();
                        if (KotlinIntrinsics.areEqual(((EventItem2) next2).category, "Live Events")) {
                            isLiveEvents2 = true;
                            break;
                        }
                    }
                }
            } else {
                isLiveEvents2 = true;
            }

            boolean isTv = RangeFactory.isTv(this);
            RecyclerView.Adapter listAdapter;
            // Adapter choice: no EventItem2 entries gives the playlist adapter, a live-events
            // match gives EventAdapter, and anything else gives ChannelsAdapter; an existing
            // adapter of the same kind is reused.
            if (channels == null) {
                if (this.playlistAdapter == null) {
                    this.playlistAdapter = new PlayListAdapter(null, item -> {
                        playItem((StreamItem) item);
                        return kotlin.Unit.INSTANCE;
                    });
                }
                this.liveEventsAdapter = null;
                this.channelsAdapter = null;
                listAdapter = this.playlistAdapter;
            } else if (isLiveEvents2) {
                if (this.liveEventsAdapter == null) {
                    this.liveEventsAdapter = new EventAdapter((item, url, id, commonStream, title) -> playEvent(item));
                }
                this.playlistAdapter = null;
                this.channelsAdapter = null;
                listAdapter = this.liveEventsAdapter;
            } else {
                if (this.channelsAdapter == null) {
                    this.channelsAdapter = new ChannelsAdapter(this::playEvent, null);
                }
                this.playlistAdapter = null;
                this.liveEventsAdapter = null;
                listAdapter = this.channelsAdapter;
            }

            this.adapter = listAdapter;

            if (!isTv) {
                RecyclerView recyclerView = getBinding().recyclerView;
                // The list is rebuilt only when the attached adapter differs: it is detached, all
                // decorations are removed so grid spacing never stacks, a new layout manager is
                // set, and the adapter is attached in a posted runnable on a later pass of the
                // main loop.
                if (!KotlinIntrinsics.areEqual(recyclerView.getAdapter(), listAdapter)) {
                    recyclerView.setAdapter(null);
                    while (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.removeItemDecorationAt(0);
                    }

                    if (isLiveEvents2) {
                        // Live events use a vertical single-column list. Everything else goes
                        // is a spaced grid of three columns.
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                    } else {
                        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
                        recyclerView.addItemDecoration(new GridSpacingDecoration(3, getResources().getDimensionPixelSize(R.dimen.spacing_medium), true));
                    }
                    final RecyclerView.Adapter shown = listAdapter;
                    recyclerView.post(() -> recyclerView.setAdapter(shown));
                }
            }

            CricfyPlayerView playerView = getPlayerView();
            View relatedFrame = playerView.getControllerBinding().btnRelated;
            // The related button appears only on TV and only when the full item list, not just the
            // playable part, is non-empty.
            int visibility = (isTv && !items.isEmpty()) ? View.VISIBLE : View.GONE;
            relatedFrame.setVisibility(visibility);

            // These branches follow the adapter choice above, including a "Live Events" title with
            // no EventItem2 entries, which falls through to the playlist.
            if (channels != null && isLiveEvents2) {
                EventAdapter liveEventsAdapter = this.liveEventsAdapter;
                if (liveEventsAdapter != null) {
                    liveEventsAdapter.submitList(channels);
                }
            } else if (channels != null) {
                ChannelsAdapter channelsAdapter = this.channelsAdapter;
                if (channelsAdapter != null) {
                    channelsAdapter.submitList(channels);
                }
            } else {
                PlayListAdapter playlistAdapter = this.playlistAdapter;
                if (playlistAdapter != null) {
                    // The playlist gets only StreamItem entries; entries of other types are
                    // dropped.
                    ArrayList playable = new ArrayList();
                    Iterator iterator2 = items.iterator();
                    while (iterator2.hasNext()) {
                        Object next3 = iterator2.next();
                        if (next3 instanceof StreamItem) {
                            playable.add(next3);
                        }
                    }
                    playlistAdapter.submitList(playable);
                }
            }

            View emptyText = getBinding().emptyText;
            // The message follows the full list, so a list holding only unrecognised types shows
            // neither items nor the message.
            emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public final void applyFullscreenLayout(boolean isFullscreenRequested) {
        ActivityPlayerBinding binding = getBinding();
        ConstraintLayout root = binding.root;
        View header = binding.playerContainer;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(root);

        boolean zoomed = isZoomed();
        // Full height applies when fullscreen is requested, the player is zoomed, or the device is
        // a TV.
        boolean fullHeight = isFullscreenRequested || zoomed || RangeFactory.isTv(this);
        CricfyPlayerView playerView = getPlayerView();
        ViewParent playerParent = playerView.getServersExo().getParent();
        playerView.getControllerBinding().horizontalScrollView.setVisibility(fullHeight ? View.VISIBLE : View.GONE);

        // Move the servers view between the player controls and the page below the player
        if (fullHeight) {
            // The servers view is removed from its current parent before being added elsewhere,
            // because a view can have only one parent; it is moved only when it is not already in
            // the target.
            if (!KotlinIntrinsics.areEqual(playerParent, playerView.getControllerBinding().horizontalScrollView)) {
                ((ViewGroup) playerParent).removeView(playerView.getServersExo());
                playerView.getControllerBinding().horizontalScrollView.addView(playerView.getServersExo());
            }
        } else if (!KotlinIntrinsics.areEqual(playerParent, getBinding().serversContainer)) {
            ((ViewGroup) playerParent).removeView(playerView.getServersExo());
            getBinding().serversContainer.addView(playerView.getServersExo());
        }
        // Zoom fills the frame and may crop; otherwise the video fits inside it.
        playerView.setResizeMode(zoomed ? AspectRatioFrameLayout.RESIZE_MODE_FILL : AspectRatioFrameLayout.RESIZE_MODE_FIT);

        if (fullHeight) {
            int headerId = header.getId();
            // Already anchored to the parent's bottom
            if (constraintSet.getConstraint(headerId).layout.bottomToBottom == 0) {
                return;
            }
        }
        if (fullHeight) {
            int headerId = header.getId();
            ConstraintSet.Constraint constraintEntry = constraintSet.getConstraint(headerId);
            if (constraintEntry != null) {
                ConstraintSet.Layout params = constraintEntry.layout;
                // Full height: the header's bottom is tied to the parent and every other bottom
                // and baseline anchor is cleared, and its ratio is removed.
                params.bottomToBottom = 0;
                params.bottomToTop = -1;
                params.baselineToBaseline = -1;
                params.baselineToTop = -1;
                params.baselineToBottom = -1;
            }
            constraintSet.setDimensionRatio(header.getId(), "");
        } else {
            int headerId2 = header.getId();
            ConstraintSet.Constraint constraintEntry2 = constraintSet.getConstraint(headerId2);
            if (constraintEntry2 != null) {
                ConstraintSet.Layout params2 = constraintEntry2.layout;
                // Normal mode: both bottom anchors and margins are cleared and the ratio "H,16:9"
                // sets height from width, for example a width of 1280 gives a height of 720.
                params2.bottomToTop = -1;
                params2.bottomToBottom = -1;
                params2.bottomMargin = 0;
                params2.goneBottomMargin = Integer.MIN_VALUE;
            }
            constraintSet.setDimensionRatio(header.getId(), "H,16:9");
        }
        // The edited constraints are written back to the root's children, and a new layout pass is
        // requested so they take effect.
        constraintSet.applyTo(root);
        root.setConstraintSet(null);
        root.requestLayout();
    }
}
