package app.channels;

/** The ad a loader loads or binds (AdLoader's parameter). */
public class AdInfo {
}
