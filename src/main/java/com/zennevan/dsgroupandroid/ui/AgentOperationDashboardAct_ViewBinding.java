/*
 * Looks up the dashboard activity's views under a root view, stores each in a field of that
 * activity, and nulls those fields again on unbind. The constructor runs the base binding first,
 * so its fields are set before these. The unbind method reverses that order, clearing these fields
 * before handing on to the base. The stored target is the only state: it is set once and cleared
 * on the first unbind.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

public class AgentOperationDashboardAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * The activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AgentOperationDashboardAct target;

  @UiThread
  public AgentOperationDashboardAct_ViewBinding(AgentOperationDashboardAct target) {
    // With no root view given, the window's decor view is searched, so every id below must sit
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentOperationDashboardAct_ViewBinding(AgentOperationDashboardAct target, View source) {
    // The base binding fills its own fields from the same source before any dashboard field is
    // looked up.
    super(target, source);

    this.target = target;

    // Butter Knife's required-view helper throws when the id is not found under source or the view
    // is not of the given class, naming the field in the message, so dropping any of these ids
    // from the layout breaks the activity at bind time.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.linDate = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'linDate'", LinearLayout.class);
    target.linIncome = Utils.findRequiredViewAsType(source, R.id.lin_income, "field 'linIncome'", LinearLayout.class);
    target.lin_rent_price_perfor = Utils.findRequiredViewAsType(source, R.id.lin_rent_price_perfor, "field 'lin_rent_price_perfor'", LinearLayout.class);
    target.lin_income_change = Utils.findRequiredViewAsType(source, R.id.lin_income_change, "field 'lin_income_change'", LinearLayout.class);
    target.lin_quhua = Utils.findRequiredViewAsType(source, R.id.lin_quhua, "field 'lin_quhua'", LinearLayout.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combinedChart, "field 'combinedChart'", CombinedChart.class);
    // Here and for aaChartView2 and aaChartView3 the id differs from the field name; the id
    // decides which chart lands in which field.
    target.rentAverageChart = Utils.findRequiredViewAsType(source, R.id.aaChartView1, "field 'rentAverageChart'", BarChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.aaChartView2, "field 'pieChart'", PieChart.class);
    target.horizontalBarChart = Utils.findRequiredViewAsType(source, R.id.horizontalBarChart, "field 'horizontalBarChart'", HorizontalBarChart.class);
    target.newAreaChart = Utils.findRequiredViewAsType(source, R.id.aaChartView3, "field 'newAreaChart'", BarChart.class);
    target.recentTab = Utils.findRequiredViewAsType(source, R.id.recent_tab, "field 'recentTab'", TabLayout.class);
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.linComTab = Utils.findRequiredViewAsType(source, R.id.lin_com_tab, "field 'linComTab'", LinearLayout.class);
    target.comTab2 = Utils.findRequiredViewAsType(source, R.id.com_tab2, "field 'comTab2'", CommonTabLayout.class);
    target.linComTab2 = Utils.findRequiredViewAsType(source, R.id.lin_com_tab2, "field 'linComTab2'", LinearLayout.class);
    target.comTab3 = Utils.findRequiredViewAsType(source, R.id.com_tab3, "field 'comTab3'", CommonTabLayout.class);
    target.linComTab3 = Utils.findRequiredViewAsType(source, R.id.lin_com_tab3, "field 'linComTab3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgentOperationDashboardAct target = this.target;
    // Reading and clearing target before touching any field makes a second call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of a layout that is going away.
    target.rl_back = null;
    target.tv_title = null;
    target.linTitle = null;
    target.tv_date = null;
    target.linDate = null;
    target.linIncome = null;
    target.lin_rent_price_perfor = null;
    target.lin_income_change = null;
    target.lin_quhua = null;
    target.viewMain = null;
    target.combinedChart = null;
    target.rentAverageChart = null;
    target.pieChart = null;
    target.horizontalBarChart = null;
    target.newAreaChart = null;
    target.recentTab = null;
    target.comTab = null;
    target.linComTab = null;
    target.comTab2 = null;
    target.linComTab2 = null;
    target.comTab3 = null;
    target.linComTab3 = null;

    // The base binding is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
