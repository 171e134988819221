/*
 * Checks the launcher shortcut main registers and the acshort screen it opens. startMain builds
 * main, runs its pending tasks, and returns the only dynamic shortcut. Each acshort launch picks a
 * ghazal, stores it in config as the last ghazal, finishes, and starts main, which then opens on
 * that stored ghazal.
 */
package com.cyranix.hafez;

import static com.cyranix.hafez.B4AReset.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    @Before
    public void setUp() throws Exception {
        B4AReset.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static ShortcutInfo startMain() {
        Robolectric.buildActivity(main.class).setup();
        idle();
        List<ShortcutInfo> l = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        // Main must register exactly one dynamic shortcut.
        assertEquals(1, l.size());
        return l.get(0);
    }

    @Test
    public void mainAddsFalShortcut() {
        ShortcutInfo s = startMain();
        assertEquals("fal", s.getId());
        assertEquals("فال", s.getShortLabel().toString());
        // The shortcut's Intent targets acshort, not main.
        assertEquals(acshort.class.getName(), s.getIntent().getComponent().getClassName());
    }

    @Test
    public void shortcutOpensMainOnRandomGhazal() throws Exception {
        Intent in = startMain().getIntent();
        Set<Integer> ids = new HashSet<>();
        Intent mainIntent = null;
        for (int i = 0; i < 3; i++) {
            acshort a = Robolectric.buildActivity(acshort.class, in).setup().get();
            idle();
            assertTrue(a.isFinishing());
            // Each acshort launch must start main; only the last launch's Intent is kept, to open
            // main afterwards.
            mainIntent = next(main.class);
            ids.add(config._getlastghazal(null));
        }
        // Three launches must give at least two different ghazals, so the choice is not fixed;
        // three equal random picks would fail this.
        assertTrue(ids.size() > 1);
        Robolectric.buildActivity(main.class, mainIntent).setup();
        idle();
        int id = config._getlastghazal(null);
        // Main opens on the ghazal acshort stored last, both in its current ghazal and in the
        // shown number.
        assertEquals(id, main._currentghazal._id);
        assertEquals(String.valueOf(id), main.mostCurrent._number.getText());
    }
}
