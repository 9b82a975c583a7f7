/*
 * Subclass of media3's TrackSelectionView that adds no behaviour, so layouts can name it under
 * this package; both constructors pass straight to the parent.
 */
package com.android.vending.helpers;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The track list of exo_track_selection_dialog: media3's TrackSelectionView under the app's name.
 */
public final class TrackSelectionView extends androidx.media3.ui.TrackSelectionView {
    public TrackSelectionView(Context context) {
        super(context);
    }

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
