// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.StringUtils): string helpers.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import java.net.URLDecoder;

public class StringUtils {
    /** Decodes a URL-encoded string with the charset ("UTF8"). */
    public String DecodeUrl(String url, String charset) throws java.io.UnsupportedEncodingException {
        return URLDecoder.decode(url, charset);
    }

    /** Height (px) that text takes in textView at the view's width. */
    public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
        android.view.ViewGroup.LayoutParams lp = textView.getLayoutParams();
        int width = lp != null && lp.width >= 0 ? lp.width : textView.getWidth();
        width = Math.max(0, width - textView.getPaddingLeft() - textView.getPaddingRight());
        StaticLayout sl = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0f, 1f).setIncludePad(false).build();
        return sl.getLineTop(sl.getLineCount());
    }
}
