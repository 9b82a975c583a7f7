/*
 * Receives a whole replacement item list or a batch of inserted items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListCallback {
    void onItemsSet(List items);
    void onItemsInserted(ArrayList items);
}
