/*
 * Stretches the menu wrapper to the full screen width and height; nothing else is positioned and
 * no views are scaled.
 */
package com.cyranix.hafez.designerscripts;

public class LS_main{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("menuwrapper").vw.setWidth((int)((0+1d*width)));
views.get("menuwrapper").vw.setHeight((int)((0+1d*height)));

}
}
