package selection;

import collect.FrozenList;
import track.TrackGroup;

/** Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory. */
public interface TrackInfoFactory {
    FrozenList createBatch(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
