/*
 * Abstract hook whose subclasses implement `attach` for a given `RecyclerView`.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAttacher
{
	public abstract void attach(RecyclerView recyclerView);
}
