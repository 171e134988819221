/*
 * Exercises the letters screen, which lists all 495 ghazals under one header row per letter. It
 * also covers the letter panel that filters the list, back-key handling, state kept across stop
 * and recreate, and processes that start straight in letters or in search. Each test resets B4A
 * statics. Most open letters from main's button and build the activity from the started intent.
 * Rows are read by asking the list adapter for each position's view, so rows off screen count too.
 */
package com.cyranix.hafez;

import static com.cyranix.hafez.B4AReset.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LettersTest {
    /**
     * Expected header letters in list order.
     */
    static final List<String> LETTERS = Arrays.asList("الف ب ت ث ج ح خ د ر ز س ش ع غ ف ق ک ل م ن و ه ی".split(" "));
    ActivityController<main> mainCtl;
    ActivityController<letters> ctl;

    @Before
    public void setUp() throws Exception { B4AReset.reset(); }

    void open() {
        mainCtl = Robolectric.buildActivity(main.class).setup();
        idle();
        click(main.mostCurrent._lettersbtn.getObject());
        Intent i = next(letters.class);
        // Main is paused as another activity comes to the front; a later resume shows the result
        // of a tap in letters.
        mainCtl.pause();
        ctl = Robolectric.buildActivity(letters.class, i).setup();
        idle();
    }

    static ListView lv() { return letters.mostCurrent._ulv.getObject(); }

    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        List<String> t = new ArrayList<>();
        // Joins the texts of a view's children with " / ", recursively; a view that is neither a
        // TextView nor a ViewGroup gives an empty string.
        for (int c = 0; v instanceof ViewGroup && c < ((ViewGroup) v).getChildCount(); c++) t.add(text(((ViewGroup) v).getChildAt(c)));
        return String.join(" / ", t);
    }

    // each row's text as the list draws it: a header's letter, or an item's first beyt
    static List<String> rows() {
        List<String> out = new ArrayList<>();
        // Builds a fresh view for each position from the adapter instead of reading shown
        // children.
        for (int p = 0; p < lv().getCount(); p++) out.add(text(lv().getAdapter().getView(p, null, lv())));
        return out;
    }

    static List<String> headers(List<String> rows) {
        List<String> h = new ArrayList<>();
        // Item rows carry the ghazal label, so any other row counts as a header.
        for (String r : rows) if (!r.contains("غزل")) h.add(r);
        return h;
    }

    static View shownRow(int position) {
        // Scrolls the position into view and lets the shadow lay out children, then turns the
        // adapter position into a child index counted from the first visible row.
        lv().setSelection(position);
        shadowOf(lv()).populateItems();
        return lv().getChildAt(position - lv().getFirstVisiblePosition());
    }

    void back() {
        // Back goes straight to onKeyDown as a key-down event.
        ctl.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    List<View> letterButtons() {
        // Opens the panel with its button, checks it is visible and returns the panel's children
        // in order.
        click(letters.mostCurrent._letterchooserbtn.getObject());
        assertEquals(View.VISIBLE, letters.mostCurrent._letterpanel.getObject().getVisibility());
        ViewGroup p = letters.mostCurrent._sclt.getPanel().getObject();
        List<View> b = new ArrayList<>();
        for (int c = 0; c < p.getChildCount(); c++) b.add(p.getChildAt(c));
        return b;
    }

    void choose(String letter) {
        // Clicks each button whose text equals the letter; whether the panel stays open is up to
        // the click.
        for (View b : letterButtons()) if (text(b).equals(letter)) b.performClick();
        idle();
    }

    @Test
    public void listShowsEveryGhazalUnderItsLetterAndTapOpensIt() {
        open();
        List<String> rows = rows();
        // 495 item rows plus one header per letter: 495 + 23 = 518.
        assertEquals(495 + LETTERS.size(), rows.size());
        assertEquals(LETTERS, headers(rows));
        assertEquals("یار دل یار (غزل 1، مصراع 1) / شب دل شب باغ شب (غزل 1، مصراع 2)", rows.get(1));
        int first = rows.indexOf("ب") + 1;
        assertTrue(rows.get(first).contains("(غزل 47، مصراع 1)"));
        // The row is taken from the ListView's own children, so the click lands on a laid-out
        // view; its first child takes the tap.
        click(((ViewGroup) shownRow(first)).getChildAt(0));
        assertTrue(ctl.get().isFinishing());
        // Main shows the chosen ghazal 47 only once it is resumed after letters finishes.
        mainCtl.resume();
        idle();
        assertEquals("47", main.mostCurrent._number.getText());
        assertTrue(shown().contains("(غزل 47، مصراع 1)"));
    }

    @Test
    public void letterPanelFiltersTheListAndBackClosesItFirst() throws Exception {
        open();
        List<String> all = new ArrayList<>(LETTERS);
        all.add("همه");
        List<String> names = new ArrayList<>();
        for (View b : letterButtons()) names.add(text(b));
        assertEquals(all, names);
        back();
        assertEquals(View.GONE, letters.mostCurrent._letterpanel.getObject().getVisibility());
        choose("ب");
        List<String> rows = rows();
        // One header and seven items, ghazals 47 at row 1 to 53 at row 7.
        assertEquals(1 + 7, rows.size());
        assertEquals(List.of("ب"), headers(rows));
        assertTrue(rows.get(1).contains("(غزل 47، مصراع 1)") && rows.get(7).contains("(غزل 53، مصراع 1)"));
        assertNotEquals(View.VISIBLE, letters.mostCurrent._letterpanel.getObject().getVisibility());
        // a letter toggle is painted in the letter buttons' text colours, chosen or not
        BA ba = letters.mostCurrent.activityBA;
        // Made only to feed the colour helper, with an empty event name.
        ToggleButtonWrapper toggle = new ToggleButtonWrapper();
        toggle.Initialize(ba, "");
        for (boolean checked : new boolean[] {true, false}) {
            toggle.getObject().setChecked(checked);
            utils._setletterbuttontextcolor(ba, toggle);
            assertEquals(checked ? utils._getletterselectortextcoloron(ba) : utils._getletterselectortextcolor(ba),
                    toggle.getTextColor());
        }
        choose("همه");
        // The last entry after the letters brings back all 518 rows.
        assertEquals(495 + LETTERS.size(), lv().getCount());
        letterButtons();
        // With the panel open, the first back only closes it and letters keeps running; the second
        // back finishes it.
        back();
        assertNotEquals(View.VISIBLE, letters.mostCurrent._letterpanel.getObject().getVisibility());
        assertFalse(ctl.get().isFinishing());
        back();
        assertTrue(ctl.get().isFinishing());
    }

    @Test
    public void leavingForAnotherAppKeepsTheLetterAndList() {
        open();
        choose("د");
        List<String> rows = rows();
        // One header and 177 items under this letter.
        assertEquals(1 + 177, rows.size());
        // Stopping stores the screen's state in statemanager under the key letters.
        ctl.pause().stop();
        idle();
        assertTrue(statemanager._states.containsKey("letters"));
        ctl.restart().start().resume();
        idle();
        assertEquals("د", letters._currentletter);
        assertEquals(rows, rows());
        // Recreate makes a new activity instance, yet the letter and rows must come back
        // unchanged.
        ctl.recreate();
        idle();
        assertEquals("د", letters._currentletter);
        assertEquals(rows, rows());
        back();
        assertTrue(ctl.get().isFinishing());
        // After a finishing back, pause drops the stored state, so a later start does not restore
        // it.
        ctl.pause();
        assertFalse(statemanager._states.containsKey("letters"));
    }

    @Test
    public void processStartingInLettersFillsTheList() throws Exception {
        // Built with no intent and no main before it, as when the process starts in letters.
        ctl = Robolectric.buildActivity(letters.class).setup();
        idle();
        assertEquals(495 + LETTERS.size(), lv().getCount());
        assertEquals(LETTERS, headers(rows()));
        // Reset again so search also starts as a fresh process.
        B4AReset.reset();
        Robolectric.buildActivity(search.class).setup();
        idle();
        EditText e = search.mostCurrent._searchedit.getObject();
        e.setText("ساقی");
        // Done on the editor runs the search; any child in the results panel counts as a hit.
        e.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertTrue(search.mostCurrent._resultsv.getPanel().getObject().getChildCount() > 0);
    }
}
