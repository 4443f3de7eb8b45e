/*
 * Binds the three views of RentPricePerformanceAct from its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the source. The two-argument
 * constructor runs the superclass binding first, then looks up lin_date, tv_date and aaChartView,
 * each required and cast to its field type. unbind nulls the stored target before clearing the
 * fields, so a second call throws, and it calls the superclass unbind last.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.github.mikephil.charting.charts.BarChart;

public class RentPricePerformanceAct_ViewBinding extends SimpleActivity_ViewBinding {
    private RentPricePerformanceAct target;

    @UiThread
    public RentPricePerformanceAct_ViewBinding(RentPricePerformanceAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        RentPricePerformanceAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.linDate = null;
        target.tv_date = null;
        target.barChart = null;
        super.unbind();
    }

    @UiThread
    public RentPricePerformanceAct_ViewBinding(RentPricePerformanceAct target, View source) {
        super(target, source);

        this.target = target;

        target.linDate = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'linDate'", LinearLayout.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.aaChartView, "field 'barChart'", BarChart.class);
    }
}
