/*
 * Checks under Robolectric that computeInsets wraps the insets of the activity's current window
 * metrics. The wrapper holds the same WindowInsets object, a top value read through the wrapper
 * equals the system window top inset, and the wrapper answers navigation-bar insets just as the
 * platform does.
 */
package app.insets;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.compat.InsetsContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowInsetsProviderTest {
    @Test
    public void computeInsetsWrapsTheWindowInsets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowInsets expected = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets();
        InsetsContainer insets = WindowInsetsProvider.INSTANCE.computeInsets(activity);
        assertEquals(expected, insets.data.insets);
        assertEquals(expected.getSystemWindowInsetTop(), insets.a.l().b);
        assertEquals(expected.getInsets(WindowInsets.Type.navigationBars()), insets.data.getInsets(WindowInsets.Type.navigationBars()));
    }
}
