package com.cyranix.hafez;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChannelTest {
    /**
     * Served for the getNotifButton request; tests overwrite or delete it, hence the save and
     * restore around each test.
     */
    static final File ANSWER = new File(webservice.WebService.FILES, "service.example/api/hafez/getNotifButton");
    static final int NKH = 0xFF29A9EB, CHANNEL = 0xFFE09F3E; // colours of nkh.png and of channel.png
    byte[] saved;
    /**
     * Number of dialogs the answerDialogs loop has pressed a button on.
     */
    int answered;
    Application app;
    main m;
    ImageView btn;
    View notif;

    @Before
    public void setUp() throws Exception {
        webservice.WebService.start();
        saved = Files.readAllBytes(ANSWER.toPath());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void restore() throws Exception {
        Files.write(ANSWER.toPath(), saved);
    }

    void online() {
        // Reports mobile data as connected; tests that skip this run main with no data connection.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDataState(TelephonyManager.DATA_CONNECTED);
    }

    /** Presses the given button of every modal dialog that shows (Msgbox2 runs the main looper). */
    void answerDialogs(int which) {
        Handler h = new Handler(Looper.getMainLooper());
        // The runnable reposts itself every 100 ms for the rest of the test, so it also catches
        // dialogs that open later, and being on the main looper it runs inside the loop a modal
        // dialog keeps.
        h.post(new Runnable() {
            public void run() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                if (d != null && d.isShowing()) {
                    answered++;
                    d.getButton(which).performClick();
                }
                h.postDelayed(this, 100);
            }
        });
    }

    /** Starts main with the web service answering getNotifButton with answer (null: 404). */
    void start(String answer) throws Exception {
        // A missing file gives the 404 answer; an empty string writes an empty file.
        if (answer == null) ANSWER.delete();
        else Files.write(ANSWER.toPath(), answer.getBytes(UTF_8));
        // Reset before every build, so a second start within one test behaves like a new process
        // while stored config stays.
        B4AReset.reset();
        m = Robolectric.buildActivity(main.class).setup().get();
        btn = m._nkhbtn.getObject();
        notif = m._nkhnotif.getObject();
    }

    static void waitFor(BooleanSupplier c) throws Exception {
        // Each try idles 300 ms of looper time, then sleeps 50 ms of real time, up to 60 tries.
        B4AReset.waitFor(c, 60, 50, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)));
    }

    int pixel() {
        // Samples pixel (5, 5) of the button's bitmap to tell which image is shown; 0 when the
        // drawable is not a bitmap, which matches neither colour.
        return btn.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) btn.getDrawable()).getBitmap().getPixel(5, 5) : 0;
    }

    String next() {
        Intent i = shadowOf(app).getNextStartedActivity();
        // Action and data of the next started activity; throws NullPointerException if none was
        // started.
        return i.getAction() + " " + i.getDataString();
    }

    String tapped() {
        btn.performClick();
        return next();
    }

    @Test
    public void imageButtonPopsInPulsesAndOpensTelegram() throws Exception {
        online();
        start("{\"mode\":1,\"imageUrl\":\"http%3A%2F%2Fservice.example%2Fimages%2Fchannel.png\",\"inTelegram\":true,"
                + "\"url\":\"HafezChannel\",\"showIndicator\":true,\"indicatorColor\":[255,229,57,53]}");
        config._setchannelnotified(m.activityBA, true); // no invitation here
        waitFor(() -> pixel() == CHANNEL);
        waitFor(() -> notif.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(btn).getAnimations().get(0) instanceof ScaleAnimation); // pops in
        assertEquals(-1, ((AlphaAnimation) notif.getAnimation()).getRepeatCount()); // pulses
        assertEquals(Intent.ACTION_VIEW + " tg://resolve?domain=HafezChannel", tapped());
        // The tap hides the indicator.
        assertNotEquals(View.VISIBLE, notif.getVisibility());
    }

    @Test
    public void newServerCounterPulsesAndTapOpensBrowser() throws Exception {
        online();
        answerDialogs(AlertDialog.BUTTON_NEGATIVE); // the invitation, after the join-code request: "بستن"
        start("{\"mode\":1,\"imageUrl\":\"http%3A%2F%2Fservice.example%2Fimages%2Fchannel.png\",\"inTelegram\":false,"
                + "\"url\":\"https%3A%2F%2Fexample.org%2Fhafez%3Fa%3D1\",\"showIndicator\":false}");
        // The counter set to 4 here is what _getcnotif reads after the tap.
        config._setsnotif(m.activityBA, 4);
        waitFor(() -> notif.getVisibility() == View.VISIBLE);
        // Exactly one dialog was answered, and closing it with the negative button started no
        // activity.
        assertEquals(1, answered);
        assertTrue(config._getchannelnotified(m.activityBA));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW + " https://example.org/hafez?a=1", tapped());
        assertEquals(4, config._getcnotif(m.activityBA));
        assertNotEquals(View.VISIBLE, notif.getVisibility());
    }

    @Test
    public void modeTwoHidesAndFailuresShowOfflineButton() throws Exception {
        answerDialogs(AlertDialog.BUTTON_NEGATIVE);
        // Four passes: no connection with an empty answer, then connected with an empty answer,
        // with no file (404) and with mode 2; all but mode 2 must end with the default image and
        // link.
        for (String answer : new String[] {"offline", "", null, "{\"mode\":2}"}) {
            if (!"offline".equals(answer)) online();
            start("offline".equals(answer) ? "" : answer);
            // Mode 2 only has to hide the button, so the default-button checks are skipped.
            if ("{\"mode\":2}".equals(answer)) {
                waitFor(() -> btn.getVisibility() != View.VISIBLE);
                continue;
            }
            waitFor(() -> pixel() == NKH);
            assertEquals(answer, View.VISIBLE, btn.getVisibility());
            assertEquals(Intent.ACTION_VIEW + " tg://resolve?domain=SampleChannel", tapped());
        }
    }

    @Test
    public void invitationOncePerVersionOpensChannel() throws Exception {
        answerDialogs(AlertDialog.BUTTON_POSITIVE); // offline: at once; "ادامه"
        start("");
        waitFor(() -> answered == 1);
        assertEquals("ادامه", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(Intent.ACTION_VIEW + " tg://resolve?domain=SampleChannel", next());
        assertTrue(config._getchannelnotified(m.activityBA));
        // Stored config survives the restart; answered staying 1 shows no second dialog opened.
        start(""); // next start: no invitation
        waitFor(() -> pixel() == NKH);
        assertEquals(1, answered);
    }

    @Test
    public void malformedAnswerGivesDefaultButton() throws Exception {
        start("");
        // Text that is not JSON gives mode 0 and empty url and image url; processBA is set once
        // main has started.
        notifbuttondata d = utils._parsenotifbuttondata(main.processBA, "<html>502 Bad Gateway</html>");
        assertEquals(0, d._mode);
        assertEquals("", d._url);
        assertEquals("", d._imageurl);
        // Mode 7 comes back as 2, a two-element colour array gives colour 0, and the url is
        // percent-decoded, so a%20b becomes a b.
        d = utils._parsenotifbuttondata(main.processBA, "{\"mode\":7,\"indicatorColor\":[1,2],\"url\":\"a%20b\"}");
        assertEquals(2, d._mode);
        assertEquals(0, d._indicatorcolor);
        assertEquals("a b", d._url);
    }
}
