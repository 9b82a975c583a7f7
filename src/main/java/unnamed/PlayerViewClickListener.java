/*
 * Handles taps on player controls, with the action picked by the id fixed at construction. Id 0
 * goes back, 1 cycles the resize mode, 2 steps to the next item, 4 toggles mute and 5 toggles a
 * control lock. Id 3 and any unlisted id step to the previous item. Every action works through the
 * player view the listener holds.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.common.Player;

import com.android.vending.player.BasePlayerActivity;
import com.android.vending.player.CricfyPlayerView;
import com.calrolin.sports.R;

public final class PlayerViewClickListener implements View.OnClickListener {
    public final int $id;
    public final CricfyPlayerView playerView;

    public PlayerViewClickListener(CricfyPlayerView view, int id) {
        this.$id = id;
        this.playerView = view;
    }

    @Override
    public final void onClick(View it) {
        switch ($id) {
            case 0: {
                Context ctx = playerView.getContext();
                BasePlayerActivity value = CricfyPlayerView.findPlayerActivity(ctx);
                // With no player activity found from the view's context, the view gets a synthetic
                // back key event instead.
                if (value != null) {
                    value.handleBackPress();
                } else {
                    // ACTION_UP with KEYCODE_BACK
                    playerView.dispatchKeyEvent(new KeyEvent(1, 4));
                }
                return;
            }

            case 1: {
                // cycles the resize mode 0 -> 3 -> 4 -> 0; any other mode goes back to 0
                int mode = playerView.getResizeMode();
                int target;
                if (mode == 0) {
                    target = 3;
                } else if (mode == 3) {
                    target = 4;
                } else {
                    target = 0;
                }
                // For example, starting at 0, three taps give 3, then 4, then 0 again.
                playerView.setResizeMode(target);
                return;
            }

            case 2: {
                playerView.navigate("next");
                return;
            }

            case 4: {
                // Mute: the player's volume goes to 0 and back to 1; the icon shows which
                Player player = playerView.getPlayer();
                if (player != null) {
                    // Any volume above zero counts as unmuted, so a volume of 0.5 mutes to 0 and
                    // the next tap restores 1, not 0.5. The icon update below casts the tapped
                    // view, so this listener must be attached to an ImageView.
                    boolean mute = player.getVolume() > 0f;
                    player.setVolume(mute ? 0f : 1f);
                    ((ImageView) it).setImageResource(mute ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
                }
                return;
            }

            case 5: {
                // Lock: every other control hides until the lock is tapped again
                boolean locked = !it.isSelected();
                it.setSelected(locked);
                // Walks up from the lock button to the view with id custom_controls and hides or
                // shows every sibling at each level, so the button and its own ancestors stay
                // visible. The button must sit inside custom_controls.
                for (View child = it; child.getId() != R.id.custom_controls; child = (View) child.getParent()) {
                    ViewGroup parent = (ViewGroup) child.getParent();
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        if (parent.getChildAt(i) != child) {
                            // INVISIBLE rather than GONE keeps the layout unchanged while locked.
                            parent.getChildAt(i).setVisibility(locked ? View.INVISIBLE : View.VISIBLE);
                        }
                    }
                }
                return;
            }

            default: {
                // Id 3 lands here as well, since it has no case of its own.
                playerView.navigate("previous");

            }
        }
    }
}
