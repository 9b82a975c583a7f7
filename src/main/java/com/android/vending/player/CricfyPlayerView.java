/*
 * Player view whose control bar is bound once, in the constructor, and reused by every method.
 * showServers rebuilds the server chips from a list and links chip checks back to
 * PlayerViewModel.selectServer. navigate moves the check one chip forward or back, so that same
 * listener does the switching. configure is the static set-up each host calls: it attaches
 * PlayerViewClickListener actions 0 to 5, hides fullscreen and picture-in-picture when there is no
 * host activity, and prepares the cast button. findPlayerActivity walks context wrappers to find
 * the hosting BasePlayerActivity.
 */
package com.android.vending.player;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;

import com.calrolin.sports.R;
import com.calrolin.sports.databinding.ExoPlayerControlViewBinding;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

import unnamed.PlayerViewClickListener;
import unnamed.PlayerViewModel;
import unnamed.SearchArgs;

/**
 * The app's player view (layout player_view, controls exo_player_control_view): a media3
 * PlayerView whose controls bind to ExoPlayerControlViewBinding. The servers strip is a chip
 * group; next and previous pick the neighbouring chip.
 */
public class CricfyPlayerView extends PlayerView {
    /** Resize mode 0, fit. */
    public static final int DEFAULT_MODE = 0;
    public static int stateFlags;

    public final ExoPlayerControlViewBinding controlsBinding;

    public CricfyPlayerView(Context context) {
        this(context, null);
    }

    public CricfyPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, which inflates the player layout, so the control views are already in
        // this hierarchy for bind to find.
        controlsBinding = ExoPlayerControlViewBinding.bind(this);
    }

    public ExoPlayerControlViewBinding getControllerBinding() {
        return controlsBinding;
    }

    public ChipGroup getServersExo() {
        return controlsBinding.servers;
    }

    /**
     * Checks the next ("next") or previous server chip, wrapping around; its listener plays it.
     */
    public void navigate(String direction) {
        ChipGroup servers = getServersExo();
        int count = servers.getChildCount();
        if (count < 2) {
            return;
        }
        // With no chip checked, getCheckedChipId matches no child, so current stays 0 and the step
        // is taken from the first chip.
        int current = 0;
        for (int i = 0; i < count; i++) {
            if (servers.getChildAt(i).getId() == servers.getCheckedChipId()) {
                current = i;
            }
        }
        // Any direction other than "next" counts as previous. Going back adds count - 1 instead of
        // subtracting 1, so the modulo never sees a negative. For example, with 3 chips and the
        // first checked, previous gives (0 + 2) % 3 = 2, the last chip; next from the last gives
        // (2 + 1) % 3 = 0.
        int step = "next".equals(direction) ? 1 : count - 1;
        // check fires the checked-state listener set in showServers, and that listener is what
        // switches the server.
        servers.check(servers.getChildAt((current + step) % count).getId());
    }

    /**
     * One chip per server, the playing one checked; checking a chip plays its server.
     */
    public void showServers(List<SearchArgs> servers, PlayerViewModel viewModel) {
        ChipGroup group = getServersExo();
        // Detached first, so removing the old chips and checking the playing one below never calls
        // selectServer.
        group.setOnCheckedStateChangeListener(null);
        group.removeAllViews();
        for (int i = 0; i < servers.size(); i++) {
            Chip chip = new Chip(getContext());
            // ChipGroup tracks the checked chip by view id, so each chip needs a fresh unique id.
            chip.setId(View.generateViewId());
            chip.setCheckable(true);
            // Numbered from 1: the chip at index 2 shows i + 1 = 3.
            chip.setText(getContext().getString(R.string.server_name, i + 1));
            group.addView(chip);
            // SearchArgs equality against urlFlow's current value decides which chip starts
            // checked; if nothing matches, no chip is checked.
            if (servers.get(i).equals(viewModel.urlFlow.getValue())) {
                group.check(chip.getId());
            }
        }
        group.setOnCheckedStateChangeListener((chips, checked) -> {
            if (!checked.isEmpty()) {
                // The first checked id is turned back into a child index. Chips were added in list
                // order, so that index is the server's position in the list given to showServers.
                viewModel.selectServer(chips.indexOfChild(chips.findViewById(checked.get(0))));
            }
        });
    }

    /**
     * Wires back, resize, next and previous server, mute and lock. showControls keeps the controller in use;
     * activity is the hosting player screen, or null in the floating window.
     */
    public static void configure(CricfyPlayerView view, boolean showControls, BasePlayerActivity activity, int flags) {
        ExoPlayerControlViewBinding controls = view.controlsBinding;
        view.setUseController(showControls);
        controls.exoBack.setOnClickListener(new PlayerViewClickListener(view, 0));
        controls.adjustBtn.setOnClickListener(new PlayerViewClickListener(view, 1));
        controls.exoNext.setOnClickListener(new PlayerViewClickListener(view, 2));
        controls.exoPrev.setOnClickListener(new PlayerViewClickListener(view, 3));
        controls.exoMute.setOnClickListener(new PlayerViewClickListener(view, 4));
        controls.exoLock.setOnClickListener(new PlayerViewClickListener(view, 5));
        // Fullscreen and picture-in-picture need a hosting screen, so a null activity hides both.
        int inScreen = activity == null ? View.GONE : View.VISIBLE;
        controls.exoFullscreenBtn.setVisibility(inScreen);
        controls.exoPip.setVisibility(inScreen);
        MediaRouteButton routeButton = view.findViewById(R.id.media_route_button);
        try {
            CastButtonFactory.setUpMediaRouteButton(view.getContext().getApplicationContext(), routeButton);
        } catch (RuntimeException noCastFramework) {
            // Without the Cast framework the button stays as it is and playback stays local.
        }
    }

    public static BasePlayerActivity findPlayerActivity(Context context) {
        // Steps down getBaseContext until a BasePlayerActivity appears or the chain leaves
        // ContextWrapper. A context that wraps a service, such as the floating window's, therefore
        // gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof BasePlayerActivity) {
                return (BasePlayerActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
