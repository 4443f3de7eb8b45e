/*
 * Binds IncomeChangesAct's annotated view fields: the constructor looks up each required view by
 * id under the given root and assigns it to the activity, after the superclass binding has run.
 * unbind nulls those same fields, then delegates to the superclass, and allows only one call.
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
import com.github.mikephil.charting.charts.CombinedChart;

public class IncomeChangesAct_ViewBinding extends SimpleActivity_ViewBinding {
  private IncomeChangesAct target;

  @UiThread
  public IncomeChangesAct_ViewBinding(IncomeChangesAct target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeChangesAct_ViewBinding(IncomeChangesAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if its id is missing or the view has a different type, naming the
    // field in the error.
    target.linDate = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'linDate'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.aaChartView = Utils.findRequiredViewAsType(source, R.id.aaChartView, "field 'aaChartView'", CombinedChart.class);
    target.aaChartView1 = Utils.findRequiredViewAsType(source, R.id.aaChartView1, "field 'aaChartView1'", CombinedChart.class);
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    IncomeChangesAct target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linDate = null;
    target.tv_date = null;
    target.aaChartView = null;
    target.aaChartView1 = null;
    target.comTab = null;

    super.unbind();
  }
}
