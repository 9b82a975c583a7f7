/*
 * Runs a video player as a floating overlay window on top of other apps, sized from saved geometry
 * or a screen-based default. `binding` and `playerController` are assigned from outside; the
 * access checks throw if they are read before that. `attachWindow` adds the player view to the
 * window manager, and `detachView` pauses playback and removes the view again. `close` broadcasts
 * a closed action, detaches, unregisters view-model observers, releases the player and reports
 * through `onClose`. `handleIntent` forwards a data URI or the extras of an intent to the lazily
 * created view model.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.vending.player.CricfyPlayerView;
import com.android.vending.player.FloatingPlayerService;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.PlayerViewBinding;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatingPlayerController {
	/**
	 * Receives the action and the channel key as two separate arguments each time `notifyAction`
	 * runs.
	 */
	public final Function2<String, String, Unit> broadcaster;
	/**
	 * Called with `TRUE` as the last step of `close`.
	 */
	public final Function1<Boolean, Unit> onClose;
	public final Application application;
	public final FloatingPlayerService service;
	public final WindowManager windowManager;
	public final String channelKey;
	/**
	 * Read only for the default geometry, so both must be set before the first attach; with both
	 * left at 0 the default window is 0 by 0.
	 */
	public int screenWidth;
	public int screenHeight;

	/**
	 * Starts true in the constructor; `detachView` acts only while it is true and clears it.
	 */
	public boolean isAttached;

	public final int minWidth;
	public final int minHeight;
	public final float aspectRatio;

	// State
	public int windowState;
	/**
	 * Saved overlay geometry in pixels; `attachWindow` reuses it only when both width and height
	 * are positive.
	 */
	public int floatWidth, floatHeight, floatX, floatY;
	public PlayerViewBinding binding;
	public CricfyPlayerManager playerController;
	public final LazyValue viewModelLazy;
	public Observer playerItemObserver;
	public Observer serversObserver;
	public Observer displayTitleObserver;
	/**
	 * When true, `close` skips `detachView`.
	 */
	public boolean isClosing;
	public boolean isInitialized;
	/**
	 * The layout params last passed to `addView`.
	 */
	public WindowManager.LayoutParams params;
	// Gesture
	public float touchX, touchY;
	public int dragStartX, dragStartY;

	public FloatingPlayerController(
		Application application,
		SharedPreferences pref,
		FloatingPlayerService service,
		WindowManager windowManager,
		String channelKey,
		Function2<String, String, Unit> broadcaster,
		Function1<Boolean, Unit> onClose

	) {
		// Both preferences and window manager are only null-checked here; the preferences are not
		// kept.
		pref.getClass();
		windowManager.getClass();
		this.application = application;
		this.service = service;
		this.windowManager = windowManager;
		this.channelKey = channelKey;
		this.broadcaster = broadcaster;
		this.onClose = onClose;

		// The view model is created on first use
		this.viewModelLazy = new LazyValue(() -> new PlayerViewModel(application));
		isAttached = true;
		// Pixel sizes read from dimension resources, so they follow the device density.
		minWidth = application.getResources().getDimensionPixelSize(R.dimen._150sdp);
		minHeight = application.getResources().getDimensionPixelSize(R.dimen._120sdp);
		aspectRatio = 1.0f;
	}

	// ================= Attach =================

	public static void attachWindow(FloatingPlayerController controller) {
		final String channelKey = controller.channelKey;
		// Params of this type mean the view was already added as a window, so adding it again is
		// avoided.
		if (controller.getBinding().rootView.getLayoutParams() instanceof WindowManager.LayoutParams) {
			return;
		}

		final boolean hasSaved = controller.floatWidth > 0 && controller.floatHeight > 0;
		// `TYPE_APPLICATION_OVERLAY` is the overlay type from Android O on, and `TYPE_PHONE` is
		// used before it. `FLAG_NOT_FOCUSABLE` leaves key input to other windows, and
		// `FLAG_LAYOUT_NO_LIMITS` lets the window extend past the screen edges.
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
			hasSaved ? controller.floatWidth : WindowManager.LayoutParams.WRAP_CONTENT,
			hasSaved ? controller.floatHeight : WindowManager.LayoutParams.WRAP_CONTENT,
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				: WindowManager.LayoutParams.TYPE_PHONE,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
			PixelFormat.TRANSLUCENT
		);
		// Top-start gravity makes `x` and `y` offsets from the top-left corner.
		params.gravity = Gravity.TOP | Gravity.START;
		if (hasSaved) {
			params.x = controller.floatX;
			params.y = controller.floatY;
		}
		else {
			// First open  default 80% screen width, 16:9
			int screenW = controller.screenWidth;
			int screenH = controller.screenHeight;

			// Example: a 1080×2340 screen gives width 864 and height 864 × 9 / 16 = 486, centred
			// at x = 108, y = 927.
			int defaultW = (int) (Math.min(screenW, screenH) * 0.8);
			params.width = defaultW;
			int defaultH = defaultW * 9 / 16; // 16:9
			params.height = defaultH;

			params.x = (screenW - defaultW) / 2;
			params.y = (screenH - defaultH) / 2;

			// Stored so later attaches reuse this geometry instead of recomputing it.
			controller.floatWidth = defaultW;
			controller.floatHeight = defaultH;
			controller.floatX = params.x;
			controller.floatY = params.y;
		}
		controller.params = params;

		// A view can have only one parent, so it is detached from any current one before being
		// added as a window.
		if (controller.getBinding().rootView.getParent() != null) {
			((ViewGroup) controller.getBinding().rootView.getParent()).removeView(controller.getBinding().rootView);
		}

		CricfyPlayerView playerView = controller.getBinding().rootView;
		playerView.setControllerAutoShow(true);
		playerView.showController();
		playerView.setUseController(true);

		controller.windowManager.addView(controller.getBinding().rootView, controller.params);
		// The key is compared with itself, so this branch never runs
		if (!KotlinIntrinsics.areEqual(channelKey, channelKey)) {
			CricfyPlayerManager playerController = controller.playerController;
			if (playerController == null) {
				KotlinIntrinsics.throwUninitializedProperty("playerController");
				throw null;
			}
			if (playerController.exoPlayer != null) playerController.exoPlayer.setPlayWhenReady(true);
			else CricfyPlayerManager.replay(playerController);
		}
	}

	/**
	 * Does nothing when already detached or when no binding is set, and throws if
	 * `playerController` is unset.
	 */
	public void detachView() {
		if (!isAttached || binding == null) return;

		if (playerController == null) {
			KotlinIntrinsics.throwUninitializedProperty("playerController");
			throw null;
		}
		playerController.active = false;

		// Pauses playback without releasing the player, so a later attach can resume it.
		if (playerController.exoPlayer != null) playerController.exoPlayer.setPlayWhenReady(false);

		CricfyPlayerView playerView = getBinding().rootView;

		windowManager.removeView(playerView);
		isAttached = false;
	}

	public void notifyAction(String action) {
		// The local broadcast action is the action name with the channel key appended, for example
		// `FLOATING_WINDOW_CLOSED` followed by the key, so listeners can filter by channel.
		LocalBroadcastManager.getInstance(application).sendBroadcast(new Intent(action + channelKey).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
		broadcaster.invoke(action, channelKey);
	}

	public void close() {
		notifyAction("FLOATING_WINDOW_CLOSED");
		if (!isClosing) detachView();
		if (playerController == null) {
			KotlinIntrinsics.throwUninitializedProperty("playerController");
			throw null;
		}
		// The cast player's listener is cleared before the player is released.
		if (playerController.castPlayer != null) playerController.castPlayer.listener = null;
		// Only observers that were registered are removed; a null observer field is skipped.
		if (playerItemObserver != null) getViewModel().urlFlow.removeObserver(playerItemObserver);
		if (serversObserver != null) getViewModel().sourceFlow.removeObserver(serversObserver);
		if (displayTitleObserver != null) getViewModel().titleFlow.removeObserver(displayTitleObserver);
		playerController.release();
		onClose.invoke(Boolean.TRUE);
	}
	/**
	 * Throws if `binding` has not been assigned yet.
	 */
	public PlayerViewBinding getBinding() {
		if (binding == null) {
			KotlinIntrinsics.throwUninitializedProperty("binding");
			throw null;
		}
		return binding;
	}
	public PlayerViewModel getViewModel() {
		return (PlayerViewModel) viewModelLazy.getValue();
	}
	public void handleIntent(Intent intent) {
		// A data URI takes priority over extras. A null intent, or one with neither a data URI nor
		// extras, leaves the view model unchanged.
		if ((intent != null ? intent.getData() : null) == null) {
			if (intent != null) {
				final Bundle extras = intent.getExtras();
				if (extras != null) {
					this.getViewModel().updateInfo(MiscUtilsKt.restoreSearchArgs(extras));
					return;
				}
			}
		} else {
			final Uri data = intent.getData();
			if (data != null) {
				// The URI string is wrapped in a new `SearchArgs` and passed to the view model.
				this.getViewModel().updateInfo(new SearchArgs(false, Objects.requireNonNull(data.toString()), -1, "", "", null, null));
				return;
			}
		}
	}
}
