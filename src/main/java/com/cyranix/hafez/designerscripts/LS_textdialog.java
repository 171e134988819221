/*
 * Lays out a centered dialog panel with a close button at its top-left, a button near its bottom,
 * a scroll view filling the space between them and a title label just above the scroll view. Later
 * views read positions set earlier, so the statements must keep this order.
 */
package com.cyranix.hafez.designerscripts;

public class LS_textdialog{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft(0);
views.get("panel1").vw.setWidth((int)((0.8*width - 0d*scale)));
views.get("panel1").vw.setLeft((int)((0.5*width - views.get("panel1").vw.getWidth()/2)));
views.get("panel1").vw.setHeight((int)((0.87*width)));
// With width 1000 and height 1600 the panel is 800 by 870 at left 100, top 365.
views.get("panel1").vw.setTop((int)((0.5*height-views.get("panel1").vw.getHeight()/2)));
views.get("closebtn").vw.setHeight((int)((0.05*width)));
views.get("closebtn").vw.setWidth((int)((0.05*width)));
views.get("closebtn").vw.setLeft((int)((views.get("panel1").vw.getLeft()+10d*scale)));
views.get("closebtn").vw.setTop((int)((views.get("panel1").vw.getTop()+10d*scale)));
views.get("button1").vw.setLeft(0);
views.get("button1").vw.setWidth((int)((0.6*width - 0)));
views.get("button1").vw.setLeft((int)((0.5*width - views.get("button1").vw.getWidth()/2)));
views.get("button1").vw.setHeight((int)((0.13*width)));
// The bottom sits 5*scale above the panel's bottom: with scale 1, 365+870-5-130 gives 1100.
views.get("button1").vw.setTop((int)((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()-5d*scale-views.get("button1").vw.getHeight())));
views.get("scrollview1").vw.setLeft(views.get("panel1").vw.getLeft());
views.get("scrollview1").vw.setWidth((int)((views.get("panel1").vw.getLeft()+views.get("panel1").vw.getWidth()-views.get("panel1").vw.getLeft())));
views.get("scrollview1").vw.setTop((int)((views.get("closebtn").vw.getTop()+views.get("closebtn").vw.getHeight()+35d*scale)));
// Spans from 35*scale below the close button to 6*scale above button1: 1100-6-460 gives 634.
views.get("scrollview1").vw.setHeight((int)((views.get("button1").vw.getTop()-6d*scale-(views.get("closebtn").vw.getTop()+views.get("closebtn").vw.getHeight()+35d*scale))));
views.get("lbltitle").vw.setLeft(views.get("panel1").vw.getLeft());
views.get("lbltitle").vw.setWidth((int)((views.get("panel1").vw.getLeft()+views.get("panel1").vw.getWidth()-views.get("panel1").vw.getLeft())));
views.get("lbltitle").vw.setHeight((int)((0.12*width)));
// Ends at the scroll view's top, so here it starts at 340.
views.get("lbltitle").vw.setTop((int)((views.get("scrollview1").vw.getTop()-views.get("lbltitle").vw.getHeight())));

}
}
