/*
 * Sets the layout scale rate to 0.3 and then scales every view in the given map with that rate.
 */
package com.cyranix.hafez.designerscripts;

public class LS_acshort{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
