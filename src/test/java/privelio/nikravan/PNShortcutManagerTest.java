/*
 * Tests PNShortcutManager against Robolectric's ShortcutManager. Each test gets a fresh
 * application, an 8×8 bitmap and a manager initialised with a BA for the com.cyranix.hafez
 * package. The tests read results back through the system ShortcutManager, and ids() lists the
 * dynamic shortcut ids in the order that manager returns them.
 */
package privelio.nikravan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.net.Uri;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PNShortcutManagerTest {
    private Application app;
    private ShortcutManager sm;
    private Bitmap bmp;
    private PNShortcutManager psm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sm = app.getSystemService(ShortcutManager.class);
        bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        psm = new PNShortcutManager();
        // The package given here is what addWithActivity expects as the prefix of the resolved
        // component class, com.cyranix.hafez.letters.
        psm.Initialize(new BA(app, null, null, "com.cyranix.hafez", "com.cyranix.hafez.main"));
    }

    private List<String> ids() {
        List<String> l = new ArrayList<>();
        for (ShortcutInfo s : sm.getDynamicShortcuts()) l.add(s.getId());
        return l;
    }

    private void add(String id) {
        // Every helper-added shortcut targets the letters activity, which resolves, so the
        // shortcut is actually added.
        psm.AddWithActivity(id, "letters", "short", "long", "off", bmp);
    }

    @Test
    public void addWithIntent() {
        psm.AddWithIntent("web", new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")), "short", "long", "off", bmp);
        ShortcutInfo s = sm.getDynamicShortcuts().get(0);
        assertEquals("web", s.getId());
        assertEquals("long", s.getLongLabel().toString());
        assertEquals("https://example.com/", s.getIntent().getDataString());
    }

    @Test
    public void addWithActivity() {
        add("a");
        // An activity name that cannot be resolved adds nothing; the only effect is an error
        // logged under the B4A tag.
        psm.AddWithActivity("b", "nosuchactivity", "short", "long", "off", bmp);
        assertEquals(List.of("a"), ids());
        Intent i = sm.getDynamicShortcuts().get(0).getIntent();
        assertEquals("com.cyranix.hafez.letters", i.getComponent().getClassName());
        assertTrue(i.hasExtra("pnshortcut"));
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("Activity Name Not Found")));
    }

    @Test
    public void removeShortcutAndRemoveAll() {
        add("a");
        add("b");
        psm.RemoveShortcut("a");
        assertEquals(List.of("b"), ids());
        psm.RemoveAllShortcuts();
        assertTrue(ids().isEmpty());
    }

    @Test
    public void disableAndEnablePinnedShortcut() {
        add("a");
        ShortcutInfo s = sm.getDynamicShortcuts().get(0);
        // The shortcut is pinned before it is disabled, so the next pin request fails with
        // IllegalArgumentException while the shortcut is disabled. After EnableShortcut the
        // request succeeds and the pinned list still holds one entry for id a.
        sm.requestPinShortcut(s, null);
        psm.DisableShortcut("a");
        assertThrows(IllegalArgumentException.class, () -> sm.requestPinShortcut(s, null));
        psm.EnableShortcut("a");
        assertTrue(sm.requestPinShortcut(s, null));
        assertEquals(1, sm.getPinnedShortcuts().size());
    }

    @Test
    public void oldVersionCallsLeaveSdk35Alone() {
        // On the SDK level this test runs at, both old-style calls must send no broadcast and
        // create no dynamic or pinned shortcut.
        psm.AddShortcutWithActivity_OldVersion("letters", "x", bmp);
        psm.AddShortcutWithIntent_OldVersion(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")), "x", bmp);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertTrue(sm.getShortcuts(ShortcutManager.FLAG_MATCH_DYNAMIC | ShortcutManager.FLAG_MATCH_PINNED).isEmpty());
    }
}
