/*
 * Lays out a full-width dialog from screen width, height and scale: a header strip with a close
 * button at left and an icon at right, then a text label, a banner image and a footer panel
 * stacked down to the screen bottom, with a button centered in the footer. Each view reads sizes
 * already set on earlier views, so the order of statements matters.
 */
package com.cyranix.hafez.designerscripts;

public class LS_bigdialog{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft(0);
views.get("panel1").vw.setWidth((int)((1d*width - 0)));
// Centering reads the width set just above, so the width must be set first; here it is the full
// width, giving left 0.
views.get("panel1").vw.setLeft((int)((0.5*width - views.get("panel1").vw.getWidth()/2)));
views.get("panel1").vw.setHeight((int)((0.2*width)));
views.get("panel1").vw.setTop(0);
views.get("closebtn").vw.setHeight((int)((0.07*width)));
views.get("closebtn").vw.setWidth((int)((0.07*width)));
views.get("closebtn").vw.setLeft((int)((10d*scale)));
// Centered in the header: with width 1000, (200-70)/2 gives 65.
views.get("closebtn").vw.setTop((int)((views.get("panel1").vw.getHeight()-views.get("closebtn").vw.getHeight())/2d));
views.get("imageicon").vw.setWidth((int)((0.175*width)));
views.get("imageicon").vw.setHeight((int)((0.175*width)));
// Right-aligned 10*scale in from the header's right edge; with width 1000 and scale 1 the left is
// 815.
views.get("imageicon").vw.setLeft((int)((views.get("panel1").vw.getLeft()+views.get("panel1").vw.getWidth()-10d*scale-views.get("imageicon").vw.getWidth())));
views.get("imageicon").vw.setTop((int)((views.get("panel1").vw.getHeight()-views.get("imageicon").vw.getHeight())/2d));
views.get("lbltitle").vw.setLeft(views.get("panel1").vw.getLeft());
views.get("lbltitle").vw.setWidth((int)((views.get("imageicon").vw.getLeft()-5d*scale-views.get("panel1").vw.getLeft())));
views.get("lbltitle").vw.setHeight((int)((0.12*width)));
views.get("lbltitle").vw.setTop((int)((views.get("panel1").vw.getHeight()-views.get("lbltitle").vw.getHeight())/2d));
views.get("lbltext").vw.setLeft(views.get("panel1").vw.getLeft());
views.get("lbltext").vw.setWidth((int)((views.get("panel1").vw.getLeft()+views.get("panel1").vw.getWidth()-views.get("panel1").vw.getLeft())));
views.get("lbltext").vw.setHeight((int)((0.45*width)));
// Starts at the icon's bottom rather than the header's: top 12 plus 175 gives 187.
views.get("lbltext").vw.setTop((int)((views.get("imageicon").vw.getTop()+views.get("imageicon").vw.getHeight())));
views.get("imagebanner").vw.setLeft(views.get("panel1").vw.getLeft());
views.get("imagebanner").vw.setWidth((int)((views.get("panel1").vw.getLeft()+views.get("panel1").vw.getWidth()-views.get("panel1").vw.getLeft())));
views.get("imagebanner").vw.setHeight((int)((0.6*width)));
views.get("imagebanner").vw.setTop((int)((views.get("lbltext").vw.getTop()+views.get("lbltext").vw.getHeight()+2d*scale)));
views.get("panel2").vw.setTop((int)((views.get("imagebanner").vw.getTop()+views.get("imagebanner").vw.getHeight())));
// Fills from the banner's bottom to the screen bottom; with height 1800 the banner ends at 1239
// and this gives 561.
views.get("panel2").vw.setHeight((int)((1d*height-(views.get("imagebanner").vw.getTop()+views.get("imagebanner").vw.getHeight()))));
views.get("panel2").vw.setLeft(0);
views.get("panel2").vw.setWidth((int)((1d*width - 0)));
views.get("button1").vw.setLeft(0);
views.get("button1").vw.setWidth((int)((0.6*width - 0)));
views.get("button1").vw.setLeft((int)((0.5*width - views.get("button1").vw.getWidth()/2)));
views.get("button1").vw.setHeight((int)((0.13*width)));
// Uses only panel2's height, not its top: (561-130)/2 gives 215.
views.get("button1").vw.setTop((int)((views.get("panel2").vw.getHeight()-views.get("button1").vw.getHeight())/2d));

}
}
