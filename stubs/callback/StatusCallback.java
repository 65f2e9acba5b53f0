package callback;

/** Stand-in for geolocator's error callback; the error is its code. */
public interface StatusCallback {
    void onStatus(int code);
}
