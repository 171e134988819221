// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.Regex): regular expressions.
package anywheresoftware.b4a.keywords;

public class Regex {
    /** Splits text around the matches of pattern (java.util.regex; trailing empty strings dropped). */
    public static String[] Split(String pattern, String text) {
        return java.util.regex.Pattern.compile(pattern).split(text);
    }
}
