package L3;

import java.util.List;

/** Stand-in for media3's Subtitle: event times and the cues shown at a time. */
public interface ShareDataSource {
    int indexOfTime(long timeUs);

    long getValue(int index);

    int size();

    List buildRichContent(long timeUs);
}
