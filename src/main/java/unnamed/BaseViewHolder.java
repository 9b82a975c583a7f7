/*
 * Common holder type for the app's adapters, adding nothing to RecyclerView.ViewHolder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list row holders: a RecyclerView holder over the row's root view. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
