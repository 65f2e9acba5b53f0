package source;

import sourcedata.MediaLoadData;

/** Stand-in for media3's MediaSourceEventListener (one load callback). */
public interface SourceEventListener {
    void onEvent(int windowIndex, LoadEvent loadEvent, MediaLoadData mediaLoadData);
}
