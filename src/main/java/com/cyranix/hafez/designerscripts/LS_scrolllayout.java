/*
 * Stretches the scroll view to the full screen width and height; no other views are touched and
 * none are scaled.
 */
package com.cyranix.hafez.designerscripts;

public class LS_scrolllayout{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("scact").vw.setWidth((int)((0.0+1d*width)));
views.get("scact").vw.setHeight((int)((0+1d*height)));

}
}
