/*
 * Scales all views, then pins the image view to the top-left corner and stretches it over the full
 * screen width and height, ignoring its scaled size.
 */
package com.cyranix.hafez.designerscripts;

public class LS_showimg{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setLeft(0);
views.get("imageview1").vw.setWidth((int)((0+1d*width-0)));
views.get("imageview1").vw.setTop(0);
views.get("imageview1").vw.setHeight((int)((0+1d*height-0)));

}
}
