/*
 * Checks that DispatchTask in its default mode passes the target, the ad list, the count and the
 * tag through to the native ad call.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DispatchTaskTest {
    @Test
    public void defaultModeReachesTheNativeAdCall() {
        com.sigmob.sdk.nativead.y_2 target = new com.sigmob.sdk.nativead.y_2();
        List<String> ads = Arrays.asList("a", "b");
        new DispatchTask(target, 1, ads, "feed", 5).run();
        // The target class keeps its last call's arguments in the order target, list, 1, "feed";
        // the 5 given as mode does not appear among them.
        assertArrayEquals(new Object[] {target, ads, 1, "feed"}, com.sigmob.sdk.nativead.y_2.last);
    }
}
