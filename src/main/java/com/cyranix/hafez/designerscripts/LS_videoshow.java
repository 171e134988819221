/*
 * Lays out the video screen's views for any screen size by computing each view's position and size
 * from the screen width and height. panel1 is sized and centred first, then button1 and closebtn
 * are placed from panel1's final bounds, so that order must be kept.
 */
package com.cyranix.hafez.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_videoshow {

public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
  // Shrinks every view's stored designer size by the scale rate before the explicit placements
  // below overwrite the positions that follow.
  LayoutBuilder.setScaleRate(0.3);
  LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0d));
views.get("panel1").vw.setWidth((int)((90d)/100*width-(0d)));
views.get("panel1").vw.setTop((int)(0d));
views.get("panel1").vw.setHeight((int)((90d)/100*height-(0d)));
// Centring must follow the width and height settings because it reads them back. With width 1000
// and height 800, panel1 is 900 by 720, so left is 500-450=50 and top is 400-360=40.
views.get("panel1").vw.setLeft((int)(((50d)*width/100d)-(views.get("panel1").vw.getWidth() / 2)));
views.get("panel1").vw.setTop((int)(((50d)*height/100d)-(views.get("panel1").vw.getHeight() / 2)));

views.get("button1").vw.setLeft((int)( (views.get("panel1").vw.getLeft())+(7d*scale)));
// The button spans the panel minus 7*scale on each side, so its width is panel width minus
// 14*scale.
views.get("button1").vw.setWidth((int)( ((views.get("panel1").vw.getLeft())+(views.get("panel1").vw.getWidth())-(7d*scale))-((views.get("panel1").vw.getLeft())+(7d*scale))));
views.get("button1").vw.setHeight((int)((13d)/100*(width)));
// Puts the button's bottom 2% of the screen width above panel1's bottom edge, so its height must
// already be set.
views.get("button1").vw.setTop((int)( ((views.get("panel1").vw.getTop())+(views.get("panel1").vw.getHeight())-((2d)/100*(width)))-(views.get("button1").vw.getHeight())));
views.get("closebtn").vw.setHeight((int)((5d)/100*(width)));
views.get("closebtn").vw.setWidth((int)((5d)/100*(width)));
views.get("closebtn").vw.setLeft((int)( (views.get("panel1").vw.getLeft())+(10d*scale)));
views.get("closebtn").vw.setTop((int)( (views.get("panel1").vw.getTop())+(10d*scale)));
}
}
