// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.BarChart): a bar chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;

public class BarChart extends BarLineChartBase {

    private BarData data;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }


    public void setDrawBarShadow(boolean enabled) {
        // the stand-in draws no shadow behind the bars
    }

    /** The x range always reaches half a bar past the first and last bars here. */
    public void setFitBars(boolean enabled) {
    }

    @Override
    protected BarData barData() {
        return data;
    }

    @Override
    protected LineData lineData() {
        return null;
    }
}
