/*
 * Covers main's own screen: starting on ghazal 1, previous and next stopping at 1 and 495, and
 * jumping by typed number. It also covers the random fal with its interpretation, the
 * interpretation panel, the share and more menus, the back and menu keys, and the layout without
 * an ad. The last shown ghazal is kept in the shared preferences cfg under hfz_lstghzl. launch
 * writes it before building main, so a test starts on the ghazal it picks. B4A statics are reset
 * before each test, and every click or key idles the main looper so posted work is done before
 * assertions.
 */
package com.cyranix.hafez;

import static com.cyranix.hafez.B4AReset.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import java.lang.reflect.Field;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void reset() throws Exception {
        B4AReset.reset();
    }

    @Test
    public void startShowsGhazalOne() {
        Robolectric.buildActivity(main.class).setup();
        idle();
        assertEquals("1", main.mostCurrent._number.getText());
        assertTrue(shown().contains("(غزل 1، مصراع 1)"));
    }

    /**
     * JUnit makes a new instance for each test, so these fields never carry over between tests.
     */
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<main> ctl;

    SharedPreferences cfg() { return app.getSharedPreferences("cfg", Context.MODE_PRIVATE); }
    main launch(int last) {
        // The stored number decides which ghazal main opens on.
        cfg().edit().putInt("hfz_lstghzl", last).commit();
        ctl = Robolectric.buildActivity(main.class).setup();
        idle();
        return ctl.get();
    }
    static boolean menuOpen() { return main.mostCurrent._menuwrapper.getVisible(); }
    static String number() { return main.mostCurrent._number.getText(); }
    Intent started() { return shadowOf(app).getNextStartedActivity(); }
    static void jump(String input) {
        click(main.mostCurrent._number.getObject());
        // The number field is found in the menu wrapper by the tag nmbr; Done on it makes the
        // jump.
        EditText e = (EditText) menu("nmbr");
        e.setText(input);
        e.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }
    /**
     * Sends only the key-down event to main and idles.
     */
    static void key(main m, int code) { m.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code)); idle(); }

    @Test
    public void nextAndPreviousStopAtTheEnds() {
        main m = launch(2);
        // From 2 the first press reaches 1 and the second finds no earlier ghazal, so 1 stays
        // shown and stored.
        click(m._prevbtn.getObject());
        click(m._prevbtn.getObject());
        assertEquals("1", number());
        assertTrue(shown().contains("(غزل 1، مصراع 1)"));
        assertEquals(1, cfg().getInt("hfz_lstghzl", 0));
        cfg().edit().putInt("hfz_lstghzl", 494).commit();
        // The test relies on resume picking up the stored 494, so the second of two next presses
        // finds no later ghazal than 495.
        ctl.pause().resume();
        idle();
        click(m._nextbtn.getObject());
        click(m._nextbtn.getObject());
        assertEquals("495", number());
        assertTrue(shown().contains("(غزل 495، مصراع 1)"));
        assertEquals(495, cfg().getInt("hfz_lstghzl", 0));
    }

    @Test
    public void tappingTheNumberJumps() {
        launch(1);
        click(main.mostCurrent._number.getObject());
        assertTrue(menuOpen());
        assertEquals("1", ((EditText) menu("nmbr")).getText().toString());
        jump("12");
        assertFalse(menuOpen());
        assertEquals("12", number());
        assertTrue(shown().contains("(غزل 12، مصراع 1)"));
    }

    @Test
    public void jumpTakesPersianAndArabicDigitsWithinBounds() {
        launch(1);
        // Persian digits here and Arabic-Indic digits below are read as 12 and 134.
        jump("۱۲");
        assertEquals("12", number());
        jump("١٣٤");
        assertEquals("134", number());
        // 0 and 496 fall outside 1 to 495 and abc is no number; each leaves 134 shown and stored,
        // as does 134 itself.
        for (String bad : new String[] {"0", "496", "abc", "134"}) {
            jump(bad);
            assertEquals(bad, "134", number());
            assertEquals(134, cfg().getInt("hfz_lstghzl", 0));
        }
    }

    @Test
    public void falShowsAGhazalWithItsInterpretation() throws Exception {
        main m = launch(1);
        // Seeding the static Random that Common keeps fixes which ghazal the fal picks.
        Field f = Common.class.getDeclaredField("random");
        f.setAccessible(true);
        for (int[] seedAndId : new int[][] {{642, 1}, {85, 495}}) { // Rnd picks the current ghazal 1, then 495
            ((Random) f.get(null)).setSeed(seedAndId[0]);
            click(m._falbtn.getObject());
            assertTrue(menuOpen());
            click(menu("falBtn"));
            String id = String.valueOf(seedAndId[1]);
            assertEquals(id, number());
            assertTrue(shown().contains("(غزل " + id + "، مصراع 1)"));
            // _currentghazal is static and is read after the click, so it is the ghazal now shown.
            assertTrue(shown().contains(main._currentghazal._mean));
        }
    }

    @Test
    public void interpretationShowsUnderThePoem() throws Exception {
        main m = launch(7);
        String mean = main._currentghazal._mean;
        assertFalse(shown().contains(mean));
        click(m._displaymean.getObject());
        assertTrue(m._meanpanel.getVisible());
        assertEquals(mean, m._mean.getText());
        // Once opened, the interpretation is the last text in the scrolled view.
        assertTrue(shown().endsWith(mean + "\n"));
        // the measure helper measures the text it is given, not the label's own
        assertTrue(utils._getfontheightforlabelex(m.activityBA, m._mean, mean + "\n" + mean)
                > utils._getfontheightforlabelex(m.activityBA, m._mean, mean));
    }

    @Test
    public void shareMenuStartsAChooserPerEntry() throws Exception {
        main m = launch(3);
        String[] g = main._currentghazal._gettext();
        String mean = main._currentghazal._mean, poem = "", tail = "\n\nhttps://t.me/SampleChannel\nاپلیکیشن #دیوان_حافظ";
        // Expected poem: even-indexed lines end in a newline; odd-indexed ones get a left-to-right
        // mark in front and, except the last, a blank line after, so couplets stand apart.
        for (int i = 0; i < g.length; i++) poem += i % 2 == 1 ? "\u200e" + g[i] + "\n" + (i < g.length - 1 ? "\n" : "") : g[i] + "\n";
        poem += "\n\n#حافظ غزل 3";
        // sAll puts the interpretation after the poem, sGhazal shares the poem alone, and sMean
        // shares a title, the first two lines and the interpretation; each ends with the same
        // tail.
        String[][] cases = {{"sAll", poem + "\n\n\nتعبیر:\n\n" + mean + tail}, {"sGhazal", poem + tail},
            {"sMean", "تعبیر فال #حافظ غزل 3\n\n" + g[0] + "\n" + g[1] + "\n\n" + mean + tail}};
        for (String[] c : cases) {
            click(m._sharebtn.getObject());
            assertEquals("share", main.mostCurrent._menuwrapper.getTag());
            click(menu(c[0]));
            assertFalse(menuOpen());
            // Each entry starts a chooser wrapping an ACTION_SEND intent whose text is matched
            // against the case.
            Intent chooser = started();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(c[0], c[1], send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void moreMenuEntries() {
        main m = launch(1);
        click(m._morebtn.getObject());
        // The info row shows two texts, the title and the version.
        assertEquals("دیوان حافظ\nنگارش 1.0\n", texts(menu("iBtn")));
        assertEquals("ارسال نظر و پیشنهاد (مایکت)", ((TextView) menu("sCmt")).getText().toString());
        click(menu("iBtn"));
        next(about.class);
        click(m._morebtn.getObject());
        click(menu("sContact"));
        Intent i = next(about.class);
        assertEquals("contact", i.getStringExtra("htmlElementId"));
        click(m._morebtn.getObject());
        click(menu("sCmt"));
        assertNull(started()); // Myket is not installed
        PackageInfo myket = new PackageInfo();
        myket.packageName = "ir.mservices.market";
        // With the market package installed, the comment entry opens this app's details page.
        shadowOf(app.getPackageManager()).installPackage(myket);
        click(m._morebtn.getObject());
        click(menu("sCmt"));
        assertEquals("market://details?id=com.cyranix.hafez", started().getDataString());
        click(m._morebtn.getObject());
        click(menu("sChannel"));
        assertEquals("tg://resolve?domain=SampleChannel", started().getDataString());
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/SampleChannel"));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "browser";
        ri.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, ri);
        shadowOf(app).checkActivities(true); // nothing handles tg://
        click(m._morebtn.getObject());
        click(menu("sChannel"));
        assertEquals("https://t.me/SampleChannel", started().getDataString());
        click(m._morebtn.getObject());
        click(menu("sBtn"));
        next(prefrences.class);
        // Opening preferences also finishes main.
        assertTrue(m.isFinishing());
    }

    @Test
    public void backAndMenuKeys() {
        main m = launch(1);
        // The menu key opens the more menu, tagged pref, and a second press closes it.
        key(m, KeyEvent.KEYCODE_MENU);
        assertEquals("pref", m._menuwrapper.getTag());
        assertTrue(menuOpen());
        key(m, KeyEvent.KEYCODE_MENU);
        assertFalse(menuOpen());
        click(m._sharebtn.getObject());
        key(m, KeyEvent.KEYCODE_MENU); // closes share, opens the more menu
        assertEquals("pref", m._menuwrapper.getTag());
        assertTrue(menuOpen());
        key(m, KeyEvent.KEYCODE_BACK);
        // The first back only closes the menu, with no toast; the next back shows the toast asking
        // for another press, and only the third back finishes main.
        assertFalse(menuOpen());
        assertNull(ShadowToast.getLatestToast());
        key(m, KeyEvent.KEYCODE_BACK);
        assertEquals("دکمه‌ی بازگشت را دوباره بزنید", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        key(m, KeyEvent.KEYCODE_BACK);
        assertTrue(m.isFinishing());
    }

    @Test
    public void withoutAnAdTheScreenHasNoBanner() {
        main m = launch(1);
        assertFalse(main._showed);
        assertEquals(0, m._pnlad.getNumberOfViews());
        // The full activity height in pixels; for example with h 800, button height 60, gap 10 and
        // scroll top 100, the fal button's top is 730 and the scroll view is 620 high, ending at
        // 720, one gap above the button.
        int h = Common.PerYToCurrent(100, m.activityBA);
        assertEquals(h - m._falbtn.getHeight() - main._gap, m._falbtn.getTop());
        assertEquals(h - m._falbtn.getHeight() - m._swp.getTop() - 2 * main._gap, m._swp.getHeight());
    }
}
