package com.cyranix.hafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void reset() throws Exception {
        B4AReset.reset();
    }

    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void startShowsGhazalOne() {
        Robolectric.buildActivity(main.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", main.mostCurrent._number.getText());
        assertTrue(texts((View) main.mostCurrent._swp.getObject()).contains("(غزل 1، مصراع 1)"));
    }
}
