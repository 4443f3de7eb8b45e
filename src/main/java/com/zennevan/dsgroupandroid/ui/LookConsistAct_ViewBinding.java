/*
 * Binds six views of LookConsistAct by id to its fields: the date row, the date label, the two bar
 * charts, the horizontal bar chart and the tab layout. The one-argument constructor searches from
 * the activity window's decor view. unbind clears the same six fields and then calls the parent
 * unbind. A second call throws because target is already null.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class LookConsistAct_ViewBinding extends SimpleActivity_ViewBinding {
    private LookConsistAct target;

    @UiThread
    public LookConsistAct_ViewBinding(LookConsistAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        LookConsistAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.linDate = null;
        target.tv_date = null;
        target.aaChartView = null;
        target.aaChartView1 = null;
        target.horizontalBarChart = null;

        target.comTab = null;
        // Own fields are cleared before the parent unbinds its part, the reverse of the
        // constructor, where the parent binds first.
        super.unbind();
    }

    @UiThread
    public LookConsistAct_ViewBinding(LookConsistAct target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or has the wrong view type, so the
        // layout must contain all six views.
        target.linDate = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'linDate'", LinearLayout.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.aaChartView = Utils.findRequiredViewAsType(source, R.id.aaChartView, "field 'aaChartView'", BarChart.class);
        target.aaChartView1 = Utils.findRequiredViewAsType(source, R.id.aaChartView1, "field 'aaChartView1'", BarChart.class);
        target.horizontalBarChart = Utils.findRequiredViewAsType(source, R.id.horizontalBarChart, "field 'horizontalBarChart'", HorizontalBarChart.class);
        target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    }
}
