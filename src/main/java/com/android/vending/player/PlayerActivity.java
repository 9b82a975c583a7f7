/*
 * Full-screen player activity built on BasePlayerActivity. onCreate binds the content view,
 * inflates a CricfyPlayerView into playerContainer, and creates both the CricfyPlayerManager that
 * plays into it and the PlayerViewModel. It then wires the control buttons and three observers:
 * the title to the control bar, the server list to the chips, and the current SearchArgs to the
 * player. On a fresh start the intent extras go to updateInfo; entries picked from the related
 * list later arrive through playItem or loadStream, which also call updateInfo. Landscape turns
 * fullscreen on, and onDestroy releases the player.
 */
package com.android.vending.player;

import android.app.PictureInPictureParams;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.calrolin.sports.databinding.ActivityPlayerBinding;
import com.calrolin.sports.databinding.ExoPlayerControlViewBinding;
import com.calrolin.sports.databinding.PlayerViewBinding;

import unnamed.Content;
import unnamed.ContentState;
import unnamed.CricfyPlayerManager;
import unnamed.MediaUtils;
import unnamed.PlayerClickListener;
import unnamed.PlayerViewModel;
import unnamed.SearchArgs;
import unnamed.StreamItem;

/**
 * The full player screen: plays the SearchArgs of its intent extras in a CricfyPlayerView above
 * the servers strip and the related list.
 */
public final class PlayerActivity extends BasePlayerActivity {
    public ActivityPlayerBinding binding;
    public CricfyPlayerView playerView;
    public CricfyPlayerManager controller;
    public PlayerViewModel viewModel;
    public boolean zoomed;
    public boolean fullscreenRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must already have set the content view, or getChildAt(0) is null.
        binding = ActivityPlayerBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // attachToParent is true, so the player view is added to playerContainer at once.
        playerView = PlayerViewBinding.inflate(getLayoutInflater(), binding.playerContainer, true).playerView;
        controller = new CricfyPlayerManager(this, playerView);
        // Scoped to this activity, so the same PlayerViewModel comes back after a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);

        ExoPlayerControlViewBinding controls = playerView.getControllerBinding();
        controls.exoPip.setOnClickListener(new PlayerClickListener(this, 0));
        controls.exoFullscreenBtn.setOnClickListener(new PlayerClickListener(this, 1));
        controls.btnRelated.setOnClickListener(new PlayerClickListener(this, 2));
        controls.exoSettings.setOnClickListener(new PlayerClickListener(this, 4));
        setupViews();

        viewModel.titleFlow.observe(this, controls.exoTitle::setText);
        viewModel.sourceFlow.observe(this, servers -> playerView.showServers(servers, viewModel));
        // Every new SearchArgs in urlFlow is played, so updateInfo is how any stream starts here,
        // including from playItem and loadStream below.
        viewModel.urlFlow.observe(this, args -> PlayerViewModel.play(controller, args));
        Bundle extras = getIntent().getExtras();
        // Only on a fresh start; after recreation the view model already holds the current stream,
        // and reading the extras again would send the first stream to updateInfo again.
        if (savedInstanceState == null && extras != null) {
            SearchArgs args = MediaUtils.parseArgsFromBundle(extras);
            viewModel.updateInfo(args);
            // The related list: the other entries of the list the stream was picked from.
            if (args.related != null) {
                applyState(new ContentState(new Content(args.api, args.related.getItems(), null)));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, turns fullscreen off.
        setLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onDestroy() {
        // Releases the player on every destroy; a recreated activity builds its own manager in
        // onCreate.
        controller.release();
        super.onDestroy();
    }

    @Override
    public ActivityPlayerBinding getBinding() {
        return binding;
    }

    @Override
    public CricfyPlayerView getPlayerView() {
        return playerView;
    }

    public CricfyPlayerManager getController() {
        return controller;
    }

    @Override
    public boolean isZoomed() {
        return zoomed;
    }

    @Override
    public boolean isFullscreenRequested() {
        return fullscreenRequested;
    }

    /** Landscape is the fullscreen player. */
    @Override
    public void setLandscape(boolean isLandscape) {
        fullscreenRequested = isLandscape;
        setFullscreen(isLandscape);
    }

    /** A playlist entry from the related list plays as a stream, with its headers and DRM licence. */
    @Override
    public void playItem(StreamItem item) {
        closeRelatedDialog();
        Bundle headers = new Bundle();
        putHeader(headers, "User-Agent", item.getUserAgent());
        putHeader(headers, "Referer", item.getReferrer());
        putHeader(headers, "Origin", item.getOrigin());
        putHeader(headers, "Cookie", item.getCookie());
        // The player reads a licence as "licence*scheme".
        String drm = item.getLicenseKey() == null || item.getLicenseKey().isEmpty() ? "" : item.getLicenseKey() + "*" + item.getLicenseType();
        // An empty headers bundle is passed as null, and a null name as an empty title.
        viewModel.updateInfo(new SearchArgs(true, item.getUrl(), -1, drm, item.getName() == null ? "" : item.getName(),
            null, headers.isEmpty() ? null : headers));
    }

    private static void putHeader(Bundle headers, String key, String value) {
        // Blank values are left out; a Referer of "  " adds no header.
        if (value != null && !value.trim().isEmpty()) {
            headers.putString(key, value);
        }
    }

    /** An event or channel from the related list: its stream URL, its type id as the format. */
    @Override
    public void loadStream(int id, String url, String logo) {
        closeRelatedDialog();
        // Keeps the current title; if titleFlow has no value, String.valueOf gives the text
        // "null".
        viewModel.updateInfo(new SearchArgs(false, url, id, "", String.valueOf(viewModel.titleFlow.getValue()), null, null));
    }

    private void closeRelatedDialog() {
        // Runs activeDialog when one is set, so the related list closes before the new stream is
        // sent to the view model.
        if (activeDialog != null) {
            activeDialog.invoke();
        }
    }

    public boolean canEnterPictureInPicture() {
        // PictureInPictureParams needs API 26, and the device must also report the feature. Check
        // this before calling enterPictureInPicture.
        return Build.VERSION.SDK_INT >= 26 && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public void enterPictureInPicture() {
        // The controller is hidden first so it does not appear in the small window. The aspect
        // ratio is always 16:9, whatever the stream's own shape.
        playerView.hideController();
        enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(16, 9)).build());
    }
}
