/*
 * Robolectric tests for two kinds of ClickDispatcher. Kind 1 is built from a Toolbar and collapses
 * the item that its presenter K holds expanded. Kind 2 comes from the ToolbarWrapper constructor,
 * and a click on it must not touch the wrapper's Window.Callback.
 */
package app.web;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import menu.ExpandableMenuItem;
import widget.ExpandedItemPresenter;
import widget.ToolbarWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void kind1CollapsesTheExpandedItem() {
        Toolbar toolbar = new Toolbar(context);
        ClickDispatcher click = new ClickDispatcher(toolbar, 1);
        // A click with K still null, and then with a presenter that holds no item, must pass
        // without error.
        click.onClick(toolbar);
        toolbar.K = new ExpandedItemPresenter();
        click.onClick(toolbar);
        ExpandableMenuItem item = new ExpandableMenuItem(new View(context));
        item.expanded = true;
        toolbar.K.expandedItem = item;
        // With an expanded item set, the click collapses it and sets its action view to GONE.
        click.onClick(toolbar);
        assertFalse(item.expanded);
        assertEquals(View.GONE, item.actionView.getVisibility());
    }

    @Test
    public void kind2LeavesTheWindowCallbackAlone() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records the name of any callback method invoked, so an empty list proves
        // none ran.
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        ClickDispatcher click = new ClickDispatcher(new ToolbarWrapper(new Toolbar(context), callback));
        // The wrapper constructor picks kind 2 by itself.
        assertEquals(2, click.kind);
        click.onClick(new View(context));
        assertTrue(calls.isEmpty());
    }
}
