package source;

/** Stand-in for media3's MediaSource.MediaPeriodId under another name; see MediaPeriodKey. */
public class PeriodId extends MediaPeriodKey {
    public PeriodId(Object periodUid) {
        super(periodUid);
    }
}
