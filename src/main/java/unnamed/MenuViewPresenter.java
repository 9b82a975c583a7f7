/*
 * Contract for an object that presents a menu in a view. It is bound to a callback and a menu,
 * refreshes its view, reacts to menu closing and submenus, expands or collapses item action views,
 * and saves and restores its state under an id.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuViewPresenter
{
    void setCallback(DialogHost dialogHost);

    void initForMenu(Context context, MenuItemData menu);

    void updateMenuView();

    void onCloseMenu(final MenuItemData menu, final boolean closeAll);

    boolean onSubMenuSelected(final MenuHost subMenu);

    boolean flagActionItems();

    boolean expandItemActionView(final MenuEntry item);

    boolean collapseItemActionView(final MenuEntry item);

    int getId();

    Parcelable onSaveInstanceState();

    void onRestoreInstanceState(final Parcelable state);
}
