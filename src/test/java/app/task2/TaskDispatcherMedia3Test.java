/*
 * Two plain JUnit tests of TaskDispatcher forms. One forwards a load event to a listener together
 * with the dispatcher's window index; the other builds one TrackInfo per format of a track group,
 * with per-track support flags.
 */
package app.task2;

import static org.junit.Assert.*;

import com.google.common.collect.ImmutableList;
import dispatch.*;
import media.*;
import org.junit.*;
import selection.*;
import source.*;
import sourcedata.*;
import track.*;

public class TaskDispatcherMedia3Test {
    @Test
    public void acceptForwardsTheLoadEventWithTheWindowIndex() {
        LoadEvent load = new LoadEvent();
        MediaLoadData data = new MediaLoadData();
        Object[][] got = new Object[1][];
        // Kind 4 calls the listener with the EventDispatcher's window, 3, followed by the load
        // event and the media data, unchanged.
        new TaskDispatcher(new EventDispatcher(3), load, data, 4)
                .accept((SourceEventListener) (window, event, loadData) -> got[0] = new Object[] {window, event, loadData});
        assertArrayEquals(new Object[] {3, load, data}, got[0]);
    }

    @Test
    public void createBatchMakesOneTrackInfoPerTrack() {
        TrackParameters parameters = new TrackParameters();
        TrackFormat english = new TrackFormat("text/vtt");
        TrackFormat german = new TrackFormat("application/ttml+xml");
        TrackGroup group = new TrackGroup(english, german);
        // createBatch(2, group, {4, 3}) gives two infos. Each carries renderer index 2, its
        // position in the group, its format and the shared parameters; flag 4 gives supported and
        // flag 3 does not.
        ImmutableList infos = new TaskDispatcher(9, "en", parameters, "de").createBatch(2, group, new int[] {4, 3});
        assertEquals(2, infos.size());
        TrackInfo second = (TrackInfo) infos.get(1);
        assertEquals(2, second.rendererIndex);
        assertEquals(1, second.trackIndex);
        assertSame(german, second.format);
        assertSame(parameters, second.parameters);
        assertTrue(((TrackInfo) infos.get(0)).supported);
        assertFalse(second.supported);
    }
}
