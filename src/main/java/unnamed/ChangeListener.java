/*
 * Single-method callback that receives a MenuItemData through onChanged.
 */
package unnamed;

public interface ChangeListener
{

    public void onChanged(MenuItemData menuItem);

}
