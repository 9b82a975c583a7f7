package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.android.vending.player.BasePlayerActivity;
import com.android.vending.player.CricfyPlayerView;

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
                playerView.setResizeMode(target);
                return;
            }

            case 2: {
                playerView.navigate("next");
                return;
            }

            default: {
                playerView.navigate("previous");

            }
        }
    }
}
