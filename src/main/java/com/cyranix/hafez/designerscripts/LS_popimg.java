/*
 * Scales all views, then centers a square image sized to 81% of the screen width and pins a small
 * close button 10*scale inside its top-left corner.
 */
package com.cyranix.hafez.designerscripts;

public class LS_popimg{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setLeft(0);
views.get("imageview1").vw.setWidth((int)((0.81*width-0)));
views.get("imageview1").vw.setTop(0);
views.get("imageview1").vw.setHeight((int)((0.81*width-0)));
views.get("imageview1").vw.setLeft((int)((0.5*width-views.get("imageview1").vw.getWidth()/2)));
// Centering reads the sizes set above; width 1000 and height 1600 give an 810 square at left 95,
// top 395.
views.get("imageview1").vw.setTop((int)((0.5*height-views.get("imageview1").vw.getHeight()/2)));
views.get("closebtn").vw.setHeight((int)((0.05*width)));
views.get("closebtn").vw.setWidth((int)((0.05*width)));
views.get("closebtn").vw.setLeft((int)((views.get("imageview1").vw.getLeft()+10d*scale)));
views.get("closebtn").vw.setTop((int)((views.get("imageview1").vw.getTop()+10d*scale)));

}
}
