package unnamed;

import android.os.SystemClock;

import java.util.List;

/**
 * Once the selected track is excluded, switches to the last track that is not excluded.
 */
public final class DownshiftTrackSelection extends TrackSelectionBase {

public int selectedIndex;


    public DownshiftTrackSelection(int type, ItemSet group, int[] tracks) {
    super(type, group, tracks);
  }

  @Override
  public void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List queue,
      MediaChunkSource[] mediaChunkIterators) {
    int oldIndex = this.selectedIndex;
    long currentTimeMs = SystemClock.elapsedRealtime();

    if(!isExcluded(oldIndex, currentTimeMs)){
      return;
    }

    // Pick the last track that is not excluded
    for (int i = this.length-1; i >= 0; i--) {
      if (!isExcluded(i, currentTimeMs)) {
        this.selectedIndex = i;
        return;
      }
    }

    ErrorHelper.illegalState();
  }

  @Override
  public int getSelectedIndex() {
    return selectedIndex;
  }

  @Override
  public int getSelectionReason() {
    return 0;
  }

  @Override
  public Object getSelectionData() {
    return null;
  }
}
