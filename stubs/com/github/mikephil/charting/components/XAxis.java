// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.XAxis): the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /** The stand-in draws the labels below the plot (left of it for lying bars). */
    public void setPosition(XAxisPosition position) {
    }
}
