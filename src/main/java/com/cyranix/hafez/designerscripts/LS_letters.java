/*
 * Stretches the letter panel to the whole screen and the scroll view to full width, then centers a
 * 30%-width chooser button whose bottom edge sits 20*scale from the top; no views are scaled
 * first.
 */
package com.cyranix.hafez.designerscripts;

public class LS_letters{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("letterpanel").vw.setWidth((int)((0.0+1d*width)));
views.get("letterpanel").vw.setHeight((int)((0+1d*height)));
views.get("sclt").vw.setWidth((int)((1d*width)));
views.get("letterchooserbtn").vw.setTop((int)((20d*scale-views.get("letterchooserbtn").vw.getHeight())));
views.get("letterchooserbtn").vw.setWidth((int)((0.3*width)));
views.get("letterchooserbtn").vw.setLeft((int)((0.5*width-views.get("letterchooserbtn").vw.getWidth()/2)));

}
}
