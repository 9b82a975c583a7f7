package com.android.vending.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolin.sports.R;
import com.calrolin.sports.databinding.ActivityPlayerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.AppLog;
import unnamed.BackPressedHelper;
import unnamed.BaseActivity;
import unnamed.BaseAdapter;
import unnamed.ByteArrays;
import unnamed.ChannelsAdapter;
import unnamed.ConfigInitializer;
import unnamed.ConfigUtils;
import unnamed.ConstraintEntry;
import unnamed.ConstraintParams;
import unnamed.ConstraintSetBuilder;
import unnamed.ContentState;
import unnamed.Content;
import unnamed.DeferredUpdate;
import unnamed.EdgeToEdgeApi26;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeHelper;
import unnamed.EmptyList;
import unnamed.LiveEventsAdapter;
import unnamed.ActivityCallback;
import unnamed.ItemCallback;
import unnamed.Item;
import unnamed.KotlinIntrinsics;
import unnamed.LazyValue;
import unnamed.ListAdapter2;
import unnamed.LoadingState;
import unnamed.PlayListAdapter;
import unnamed.PropertyReference;
import unnamed.RangeFactory;
import unnamed.SideSheetHolder;
import unnamed.SystemBarStyle;
import unnamed.TaskInvoker;
import unnamed.UiState;
import unnamed.UnlockManager;
import unnamed.ViewCompatHolder;
import unnamed.MultiInvoker;
import unnamed.EventItem2;

/**
 * Base player screen. Subclasses supply the binding, the player view and playback. This class
 * keeps the window, system bars, Back handling and the related list in step with fullscreen, zoom,
 * orientation and TV mode.
 */
public abstract class BasePlayerActivity extends BaseActivity {
    // Back, Escape and gamepad B
    public static final Set BACK_KEY_CODES = ByteArrays.toSet(new Integer[]{4, 111, 97});

    public TaskInvoker playerHelper;
    /**
     * Built on the first getValue() and cast to UnlockManager wherever it is read.
     */
    public final LazyValue castManager = new LazyValue(new ConfigInitializer(this, 16));
    /**
     * After applyState at most one of these three adapters is non-null, and adapter points at that
     * one.
     */
    public PlayListAdapter playlistAdapter;
    public LiveEventsAdapter liveEventsAdapter;
    public ChannelsAdapter channelsAdapter;
    public BaseAdapter adapter;

    public BasePlayerActivity() {
        super(R.layout.activity_player);
    }

    public abstract ActivityPlayerBinding getBinding();
    public abstract CricfyPlayerView getPlayerView();

    public abstract boolean isZoomed();
    public abstract boolean isFullscreenRequested();

    public abstract void playItem(Item item);
    public abstract void loadStream(int id, String url, String logo);
    public abstract void setLandscape(boolean isLandscape);

    public final void setFullscreen(boolean isFullscreen) {
        applyFullscreenLayout(isFullscreen);
        getPlayerView().controlsBinding.fullscreenButton.setImageResource(isFullscreen ? R.drawable.exo_ic_fullscreen_exit : R.drawable.exo_ic_fullscreen_enter);

        // These are the platform's translucent status bar, translucent navigation bar and
        // layout-no-limits bits. They are added and cleared together, so leaving fullscreen
        // restores the window.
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
        SideSheetHolder sheet = new SideSheetHolder(root);

        final ConfigUtils insetsController;
        // Each controller class is paired with its own third argument. Below API 26 the API 30
        // class is used with 0.
        if (Build.VERSION.SDK_INT >= 35) {
            insetsController = new EdgeToEdgeApi35(window, sheet, 1);
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new EdgeToEdgeApi30(window, sheet, 1);
        } else if (Build.VERSION.SDK_INT >= 26) {
            insetsController = new EdgeToEdgeApi26(window, sheet, 0);
        } else {
            insetsController = new EdgeToEdgeApi30(window, sheet, 0);
        }

        if (isFullscreen) {
            insetsController.setSystemBarsBehavior(2);
            insetsController.hide(519);
        } else {
            insetsController.show();
            insetsController.setSystemBarsBehavior(1);
        }
    }

    public final void setupViews() {
        // Orientation comes from the current configuration, so the first layout matches how the
        // activity was started.
        setLandscape(getResources().getConfiguration().orientation == 2);

        // Edge-to-edge is only turned on from API 35. Older levels keep their default bar layout.
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdgeHelper.enable(this, new SystemBarStyle(-16777216, -16777216, 2, new MultiInvoker(22)), 2);
        }

        ViewCompatHolder.setOnApplyWindowInsetsListener(getBinding().root, new AppLog(13));

        // The banner container is shown, and a banner requested, only when hasFullAccess() returns
        // true.
        boolean hasFullAccess = ((UnlockManager) castManager.getValue()).hasFullAccess();
        View container = getBinding().adBanner.root;
        container.setVisibility(hasFullAccess ? View.VISIBLE : View.GONE);

        if (hasFullAccess) {
            ((UnlockManager) castManager.getValue()).showBanner(this, getBinding().adBanner.container);
        }

        getBinding().emptyText.setText(getString(R.string.empty_error, getString(R.string.related_channels)));

        // Applies the layout without touching window flags or the fullscreen button, unlike
        // setFullscreen.
        applyFullscreenLayout(isFullscreenRequested());
        CricfyPlayerView.configure(getPlayerView(), true, this, 4);

        BackPressedHelper.addCallback(getOnBackPressedDispatcher(), null, new ActivityCallback(this, 0), 3);
    }

    public final void handleBackPress() {
        // Outside TV mode, Back in landscape first returns to portrait
        if (!RangeFactory.isTelevision(this) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // If portrait is already requested but the screen is still landscape, this Back closes
            // the player instead of asking again. Two presses therefore always leave.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                closePlayer();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } else {
            closePlayer();
        }
    }

    /**
     * Every Back, Escape and gamepad B event is consumed, down and up alike, so nothing below sees
     * it.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Integer keyCode = event.getKeyCode();
        if (BACK_KEY_CODES.contains(keyCode)) {
            // Acts once per press: on ACTION_UP with no repeat.
            if (event.getAction() == 1 && event.getRepeatCount() == 0) {
                // A Back key that comes from neither a D-pad nor a gamepad goes through the orientation check
                if (!RangeFactory.isTelevision(this) && event.getKeyCode() == 4 && !event.isFromSource(513) && !event.isFromSource(1025)) {
                    handleBackPress();
                } else {
                    closePlayer();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * LoadingState shows the spinner and hides the list and the empty text. ContentState rebuilds
     * the list. Any other state only shows the list and hides the spinner.
     */
    public final void applyState(UiState state) {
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
            // Falls back from items to entries to an empty list, so items is never null below.
            if (items == null) {
                items = content.entries;
                if (items == null) {
                    items = EmptyList.INSTANCE;
                }
            }

            String categoryName = content.title;
            ArrayList channels = new ArrayList();
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next instanceof EventItem2) {
                    channels.add(next);
                }
            }
            // Null means no EventItem2 was found, and the playlist path then shows only the Item
            // entries. If both kinds are present, the EventItem2 entries win and the Item ones are
            // not shown.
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

            boolean isTv = RangeFactory.isTelevision(this);
            BaseAdapter listAdapter;
            // Each branch reuses its adapter if one exists and nulls the other two. The submit
            // step below relies on this to pick its target.
            if (channels == null) {
                PropertyReference playlistProp = new PropertyReference(0, 0, BasePlayerActivity.class, this, "playlistAdapter", "getPlaylistAdapter()Lcom/android/vending/adapters/PlayListAdapter;");
                if (playlistProp.get() == null) {
                    ActivityCallback itemCallback = new ActivityCallback(this, 1);
                    playlistProp.set(new PlayListAdapter(null, itemCallback));
                }
                this.liveEventsAdapter = null;
                this.channelsAdapter = null;
                Object value = playlistProp.get();
                listAdapter = (BaseAdapter) value;
            } else if (isLiveEvents2) {
                PropertyReference liveEventsProp = new PropertyReference(0, 1, BasePlayerActivity.class, this, "liveEventsAdapter", "getLiveEventsAdapter()Lcom/android/vending/adapters/LiveEventsAdapter;");
                if (liveEventsProp.get() == null) {
                    ItemCallback itemCallback2 = new ItemCallback(this, 0);
                    liveEventsProp.set(new LiveEventsAdapter(itemCallback2));
                }
                this.playlistAdapter = null;
                this.channelsAdapter = null;
                Object value2 = liveEventsProp.get();
                listAdapter = (BaseAdapter) value2;
            } else {
                PropertyReference channelsProp = new PropertyReference(0, 2, BasePlayerActivity.class, this, "channelsAdapter", "getChannelsAdapter()Lcom/android/vending/adapters/ChannelsAdapter;");
                if (channelsProp.get() == null) {
                    ItemCallback channelClick = new ItemCallback(this, 1);
                    channelsProp.set(new ChannelsAdapter(channelClick, null));
                }
                this.playlistAdapter = null;
                this.liveEventsAdapter = null;
                Object value3 = channelsProp.get();
                listAdapter = (BaseAdapter) value3;
            }

            this.adapter = listAdapter;

            // On TV the list view is left untouched. The related channels frame in the player
            // controls is shown instead, when there are items.
            if (!isTv) {
                RecyclerView recyclerView = getBinding().recyclerView;
                // Only an adapter change rebuilds the list. The old adapter is detached, and the
                // loop runs until no item decoration remains. After that the layout manager
                // switches, so grid spacing never carries over to the linear list.
                if (!KotlinIntrinsics.areEqual(recyclerView.getAdapter(), listAdapter)) {
                    recyclerView.setAdapter(null);
                    while (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.d0(0);
                    }

                    if (isLiveEvents2) {
                        // Live events use a vertical single-column list. Everything else goes
                        // through applyGridLayout.
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                    } else {
                        RangeFactory.applyGridLayout(recyclerView, false, 0, null, 15);
                    }
                    recyclerView.post(new DeferredUpdate(8, recyclerView, listAdapter));
                }
            }

            CricfyPlayerView playerView = getPlayerView();
            View relatedFrame = playerView.getControllerBinding().relatedChannels;
            int visibility = (isTv && !items.isEmpty()) ? View.VISIBLE : View.GONE;
            relatedFrame.setVisibility(visibility);

            // Only the adapter chosen above is non-null, so at most one of these submits runs.
            if (channels != null && isLiveEvents2) {
                ListAdapter2 liveEventsAdapter = this.liveEventsAdapter;
                if (liveEventsAdapter != null) {
                    liveEventsAdapter.submitList(channels);
                }
            } else if (channels != null) {
                ListAdapter2 channelsAdapter = this.channelsAdapter;
                if (channelsAdapter != null) {
                    channelsAdapter.submitList(channels);
                }
            } else {
                ListAdapter2 playlistAdapter = this.playlistAdapter;
                if (playlistAdapter != null) {
                    ArrayList playable = new ArrayList();
                    Iterator iterator2 = items.iterator();
                    while (iterator2.hasNext()) {
                        Object next3 = iterator2.next();
                        if (next3 instanceof Item) {
                            playable.add(next3);
                        }
                    }
                    playlistAdapter.submitList(playable);
                }
            }

            View emptyText = getBinding().emptyText;
            // Follows the unfiltered items. A non-empty list with no playable entries hides this
            // text.
            emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A fullscreen request, zoom or a television gives the full-height layout. Otherwise the
     * player sits above the page at a 16:9 height.
     */
    public final void applyFullscreenLayout(boolean isFullscreenRequested) {
        ActivityPlayerBinding binding = getBinding();
        ConstraintLayout root = binding.root;
        View header = binding.playerContainer;
        ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
        constraintSet.cloneFrom(root);

        boolean zoomed = isZoomed();
        boolean isTvMode = isFullscreenRequested || zoomed || RangeFactory.isTelevision(this);
        CricfyPlayerView playerView = getPlayerView();
        ViewParent playerParent = playerView.getServersExo().getParent();
        playerView.getControllerBinding().serversContainer.setVisibility(isTvMode ? 0 : 8);

        // Move the servers view between the player controls and the page below the player
        if (isTvMode) {
            // A view can have only one parent. It is removed from the old one before addView,
            // because adding it while still attached throws.
            if (!KotlinIntrinsics.areEqual(playerParent, playerView.getControllerBinding().serversContainer)) {
                ((ViewGroup) playerParent).removeView((View) playerView.getServersExo());
                playerView.getControllerBinding().serversContainer.addView((View) playerView.getServersExo());
            }
        } else if (!KotlinIntrinsics.areEqual(playerParent, getBinding().serversContainer)) {
            ((ViewGroup) playerParent).removeView((View) playerView.getServersExo());
            getBinding().serversContainer.addView((View) playerView.getServersExo());
        }
        // Resize mode depends on zoom alone. It is set before the early return below, so it always
        // updates.
        playerView.setResizeMode(!zoomed ? 3 : 0);

        HashMap constraints = constraintSet.constraints;
        if (isTvMode) {
            int headerId = header.getId();
            // Already anchored to the parent's bottom
            if ((constraints.containsKey(Integer.valueOf(headerId)) ? (ConstraintEntry) constraints.get(Integer.valueOf(headerId)) : (ConstraintEntry) null).layout.bottomToBottom == 0) {
                // Skips applyTo, so a layout that is already full-height is not rebuilt.
                return;
            }
        }
        if (isTvMode) {
            int headerId = header.getId();
            if (!constraints.containsKey(headerId)) {
                constraints.put(headerId, new ConstraintEntry());
            }
            // The header is pinned to the parent's bottom, with every other bottom and baseline
            // anchor unset (-1). Its ratio is cleared so its height comes from the anchors.
            ConstraintEntry constraintEntry = (ConstraintEntry) constraints.get(headerId);
            if (constraintEntry != null) {
                ConstraintParams params = constraintEntry.layout;
                params.bottomToBottom = 0;
                params.bottomToTop = -1;
                params.baselineToBaseline = -1;
                params.baselineToTop = -1;
                params.baselineToBottom = -1;
            }
            constraintSet.setDimensionRatio(header.getId(), "");
        } else {
            // Bottom anchors and margins are cleared so the height comes only from the ratio.
            // "H,16:9" sets height from width: a 1280 px wide player is 720 px tall.
            int headerId2 = header.getId();
            if (constraints.containsKey(headerId2)) {
                ConstraintEntry constraintEntry2 = (ConstraintEntry) constraints.get(headerId2);
                if (constraintEntry2 != null) {
                    ConstraintParams params2 = constraintEntry2.layout;
                    params2.bottomToTop = -1;
                    params2.bottomToBottom = -1;
                    params2.bottomMargin = 0;
                    params2.goneBottomMargin = Integer.MIN_VALUE;
                }
            }
            constraintSet.setDimensionRatio(header.getId(), "H,16:9");
        }
        constraintSet.applyTo(root);
        // applyTo has already written the set to the children. Clearing the stored one keeps it
        // from being applied again on a later layout.
        root.setConstraintSet(null);
        root.requestLayout();
    }
}
