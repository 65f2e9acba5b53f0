package embedding;

import android.app.Activity;

/** Stand-in for the Flutter engine's ActivityPluginBinding: activity is the host activity. */
public class ActivityAccessImpl implements binding.ActivityAccess {
    public final Activity activity;

    public ActivityAccessImpl(Activity activity) {
        this.activity = activity;
    }
}
