package source;

/** Stand-in for media3's MediaSource.MediaPeriodId. */
public class MediaPeriodKey {
    /**
     * Only the period uid is kept; media3's MediaPeriodId also carries the ad group index, ad
     * index and window sequence number.
     */
    public final Object periodUid;

    public MediaPeriodKey(Object periodUid) {
        this.periodUid = periodUid;
    }
}
