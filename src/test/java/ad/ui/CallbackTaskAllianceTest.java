/*
 * Exercises the app-info page's pieces on a live AppInfoViewActivity: CallbackTask loading a URL
 * into a WebView, the click listeners that hide, show, toggle and close, and ToggleIconDrawable's
 * two line icons. Robolectric shadows record the loaded URL, headers and visibility, and a Canvas
 * subclass logs each drawLine call as "x1,y1,x2,y2".
 */
package ad.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Alliance app-info page pieces. */
@RunWith(RobolectricTestRunner.class)
public class CallbackTaskAllianceTest {
    AppInfoViewActivity activity = Robolectric.buildActivity(AppInfoViewActivity.class).setup().get();

    @Test
    public void loadAddsRequestedWithOnlyInMode0() {
        WebView web = new WebView(activity);
        new CallbackTask(activity, "com.example app", web, "https://a.test/info").run();
        assertEquals("https://a.test/info", shadowOf(web).getLastLoadedUrl());
        // With activity.b as built, the load carries an X-Requested-With header holding the
        // package string form-encoded, so the space becomes '+'.
        assertEquals("com.example+app", shadowOf(web).getLastAdditionalHttpHeaders().get("X-Requested-With"));
        // With b set to 1, the same kind of load sends no extra headers, so the shadow reports
        // null.
        activity.b = 1;
        new CallbackTask(activity, "com.example", web, "https://a.test/2").run();
        assertEquals("https://a.test/2", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getLastAdditionalHttpHeaders());
    }

    @Test
    public void clicksCollapseExpandToggleAndClose() {
        View section = new View(activity);
        // ViewInsetsAction kind 1 under ClickDispatcher kind 0 hides the section; kind 0 under
        // dispatcher kind 1 shows it again.
        new ClickDispatcher(new ViewInsetsAction(section, 1), 0).onClick(section);
        assertEquals(View.GONE, section.getVisibility());
        new ClickDispatcher(new ViewInsetsAction(section, 0), 1).onClick(section);
        assertEquals(View.VISIBLE, section.getVisibility());
        // INVISIBLE is not treated as hidden by the toggle: the first click gives GONE and the
        // second gives VISIBLE.
        section.setVisibility(View.INVISIBLE);
        VisibilityToggleListener toggle = new VisibilityToggleListener(section, 0);
        toggle.onClick(section);
        assertEquals(View.GONE, section.getVisibility());
        toggle.onClick(section);
        assertEquals(View.VISIBLE, section.getVisibility());
        new FinishActivityListener(activity, 1).onClick(section);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void iconsDrawChevronAndCross() {
        Button button = new Button(activity);
        // The icons are drawn against this 40 by 20 button size.
        button.setLayoutParams(new ViewGroup.LayoutParams(40, 20));
        List<String> lines = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                lines.add(x1 + "," + y1 + "," + x2 + "," + y2);
            }
        };
        new ToggleIconDrawable(activity, button, 0).draw(canvas);
        new ToggleIconDrawable(activity, button, 1).draw(canvas);
        // Kind 0 draws a chevron from (0,4) down to the middle (20,14) and back up to (40,4). Kind
        // 1 draws a cross inset by 6 across the box, from (6,6) to (34,14) and from (6,14) to
        // (34,6).
        assertEquals(Arrays.asList("0.0,4.0,20.0,14.0", "20.0,14.0,40.0,4.0", "6.0,6.0,34.0,14.0", "6.0,14.0,34.0,6.0"), lines);
    }
}
