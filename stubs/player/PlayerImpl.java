package player;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for media3's Player: its timeline is the list of its period uids. */
public class PlayerImpl {
    public final List<Object> timeline = new ArrayList<>();
    public int currentPeriodIndex;

    public List<Object> getTimeline() {
        return timeline;
    }
}
