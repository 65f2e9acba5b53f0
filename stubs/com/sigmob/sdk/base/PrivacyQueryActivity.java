package com.sigmob.sdk.base;

import android.app.Activity;
import android.view.View;

/** Stand-in for Sigmob's privacy page: its close view's click closes the page. */
public class PrivacyQueryActivity extends Activity {
    public static void a(PrivacyQueryActivity activity, View view) {
        activity.finish();
    }
}
