/*
 * Opens each push-message screen directly with a JSON message in the "json" extra and checks what
 * it shows and what its buttons do. open builds the message, starts the activity, and runs pending
 * main-looper tasks. color waits for the image to load and reads one pixel from it. click presses
 * a view and reports the action and data of whatever activity that press started. All the image
 * fields point at IMG, so every loaded image is expected to show GREEN.
 */
package com.cyranix.hafez;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushScreensTest {
    static final String IMG = "http://service.example/images/push.png";
    static final int GREEN = 0xFF4CAF50; // push.png
    /**
     * tg:HafezChannel in the message's link is expected to open as this resolve URI, so the
     * screens rewrite the short form before starting the view Intent.
     */
    static final String TG = Intent.ACTION_VIEW + " tg://resolve?domain=HafezChannel";
    static final String WEB = Intent.ACTION_VIEW + " https://example.org/hafez";
    Application app;

    @Before
    public void setUp() throws Exception {
        B4AReset.reset();
        // The image assertions rely on IMG being fetched from the service started here before each
        // screen opens.
        webservice.WebService.start();
        app = RuntimeEnvironment.getApplication();
        // The shadow TelephonyManager reports data as connected before any screen is opened.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDataState(TelephonyManager.DATA_CONNECTED);
    }

    static void idle() {
        // Runs the main-looper tasks that fall due within the next 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the screen as pushejsonservice does: the message in the extra "json". */
    <T extends Activity> T open(Class<T> c, String type, String link) {
        // The icon and the banner both use IMG, so the expected colour of every image is the same
        // GREEN.
        String json = "{\"type\":\"" + type + "\",\"title\":\"پیام تازه\",\"text\":\"متن پیام\",\"icon\":\"" + IMG
                + "\",\"image\":\"" + IMG + "\",\"video\":\"http://service.example/v.mp4\",\"button\":\"ببینید\",\"link\":\"" + link + "\"}";
        T a = Robolectric.buildActivity(c, new Intent(app, c).putExtra("json", json)).setup().get();
        idle();
        return a;
    }

    /** Waits (bounded) for the downloads, then gives the shown image's colour. */
    static int color(ViewWrapper<?> v) throws Exception {
        ImageView iv = (ImageView) v.getObject();
        B4AReset.waitFor(() -> iv.getDrawable() != null, 100, 50, PushScreensTest::idle);
        // Reads pixel (1, 1) of the loaded bitmap, which must be at least 2 by 2 pixels.
        return ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(1, 1);
    }

    static String text(ViewWrapper<?> v) {
        return ((TextView) v.getObject()).getText().toString();
    }

    String click(ViewWrapper<?> v) {
        v.getObject().performClick();
        idle();
        Intent i = shadowOf(app).getNextStartedActivity();
        // Returns null when the press starts no activity; otherwise the result has the same
        // "action data" form as TG and WEB.
        return i == null ? null : i.getAction() + " " + i.getDataString();
    }

    @Test
    public void bigAndSmallDialogShowMessageAndOpenLink() throws Exception {
        bigdialog b = open(bigdialog.class, "bigdialog", "tg:HafezChannel");
        assertEquals("پیام تازه", text(b._lbltitle));
        assertEquals("متن پیام", text(b._lbltext));
        assertEquals("ببینید", text(b._button1));
        assertEquals(GREEN, color(b._imageicon));
        assertEquals(GREEN, color(b._imagebanner));
        assertEquals(TG, click(b._button1));
        // The close button starts nothing and finishes the dialog.
        assertNull(click(b._closebtn));
        assertTrue(b.isFinishing());

        smalldialog s = open(smalldialog.class, "smalldialog", "https://example.org/hafez");
        assertEquals("پیام تازه", text(s._lbltitle));
        assertEquals("متن پیام", text(s._lbltext));
        assertEquals(GREEN, color(s._imageicon));
        assertEquals(GREEN, color(s._imagebanner));
        assertEquals(WEB, click(s._button1));
        click(s._closebtn);
        assertTrue(s.isFinishing());
    }

    @Test
    public void textDialogScrollsItsText() throws Exception {
        textdialog t = open(textdialog.class, "textdialog", "https://example.org/hafez");
        assertEquals("پیام تازه", text(t._lbltitle));
        assertEquals("متن پیام", text(t._lbltext));
        assertTrue(t._lbltext.getHeight() > 0);
        // The scroll panel is sized to the text label's height, so long text scrolls instead of
        // being clipped.
        assertEquals(t._lbltext.getHeight(), t._scrollview1.getPanel().getHeight());
        assertEquals(WEB, click(t._button1));
        click(t._closebtn);
        assertTrue(t.isFinishing());
    }

    @Test
    public void showImgFullScreenAndPopImgWithClose() throws Exception {
        showimg f = open(showimg.class, "showimg", "");
        assertEquals(GREEN, color(f._imageview1));
        // The "showimg" type fills the full layout width and has no close button, so _closebtn is
        // never initialized.
        assertEquals(f.layout.getWidth(), f._imageview1.getWidth());
        assertFalse(f._closebtn.IsInitialized());
        showimg p = open(showimg.class, "popimg", "");
        assertEquals(GREEN, color(p._imageview1));
        // The "popimg" type narrows the image to 81% of the layout width, truncated to int; a 1000
        // px layout gives 810 px.
        assertEquals((int) (0.81 * p.layout.getWidth()), p._imageview1.getWidth());
        click(p._closebtn);
        assertTrue(p.isFinishing());
    }

    @Test
    public void videoShowPlaysVideoWithButtons() throws Exception {
        videoshow v = open(videoshow.class, "videoshow", "tg:HafezChannel");
        // The video view plays the message's "video" URL unchanged.
        assertEquals("http://service.example/v.mp4", shadowOf(v._videoview1).getVideoURIString());
        assertEquals("ببینید", text(v._button1));
        assertEquals(TG, click(v._button1));
        click(v._closebtn);
        assertTrue(v.isFinishing());
    }
}
