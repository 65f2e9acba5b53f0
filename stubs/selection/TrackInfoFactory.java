package selection;

import com.google.common.collect.ImmutableList;
import track.TrackGroup;

/** Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory. */
public interface TrackInfoFactory {
    ImmutableList createBatch(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
