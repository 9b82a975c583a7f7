/*
 * Runs a dialog that presents a menu as a list. A clicked row becomes an action on the host menu.
 * Closing the dialog notifies the adapter holder that the menu closed. Menu and back keys close
 * both the menu and the dialog, and other keys are tried as menu shortcuts. host, dialog and
 * adapterHolder must be assigned before any of the dialog callbacks fire.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class ListDialogHandler implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogHost {
    public MenuHost host;
    public DialogHolder dialog;
    public ListAdapterHolder adapterHolder;

    @Override
    public final boolean onItemSelected(MenuItemData menuItemData) {
        // Never handles selection itself.
        return false;
    }

    @Override
    public final void onDismissRequest(MenuItemData menuItemData, boolean z) {
        // Dismisses when z asks for every menu to close, or when the menu being closed is this
        // host. A null dialog is skipped.
        if (z || menuItemData == this.host) {
            BaseDialog baseDialog = this.dialog;
            if (baseDialog != null) {
                baseDialog.dismiss();
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuHost menuHost = this.host;
        ListAdapterHolder listAdapterHolder = this.adapterHolder;
        // The adapter is built on the first click and stored on the holder, so later clicks reuse
        // it. Position i is then mapped to its item.
        ListAdapter2 listAdapter2 = listAdapterHolder.adapter;
        if (listAdapter2 == null) {
            listAdapter2 = new ListAdapter2(listAdapterHolder);
            listAdapterHolder.adapter = listAdapter2;
        }
        menuHost.performItemAction(listAdapter2.getItem(i), null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.adapterHolder.onMenuClosed(this.host, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        MenuHost menuHost = this.host;
        // Menu (82) and back (4) keys close the menu when released after being tracked
        if (i == 82 || i == 4) {
            // On the first press (action down, no repeat), key tracking starts so that the
            // matching release can be recognised. Repeats fall through to the shortcut lookup.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        if (keyDispatcherState2 != null) {
                            boolean isTracking = keyDispatcherState2.isTracking(keyEvent);
                            if (isTracking) {
                                menuHost.close(true);
                                dialogInterface.dismiss();
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Any key not consumed above is offered to the host as a menu shortcut.
        return menuHost.performShortcut(i, keyEvent, 0);
    }
}
