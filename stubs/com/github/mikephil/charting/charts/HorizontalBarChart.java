// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.HorizontalBarChart): a bar
// chart whose bars lie, growing to the right from the x axis on the left.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
