/*
 * Checks that the about screen opens from main's more menu, through the info row and through the
 * contact entry, and that the HTML it loads into its web view carries the app's background colour,
 * title, version and the element to scroll to. B4A statics are cleared before each test. After
 * each click the main looper is idled for 100 ms so posted work runs before the next step.
 */
package com.cyranix.hafez;

import static com.cyranix.hafez.B4AReset.menu;
import static com.cyranix.hafez.B4AReset.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Before
    public void reset() throws Exception {
        B4AReset.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Opens the more menu, clicks the entry with the given tag and returns the intent of the
     * started activity; next fails the test unless that activity is about.
     */
    private static Intent openFromMenu(String tag) {
        main.mostCurrent._morebtn.getObject().performClick();
        idle();
        View entry = menu(tag);
        assertNotNull(tag, entry);
        entry.performClick();
        idle();
        return next(about.class);
    }

    /**
     * Builds about from the intent, takes the last HTML loaded with a base URL from the asset
     * folder, and checks that back finishes the activity before returning that HTML.
     */
    private static String page(Intent i) {
        about a = Robolectric.buildActivity(about.class, i).setup().get();
        idle();
        ShadowWebView.LoadDataWithBaseURL d = shadowOf(a._webview).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", d.baseUrl);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        return d.data;
    }

    @Test
    public void opensFromInfoRowAndContactEntry() throws Exception {
        Robolectric.buildActivity(main.class).setup();
        idle();
        String info = page(openFromMenu("iBtn"));
        int bg = utils._getbgcolor(null);
        // Only the red, green and blue parts are matched; the alpha after the last comma is left
        // open.
        assertTrue(info.contains("background: rgba(" + Color.red(bg) + "," + Color.green(bg) + "," + Color.blue(bg) + ","));
        assertTrue(info.contains("دیوان حافظ"));
        assertTrue(info.contains("نسخهٔ " + utils._getappversionname(null)));
        assertTrue(info.contains("id=\"contact\""));
        // Opened from the info row, the intent has no element id, so the page script looks up an
        // empty id.
        assertTrue(info.contains("getElementById('')"));

        Intent c = openFromMenu("sContact");
        assertEquals("contact", c.getStringExtra("htmlElementId"));
        assertTrue(page(c).contains("getElementById('contact')"));
    }
}
