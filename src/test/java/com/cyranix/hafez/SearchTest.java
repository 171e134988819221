/*
 * Checks the ghazal search screen, which main opens from its search button. setUp starts main,
 * follows its search button, and builds the search activity from the Intent it started, leaving
 * main only paused underneath. find types words and presses the keyboard's done action, then reads
 * the results panel row by row. A click on a row opens a preview inside _menuwrapper, whose
 * buttons are found by their glyph text. The tests cover matching on every word, empty queries,
 * closing the preview by button or back key, and opening the chosen ghazal in main.
 */
package com.cyranix.hafez;

import static com.cyranix.hafez.B4AReset.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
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
public class SearchTest {
    ActivityController<main> mainCtl;
    search act;

    @Before
    public void setUp() throws Exception {
        B4AReset.reset();
        mainCtl = Robolectric.buildActivity(main.class).setup();
        idle();
        click(main.mostCurrent._searchbtn.getObject());
        Intent i = next(search.class);
        // Main is only paused, not destroyed, so the preview test can resume it and see the ghazal
        // the search hands back.
        mainCtl.pause();
        act = Robolectric.buildActivity(search.class, i).setup().get();
        idle();
    }

    // types the words, presses enter, and returns each row's texts: number, first mesra, second mesra
    List<List<String>> find(String words) {
        EditText e = search.mostCurrent._searchedit.getObject();
        e.setText(words);
        e.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        ViewGroup p = search.mostCurrent._resultsv.getPanel().getObject();
        List<List<String>> rows = new ArrayList<>();
        for (int r = 0; r < p.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) p.getChildAt(r);
            List<String> t = new ArrayList<>();
            // Each row is taken to be a ViewGroup of TextViews only; any other child would fail
            // the cast.
            for (int c = 0; c < row.getChildCount(); c++) t.add(((TextView) row.getChildAt(c)).getText().toString());
            rows.add(t);
        }
        return rows;
    }

    View wrapper() { return search.mostCurrent._menuwrapper.getObject(); }

    View previewButton(String glyph) {
        ViewGroup w = (ViewGroup) wrapper();
        for (int c = 0; c < w.getChildCount(); c++)
            if (w.getChildAt(c) instanceof TextView && glyph.equals(((TextView) w.getChildAt(c)).getText().toString())) return w.getChildAt(c);
        // A missing glyph fails the test instead of returning null.
        throw new AssertionError("no button " + glyph);
    }

    void openPreview(int row) {
        ViewGroup p = search.mostCurrent._resultsv.getPanel().getObject();
        click(p.getChildAt(row));
    }

    void back() {
        // Calls onKeyDown directly, so the activity's own back handling runs without a key-up
        // event.
        act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void wordsListGhazalsContainingAllOfThemAndHideKeyboard() {
        EditText e = search.mostCurrent._searchedit.getObject();
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        e.requestFocus();
        // The keyboard is shown first, so the search can be checked for hiding it.
        imm.showSoftInput(e, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // The leading and doubled spaces must be ignored as separators; a ghazal is listed only
        // when it contains all three words.
        List<List<String>> rows = find(" یار  شب دل");
        List<String> ids = new ArrayList<>();
        for (List<String> r : rows) ids.add(r.get(0));
        // Results come in ascending ghazal number order, e.g. 10 before 144.
        assertEquals(Arrays.asList("1", "10", "144", "150", "168", "185", "256", "266", "289", "385", "399", "472"), ids);
        // Each mesra in a row is followed by its ghazal and mesra number in parentheses.
        assertEquals(Arrays.asList("1", "یار دل یار (غزل 1، مصراع 1)", "شب دل شب باغ شب (غزل 1، مصراع 2)"), rows.get(0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void previewCancelClosesItAndOkShowsTheGhazalInMain() {
        find("گل جان راه");
        openPreview(1);
        assertEquals(View.VISIBLE, wrapper().getVisibility());
        assertTrue(texts(wrapper()).contains("(غزل 138، مصراع 8)"));
        // This glyph's button hides the preview and leaves the search screen open.
        click(previewButton("\ue5cd"));
        assertNotEquals(View.VISIBLE, wrapper().getVisibility());
        assertFalse(act.isFinishing());
        openPreview(1);
        // This glyph's button finishes the search and hands the previewed ghazal, number 138, to
        // main.
        click(previewButton("\ue5ca"));
        assertTrue(act.isFinishing());
        mainCtl.resume();
        idle();
        assertEquals("138", main.mostCurrent._number.getText());
    }

    @Test
    public void emptyFieldAndUnmatchedWordsListNothing() {
        assertEquals(0, find("   ").size());
        assertEquals(0, find("").size());
        // One word with no match hides the results of the matching word, since all words must be
        // present.
        assertEquals(0, find("یار ناپیدا").size());
    }

    @Test
    public void backClosesPreviewThenSearch() {
        find("گل جان راه");
        openPreview(0);
        // The first back closes only the preview; the second finishes the search screen.
        back();
        assertNotEquals(View.VISIBLE, wrapper().getVisibility());
        assertFalse(act.isFinishing());
        back();
        assertTrue(act.isFinishing());
    }
}
