/*
 * Robolectric tests that drive the main activity's theme chooser and the store activity, then
 * check the results through colours, toasts and the files under the app's themes folder.
 * B4AReset.reset clears shared state before each test, and a second call within a test stands for
 * an app restart. A test opens the chooser by clicking the skin button and looks up items by theme
 * file name, and idle() runs the work that each click posts. The delete dialog is modal, so
 * answer() must queue its button click before the long click that opens the dialog.
 */
package com.cyranix.hafez;

import static com.cyranix.hafez.B4AReset.menu;
import static com.cyranix.hafez.B4AReset.next;
import static com.cyranix.hafez.B4AReset.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    /**
     * Expected ARGB ints, compared directly with ColorDrawable.getColor and
     * TextView.getCurrentTextColor.
     */
    static final int DARK_BG = -14805210, DARK_TITLE = -1516816, DARK_BEYT = -1186830, LIGHT_BG = -725001;

    @Before
    public void reset() throws Exception {
        B4AReset.reset();
    }

    // the main looper's clock stays under main's 2 s APITimer (the channel invitation dialog)
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void startMain() {
        // setup() takes the activity through create, start and resume, and idle() then runs
        // whatever those steps posted to the main looper.
        Robolectric.buildActivity(main.class).setup();
        idle();
    }

    static View v(Object wrapper) {
        return (View) ((anywheresoftware.b4a.ObjectWrapper<?>) wrapper).getObject();
    }

    static TextView chooserItem(String file) {
        // The chooser only exists after this click and its posted work, so menu(file) is called
        // after idle().
        v(main.mostCurrent._skinbtn).performClick();
        idle();
        return (TextView) menu(file);
    }

    static int bg() {
        // This cast assumes the applied theme sets a plain colour background; any other drawable
        // fails the test with a ClassCastException.
        return ((android.graphics.drawable.ColorDrawable) v(main.mostCurrent._activity).getBackground()).getColor();
    }

    // Msgbox2 is modal: the answer is posted before the action that opens the dialog
    static void answer(int button) {
        // The click looks up the latest dialog only when the message is dispatched, which happens
        // inside the modal wait loop after the dialog is shown. At posting time there is no dialog
        // yet.
        new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
    }

    static void dataState(int state) {
        // The store tests set this before startMain, so the connection state is already in place
        // when the store opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDataState(state);
    }

    static File installed(String file) {
        // Themes, built-in ones included, are stored as files under filesDir/themes.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "themes/" + file);
    }

    @Test
    public void choosingAThemeAppliesItAndKeepsItAfterARestart() throws Exception {
        startMain();
        // On a fresh reset the check mark prefix marks witchy-light as the current theme.
        assertEquals("\u2714\ufe0f جادویی روشن", chooserItem("witchy-light.hafez").getText().toString());
        // The chooser is still open from the previous call, so the item is looked up without
        // clicking the skin button again.
        TextView dark = (TextView) menu("witchy-dark.hafez");
        assertEquals("جادویی تیره", dark.getText().toString());
        dark.performClick();
        idle();
        assertDark();
        // Resetting and starting main again passes only if the dark choice was persisted and is
        // reapplied at start.
        B4AReset.reset();
        startMain();
        assertDark();
    }

    static void assertDark() {
        assertEquals(DARK_BG, bg());
        assertEquals(DARK_TITLE, ((TextView) v(main.mostCurrent._title)).getCurrentTextColor());
        // The verse colour is read from the first child of the swp panel.
        assertEquals(DARK_BEYT, ((TextView) ((ViewGroup) v(main.mostCurrent._swp.getPanel())).getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void aBuiltInThemeCannotBeDeleted() {
        startMain();
        chooserItem("witchy-dark.hafez").performLongClick();
        idle();
        assertEquals("تم های پیشفرض قابل حذف نیستند", ShadowToast.getTextOfLatestToast());
        // The built-in file exists on disk, so the refusal comes from the theme being built in,
        // not from a missing file.
        assertTrue(installed("witchy-dark.hafez").exists());
    }

    @Test
    public void deletingAnInstalledThemeAsksFirstAndFallsBackToTheDefault() throws Exception {
        startMain();
        // Installs the theme straight from the web service's fixture file, so no network or store
        // is needed.
        theme._create(main.mostCurrent.activityBA, new String(java.nio.file.Files.readAllBytes(
            new File(webservice.WebService.FILES, "service.example/api/hafez/getTheme/turquoise").toPath()), "UTF-8"));
        chooserItem("turquoise.hafez").performClick();
        idle();
        // Confirms the switch away from the default, so the fallback check after deletion means
        // something.
        assertNotEquals(LIGHT_BG, bg());
        // The same item is long-clicked twice: once answered No, which must keep the file, and
        // once answered Yes.
        TextView item = chooserItem("turquoise.hafez");
        answer(AlertDialog.BUTTON_NEGATIVE);
        item.performLongClick();
        idle();
        assertTrue(installed("turquoise.hafez").exists());
        answer(AlertDialog.BUTTON_POSITIVE);
        item.performLongClick();
        idle();
        assertFalse(installed("turquoise.hafez").exists());
        // After the current theme is deleted, the current theme reverts to witchy-light and its
        // background is applied.
        assertEquals("witchy-light.hafez", theme._current);
        assertEquals(LIGHT_BG, bg());
    }

    @Test
    public void theStoreListsThemesAndInstallsTheTappedOne() throws Exception {
        webservice.WebService.start();
        dataState(TelephonyManager.DATA_CONNECTED);
        startMain();
        v(main.mostCurrent._skinbtn).performLongClick();
        // The store activity is built from the intent that B4AReset.next returns for store, which
        // is the one the long click started.
        Robolectric.buildActivity(store.class, next(store.class)).setup();
        idle();
        ViewGroup list = (ViewGroup) v(store.mostCurrent._themelist.getPanel());
        // The list fills asynchronously, so the test polls and idles until both rows appear.
        waitFor(() -> list.getChildCount() == 2, 500, 20, B4AReset::idle);
        assertEquals("فیروزه‌ای", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("شب لاجوردی", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        waitFor(() -> installed("lapis-night.hafez").exists(), 500, 20, B4AReset::idle);
        assertEquals("تم 'lapis-night.hafez' نصب شد.", ShadowToast.getTextOfLatestToast());
        v(store.mostCurrent._backbtn).performClick();
        idle();
        // The installed theme then appears in the chooser under its store title.
        assertEquals("شب لاجوردی", chooserItem("lapis-night.hafez").getText().toString());
    }

    @Test
    public void theStoreWithoutAConnectionShowsTheToastAndAnEmptyList() {
        dataState(TelephonyManager.DATA_DISCONNECTED);
        startMain();
        v(main.mostCurrent._skinbtn).performLongClick();
        // Here the intent is taken straight from Robolectric's record of the next started
        // activity.
        Robolectric.buildActivity(store.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();
        assertEquals("خطا در اتصال به اینترنت", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) v(store.mostCurrent._themelist.getPanel())).getChildCount());
    }

    @Test
    public void aThemeNameLeavingTheThemesFolderIsRefused() throws Exception {
        startMain();
        // _create signals a refused name with an empty first element. The test also checks that
        // nothing was written one level up in filesDir.
        String[] r = theme._create(main.mostCurrent.activityBA, "{\"themename\": \"../evil.hafez\", \"content\": \"{}\"}");
        assertEquals("", r[0]);
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "evil.hafez").exists());
    }
}
