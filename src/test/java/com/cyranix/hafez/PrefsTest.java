/*
 * Drives the preferences screen through the main screen's menu and checks that the font-size bar
 * and the alignment buttons save their choice in config, name it, and draw it. open and back hand
 * control between the two activities: each finishes one screen, tears it down, and builds the next
 * from the Intent the finished screen started. mainCtl carries over between calls, so open only
 * builds a fresh main on the first call of a test and later reuses the one back rebuilt. The
 * static helpers read views through prefrences.mostCurrent, so they only work while a preferences
 * screen is set up.
 */
package com.cyranix.hafez;

import static com.cyranix.hafez.B4AReset.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    ActivityController<main> mainCtl;
    ActivityController<prefrences> ctl;

    @Before
    public void setUp() throws Exception { B4AReset.reset(); }

    void open() {
        // The null check lets a test call open again after back, reusing the main that back built
        // from the Intent the preferences screen started.
        if (mainCtl == null) mainCtl = Robolectric.buildActivity(main.class).setup();
        idle();
        click(main.mostCurrent._morebtn.getObject());
        click(menu("sBtn"));
        Intent i = next(prefrences.class);
        // Opening the preferences screen makes main finish itself, so it is torn down here before
        // the preferences screen is built from the Intent main started.
        assertTrue(mainCtl.get().isFinishing());
        mainCtl.pause().stop().destroy();
        ctl = Robolectric.buildActivity(prefrences.class, i).setup();
        idle();
    }

    void back() {
        ctl.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ctl.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(ctl.get().isFinishing());
        ctl.pause().stop().destroy();
        // Leaving the screen starts main again; that Intent is used to rebuild main, so the next
        // open works on the main the user would return to.
        mainCtl = Robolectric.buildActivity(main.class, next(main.class)).setup();
        idle();
    }

    static View circle(int n) {
        prefrences p = prefrences.mostCurrent;
        // The five circles are indexed 0 to 4 in font-size level order, so n outside that range
        // throws ArrayIndexOutOfBoundsException.
        return new View[]{p._fsc0.getObject(), p._fsc1.getObject(), p._fsc2.getObject(), p._fsc3.getObject(), p._fsc4.getObject()}[n];
    }

    static View alb(int a) {
        prefrences p = prefrences.mostCurrent;
        // The four alignment buttons are indexed 0 to 3, matching the alignment values stored in
        // config.
        return new View[]{p._alb0.getObject(), p._alb1.getObject(), p._alb2.getObject(), p._alb3.getObject()}[a];
    }

    static View handle() { return prefrences.mostCurrent._fssnapbarhandle.getObject(); }

    // the centre of circle n, in the handle's coordinates
    static float centre(int n) { return circle(n).getLeft() + circle(n).getWidth() / 2f - handle().getLeft(); }

    static void touch(int action, float x) {
        // x is relative to the handle, and y is the handle's vertical middle, so only the
        // horizontal position decides the level.
        handle().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, handle().getHeight() / 2f, 0));
        idle();
    }

    static void assertLevel(int n) throws Exception {
        assertEquals(n, config._getfontsizelevel(null));
        assertEquals(config._getfontsizelevelname(null, n), prefrences.mostCurrent._fsindic.getText());
        View bar = prefrences.mostCurrent._fssnapbar.getObject();
        // The coloured bar must end inside circle n: past its left edge and no further than its
        // right edge.
        assertTrue(bar.getWidth() > 0 && bar.getRight() > circle(n).getLeft() && bar.getRight() <= circle(n).getRight());
    }

    static void assertAlign(int a) throws Exception {
        assertEquals(a, config._getalign(null));
        assertEquals(config._getalignname(null, a), prefrences.mostCurrent._alindic.getText());
        // Only the chosen alignment's button is disabled; the other three stay enabled.
        for (int i = 0; i < 4; i++) assertEquals(i != a, alb(i).isEnabled());
    }

    @Test
    public void touchingAndDraggingTheBarPicksAndSavesALevel() throws Exception {
        open();
        // A fresh install starts at level 1.
        assertLevel(1);
        // r is the circle radius less 2 px, so centre(n) - r and centre(n) + r land just inside
        // the left and right edges of circle n.
        float r = circle(0).getWidth() / 2f - 2;
        // The order jumps across non-adjacent circles, so each pick cannot depend on the previous
        // level; a press near a circle's left edge picks it, and a release near its right edge
        // keeps it.
        for (int n : new int[]{4, 0, 2, 3, 1}) {
            touch(MotionEvent.ACTION_DOWN, centre(n) - r);
            assertLevel(n);
            touch(MotionEvent.ACTION_UP, centre(n) + r);
            assertLevel(n);
        }
        // A press at the handle's own left edge, left of every circle's centre, gives level 0.
        touch(MotionEvent.ACTION_DOWN, 0);
        assertLevel(0);
        for (int n = 0; n <= 4; n++) {
            touch(MotionEvent.ACTION_MOVE, centre(n) + 1);
            assertLevel(n);
        }
        // Dragging to the handle's full width, past the last circle, stays at the top level 4.
        touch(MotionEvent.ACTION_MOVE, handle().getWidth());
        assertLevel(4);
    }

    @Test
    public void alignmentButtonsSaveAndNameTheAlignment() throws Exception {
        open();
        assertAlign(0);
        for (int a : new int[]{3, 1, 2, 0}) {
            click(alb(a));
            assertAlign(a);
        }
    }

    @Test
    public void backOpensMainWithTheChoicesAndReopeningShowsThem() throws Exception {
        // Each pair is {font-size level, alignment}; the second pair reverses the first, so values
        // left by the first pass cannot make the second pass succeed.
        for (int[] c : new int[][]{{4, 2}, {0, 1}}) {
            open();
            touch(MotionEvent.ACTION_DOWN, centre(c[0]));
            alb(c[1]).performClick();
            back();
            ViewGroup p = main.mostCurrent._swp.getPanel().getObject();
            int mesras = 0;
            // Text sizes are in pixels, so dividing by scaledDensity gives sp; levels 0 to 4 map
            // to 10, 12, 14, 16 and 18 sp, so level 4 must read 18.
            float scaledDensity = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().scaledDensity;
            for (int i = 0; i < p.getChildCount(); i++) {
                // Only TextViews containing the searched word are checked; other children of the
                // panel are skipped.
                if (!(p.getChildAt(i) instanceof TextView) || !((TextView) p.getChildAt(i)).getText().toString().contains("غزل")) continue;
                TextView t = (TextView) p.getChildAt(i);
                assertEquals(new float[]{10, 12, 14, 16, 18}[c[0]], t.getTextSize() / scaledDensity, 0.01);
                // Alignment 2 must centre the text horizontally; the other value tried here, 1,
                // must leave it on the left.
                assertEquals(c[1] == 2 ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT, t.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
                mesras++;
            }
            // Guards against the loop above passing without finding any text to check.
            assertTrue(mesras > 0);
            open();
            assertLevel(c[0]);
            assertAlign(c[1]);
            back();
        }
    }

    @Test
    public void pausingAndResumingKeepsTheBarAndIndicators() throws Exception {
        open();
        touch(MotionEvent.ACTION_DOWN, centre(3));
        alb(3).performClick();
        ctl.pause().stop();
        idle();
        ctl.restart().start().resume();
        idle();
        assertLevel(3);
        assertAlign(3);
        // After resuming, the panel must still hold exactly two children, so resuming does not add
        // the screen's views a second time.
        assertEquals(2, prefrences.mostCurrent._scact.getPanel().getObject().getChildCount());
        // The bar must still react to touches after the screen is resumed.
        touch(MotionEvent.ACTION_DOWN, centre(1));
        assertLevel(1);
    }
}
