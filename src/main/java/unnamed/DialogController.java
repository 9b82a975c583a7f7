/*
 * Controls a dialog: show, dismiss, query visibility and host state.
 */
package unnamed;

public interface DialogController {
    boolean isShowing();

    void dismiss();

    void show();

    DialogHostState getState();
}
