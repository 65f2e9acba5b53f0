package queue;

import com.google.common.collect.ImmutableList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import player.PlayerImpl;
import source.PeriodId;
import timeline.TimelinePeriod;

/** Stand-in for media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker. */
public class PeriodQueueTracker {
    public Object queue = ImmutableList.of();
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object period = new TimelinePeriod();
    /** The timeline each tracked period belongs to. */
    public final HashMap<PeriodId, Object> timelines = new HashMap<>();

    /** The queued period of the player's current timeline period; the playing one if the queue is empty. */
    public static PeriodId findCurrentPeriodId(PlayerImpl player, ImmutableList queue, PeriodId playing, TimelinePeriod period) {
        List<Object> timeline = player.getTimeline();
        Object uid = player.currentPeriodIndex < timeline.size() ? timeline.get(player.currentPeriodIndex) : null;
        // Matches by period uid alone; media3 also compares the ad group and ad indices.
        for (Object id : queue) {
            if (Objects.equals(((PeriodId) id).periodUid, uid)) {
                return (PeriodId) id;
            }
        }
        return queue.isEmpty() && playing != null && Objects.equals(playing.periodUid, uid) ? playing : null;
    }

    public void updateTimelines(List<Object> timeline) {
        timelines.clear();
        for (Object id : (ImmutableList) queue) {
            track((PeriodId) id, timeline);
        }
        track((PeriodId) playingPeriod, timeline);
        track((PeriodId) readingPeriod, timeline);
        track((PeriodId) currentPeriod, timeline);
    }

    private void track(PeriodId id, List<Object> timeline) {
        // Ids absent from the new timeline are dropped, where media3 keeps their earlier timeline.
        if (id != null && timeline.contains(id.periodUid)) {
            timelines.put(id, timeline);
        }
    }
}
