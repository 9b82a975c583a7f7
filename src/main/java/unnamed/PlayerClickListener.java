/*
 * Routes clicks on the player activity's controls to one action, chosen by kind. The actions are
 * picture-in-picture, rotation, a related-channels dialog, back navigation and a track-selection
 * dialog. The related dialog disables the player controller while open, records itself as the
 * activity's active dialog, and undoes both on dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.player.PlayerActivity;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.RelatedDialogLyBinding;

import kotlin.Unit;

/**
 * Handles the clicks on the player's controls; kind selects the action.
 */
public final class PlayerClickListener implements View.OnClickListener {
	public final int kind;
	public final PlayerActivity activity;

	public PlayerClickListener(PlayerActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// 6 serves as the landscape orientation and as the default column count below.
		int i = 6;
		PlayerActivity playerActivity = this.activity;
		switch (this.kind) {
			case 0: {
				if (playerActivity.canEnterPictureInPicture()) {
					playerActivity.enterPictureInPicture();
				}
				return;
			}
			case 1: {
				// 7 and 6 are Android's sensor-portrait and sensor-landscape orientations:
				// portrait when fullscreen is requested, landscape otherwise.
				playerActivity.setRequestedOrientation(playerActivity.isFullscreenRequested() ? 7 : i);
				return;
			}
			case 2: {
				// The controller is hidden and disabled so it cannot reappear over the dialog.
				PlayerView playerView = playerActivity.getPlayerView();
				playerView.hideController();
				playerView.setUseController(false);
				Dialog dialog = new Dialog(playerActivity, R.style.FullScreenDialog);
				RelatedDialogLyBinding relatedDialogLyBindingInflate = RelatedDialogLyBinding.inflate(dialog.getLayoutInflater(), null, false);
				relatedDialogLyBindingInflate.closeBtn.setOnClickListener(v -> dialog.dismiss());
				// An EventAdapter gets three columns with medium spacing. Any other adapter gets
				// six columns, and the last decoration is dropped when there is one.
				boolean z = playerActivity.adapter instanceof EventAdapter;
				RecyclerView recyclerView = relatedDialogLyBindingInflate.relatedChannels;
				GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
				gridLayoutManager.setSpanCount(z ? 3 : i);
				if (z) {
					recyclerView.addItemDecoration(new GridSpacingDecoration(3, playerActivity.getResources().getDimensionPixelSize(R.dimen.spacing_medium), true));
				} else {
					int itemDecorationCount = recyclerView.getItemDecorationCount();
					if (itemDecorationCount > 0) {
						recyclerView.removeItemDecorationAt(itemDecorationCount - 1);
					}
				}
				recyclerView.setAdapter(playerActivity.adapter);
				dialog.setContentView(relatedDialogLyBindingInflate.rootView);
				// This stays set while the dialog is open and is cleared by the dismiss listener.
				playerActivity.activeDialog = new TaskInvoker(1, playerActivity, dialog);
				dialog.setOnDismissListener(closed -> {
					// The controls come back once the dialog is gone.
					playerActivity.activeDialog = null;
					playerView.setUseController(true);
				});
				dialog.show();
				return;
			}
			case 3: {
				playerActivity.handleBackPress();
				return;
			}
			default: {
				// Kind 4 and any other value land here. Nothing happens when the controller has no
				// player.
				Player player = playerActivity.getController().player;
				if (player != null) {
					// Closing the dialog hides the system bars again in fullscreen.
					new TrackDialogBuilder(playerActivity, player, () -> {
						playerActivity.setFullscreen(playerActivity.isFullscreenRequested());
						return Unit.INSTANCE;
					}).show();
				}
				return;
			}
		}
	}
}
