package settings;

/** Stand-in for Play services' LocationSettingsResponse. */
public class SettingsResult {
}
