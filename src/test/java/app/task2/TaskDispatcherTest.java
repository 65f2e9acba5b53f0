/*
 * One Robolectric test checking that TaskDispatcher.onAddExtra forwards the values captured by its
 * constructor, plus the entity it receives, to a different static call per kind. Each target
 * records its arguments in a static last array, and the test compares those arrays, so the
 * argument order for each kind is part of the expected behavior. The constructor comes in several
 * shapes: with a leading kind, a trailing kind, or no kind.
 */
package app.task2;

import static org.junit.Assert.assertArrayEquals;

import com.sigmob.sdk.base.common.z;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.ClickCommon;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    @Test
    public void onAddExtraForwardsEachKindToItsSigmobCall() {
        // Any object works as the entity. The same one is passed every time and must arrive as the
        // last argument.
        Object entity = new HashMap<>();
        BaseAdUnit unit = new BaseAdUnit();
        Map<String, String> extras = Collections.singletonMap("scene", "splash");
        new TaskDispatcher(0, "load", unit, extras).onAddExtra(entity);
        assertArrayEquals(new Object[] {"load", unit, extras, entity}, com.sigmob.sdk.nova.manager.b_2.last);

        com.sigmob.sdk.base.n_2 target = new com.sigmob.sdk.base.n_2();
        z value = new z();
        // Kind 7 moves the target to the front, ahead of the name and the value.
        new TaskDispatcher(7, "show", target, value).onAddExtra(entity);
        assertArrayEquals(new Object[] {target, "show", value, entity}, com.sigmob.sdk.base.n_2.last);

        com.sigmob.sdk.manager.b_2 manager = new com.sigmob.sdk.manager.b_2();
        List<String> ids = Collections.singletonList("ad-1");
        // The three-argument form without a kind passes manager, ids and unit in that order.
        new TaskDispatcher(manager, ids, unit).onAddExtra(entity);
        assertArrayEquals(new Object[] {manager, ids, unit, entity}, com.sigmob.sdk.manager.b_2.last);

        new TaskDispatcher(9, "click", unit, "button").onAddExtra(entity);
        assertArrayEquals(new Object[] {"click", unit, "button", entity}, com.sigmob.sdk.manager.e.last);

        ClickCommon click = new ClickCommon();
        JSONObject json = new JSONObject();
        // Kind 10, with the kind given last, swaps the first two: the unit comes before the click.
        new TaskDispatcher(click, unit, json, 10).onAddExtra(entity);
        assertArrayEquals(new Object[] {unit, click, json, entity}, com.sigmob.sdk.mraid2.s_2.last);

        com.sigmob.sdk.nativead.b_2 loader = new com.sigmob.sdk.nativead.b_2();
        // Kind 12 puts the loader before the name.
        new TaskDispatcher("native", loader, "impression", 12).onAddExtra(entity);
        assertArrayEquals(new Object[] {loader, "native", "impression", entity}, com.sigmob.sdk.nativead.b_2.last);
    }
}
