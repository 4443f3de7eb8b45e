// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.YAxis): a y axis (left or
// right), with room left above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    /** Room above the largest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    /** Room below the smallest value, in percent of the range. */
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    /** The stand-in draws the labels outside the plot. */
    public void setPosition(YAxisLabelPosition position) {
    }
}
