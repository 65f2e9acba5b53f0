/*
 * Checks that a ClickDispatcher of kind 2 wrapped around a privacy query page finishes that page
 * on any click.
 */
package ad.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sigmob.sdk.base.PrivacyQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    @Test
    public void defaultKindClosesThePrivacyPage() {
        PrivacyQueryActivity activity = Robolectric.buildActivity(PrivacyQueryActivity.class).setup().get();
        new ClickDispatcher(activity, 2).onClick(new View(activity));
        assertTrue(activity.isFinishing());
    }
}
