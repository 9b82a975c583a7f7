/*
 * One touch-listener class serving five unrelated handlers, picked by the mode given at
 * construction. The target is cast to whatever type that mode expects. Modes 0 to 3 mark a
 * touch-down flag, delegate to a web-view container, feed a gesture detector, or track tap timing
 * for channel tuning. Every other mode drag-resizes a floating player window. A target of the
 * wrong type for its mode fails with a ClassCastException on the first event.
 */
package unnamed;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.android.vending.player.CricfyPlayerView;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

public final class MultiTouchListener implements View.OnTouchListener
{
    public final int mode;
    public final Object target;
    
    public MultiTouchListener(final Object o, final int mode) {
        this.mode = mode;
        this.target = o;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.mode) {
            default: {
                // Drag-to-resize of the floating player, keeping a 16:9 aspect ratio
                final FloatingPlayerController controller = (FloatingPlayerController)this.target;
                // Actions are MotionEvent codes: 0 down, 1 up, 2 move, 3 cancel.
                final int action = motionEvent.getAction();
                // A press records the starting width and raw x, so later moves size the window
                // relative to the press point.
                if (action == 0) {
                    controller.isResizing = true;
                    final WindowManager.LayoutParams params = controller.params;
                    if (params == null) {
                        // params must be set before any touch arrives; a null value throws here.
                        Checks.throwUninitialized("params");
                        throw null;
                    }
                    controller.startWidth = params.width;
                    controller.startRawX = motionEvent.getRawX();
                    return true;
                }
                // Up or cancel ends resizing, and the event is consumed.
                if (action == 1 || action == 3) {
                    controller.isResizing = false;
                    return true;
                }
                // Any other action is left unconsumed.
                if (action != 2) {
                    return false;
                }
                if (controller.isResizing) {
                    // The new width follows the horizontal finger travel since the press.
                    final int draggedWidth = controller.startWidth + (int)(motionEvent.getRawX() - controller.startRawX);
                    // Width is clamped between minWidth and screenWidth × maxWidthRatio.
                    int width = Math.max(controller.minWidth, Math.min((int)(controller.screenWidth * controller.maxWidthRatio), draggedWidth));
                    // Integer division, e.g. width 800 gives 450. If that falls below minHeight,
                    // width is recomputed from it; minHeight 200 gives width 355.
                    int height = width * 9 / 16;
                    final int minHeight = controller.minHeight;
                    if (height < minHeight) {
                        width = minHeight * 16 / 9;
                        height = minHeight;
                    }
                    final WindowManager.LayoutParams params = controller.params;
                    if (params == null) {
                        Checks.throwUninitialized("params");
                        throw null;
                    }
                    params.width = width;
                    params.height = height;
                    final ViewManager windowManager = controller.windowManager;
                    final CricfyPlayerView playerView = controller.getBinding().playerView;
                    final WindowManager.LayoutParams updatedParams = controller.params;
                    if (updatedParams == null) {
                        Checks.throwUninitialized("params");
                        throw null;
                    }
                    // The player view must already be attached to this window manager for the
                    // layout update to apply.
                    windowManager.updateViewLayout(playerView, updatedParams);
                    final WindowManager.LayoutParams currentParams = controller.params;
                    if (currentParams == null) {
                        Checks.throwUninitialized("params");
                        throw null;
                    }
                    // lastWidth and lastHeight record the size that was actually applied.
                    controller.lastWidth = currentParams.width;
                    controller.lastHeight = currentParams.height;
                    return true;
                }
                // A move while not resizing is still consumed.
                return true;
            }
            case 0: {
                final BooleanRef touched = (BooleanRef)this.target;
                if (motionEvent.getAction() == 0) {
                    // A press sets the shared flag, but every path returns false, so events still
                    // reach other handlers.
                    touched.element = true;
                    return false;
                }
                return false;
            }
            case 1: {
                return AndroidWebViewContainer.a((AndroidWebViewContainer)this.target, view, motionEvent);
            }
            case 2: {
                final GestureDetector detector = (GestureDetector)this.target;
                final int defaultMode = CricfyPlayerView.DEFAULT_MODE;
                return detector.onTouchEvent(motionEvent);
            }
            case 3: {
                final ChannelAutoTuner channelAutoTuner = (ChannelAutoTuner)this.target;
                if (motionEvent.getAction() == 1) {
                    // A gap since the previous up that is negative or above 300 ms clears
                    // isClicked first. channelBuffer therefore sees isClicked true only when the
                    // previous up set it within 300 ms, e.g. a second tap 200 ms later.
                    final long n = SystemClock.uptimeMillis() - channelAutoTuner.lastClickedTime;
                    if (n < 0L || n > 300L) {
                        channelAutoTuner.isClicked = false;
                    }
                    channelAutoTuner.channelBuffer();
                    channelAutoTuner.isClicked = true;
                    // The time is recorded after channelBuffer returns, so the next gap is
                    // measured from then.
                    channelAutoTuner.lastClickedTime = SystemClock.uptimeMillis();
                    return false;
                }
                return false;
            }
        }
    }
}
