package com.cyranix.hafez;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The program's start: the web-service stand-in, then the launcher activity; a dialog that opens is
 *  printed and answered "later" as a user would; after 5 s prints the screen's text and writes target/screenshot.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HafezStart {
    @Test
    public void start() throws Exception {
        webservice.WebService.start();
        // a phone with mobile data: main asks the web service for its channel button and join code
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDataState(TelephonyManager.DATA_CONNECTED);
        main activity = Robolectric.buildActivity(main.class).setup().get();
        Handler handler = new Handler(Looper.getMainLooper());
        // Polls every 100 ms until a dialog shows. It answers that one only: after the press it
        // does not repost, so a later dialog stays open.
        handler.post(new Runnable() {
            public void run() {
                AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                if (dialog == null || !dialog.isShowing()) {
                    handler.postDelayed(this, 100);
                    return;
                }
                StringBuilder text = new StringBuilder();
                collect(dialog.getWindow().getDecorView(), text);
                System.out.println("---- dialog ----\n" + text + "---- answered: " + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            }
        });
        // the stand-in answers on its own threads in real time: let the 5 s pass in real time too
        for (int step = 0; step < 50; step++) {
            // 50 steps move the looper clock 5 s while about 5 s of real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("---- screen text ----\n" + text + "---------------------");
        // Needs a laid-out root: a zero width or height makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Run with -Dscreenshot=path to write elsewhere.
        String out = System.getProperty("screenshot", "target/screenshot.png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            // PNG is lossless; the quality value is ignored for it.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("screenshot: " + out);
    }

    private static void collect(View v, StringBuilder out) {
        // Hidden views are skipped with all their children, and empty text views print nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
