// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.CombinedChart): bars and a
// line in one chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

/**
 * Supplies only bar and line data; MPAndroidChart's CombinedChart also draws scatter, candle and
 * bubble data.
 */
public class CombinedChart extends BarLineChartBase {

    private CombinedData data;

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }


    public void setDrawBarShadow(boolean enabled) {
        // the stand-in draws no shadow behind the bars
    }

    @Override
    protected BarData barData() {
        return data != null ? data.getBarData() : null;
    }

    @Override
    protected LineData lineData() {
        return data != null ? data.getLineData() : null;
    }
}
