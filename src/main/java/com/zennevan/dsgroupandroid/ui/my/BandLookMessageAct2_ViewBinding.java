/*
 * Binds the views of BandLookMessageAct2's layout into the activity's fields and routes clicks on
 * four of them to its onViewClicked method, then undoes all of it on unbind. The constructor looks
 * up each id under a source view and throws, naming the field, when an id is missing or the view
 * has the wrong type. unbind nulls the same fields, detaches the four listeners and then releases
 * the parent binding. The constructor must have completed before unbind runs, and unbind may run
 * only once because it clears target.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class BandLookMessageAct2_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Activity being bound. It is set in the constructor and cleared at the start of unbind, so null
   * here means the binding has already been released.
   */
  private BandLookMessageAct2 target;

  /**
   * Raw views that received click listeners, kept only so unbind can remove those listeners. Each
   * one is the same object as the matching typed field on the target.
   */
  private View llIndustryView;
  private View llBandTimeView;
  private View llVisitTimeView;
  private View tvChoose2View;

  @UiThread
  public BandLookMessageAct2_ViewBinding(BandLookMessageAct2 target) {
    // Searches the whole window from its decor view, so this form only works after the activity
    // has set its content view; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    BandLookMessageAct2 target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every injected field so the activity no longer keeps its views reachable after
    // teardown.
    target.linMain = null;
    target.radioGroups = null;
    target.tvAddMust = null;
    target.linAddHouse = null;
    target.etCustomer = null;
    target.etCustomerCompany = null;
    target.tvIndustry = null;
    target.llIndustry = null;
    target.etAgentCompany = null;
    target.etAgentName = null;
    target.tvBandTime = null;
    target.llBandTime = null;
    target.etBandMsg = null;
    target.textViewCounter = null;
    target.tvVisitTime = null;
    target.llVisitTime = null;
    target.etVisitMsg = null;
    target.textViewCounter2 = null;
    target.etAgentPhone = null;
    target.etMinArea = null;
    target.etMaxArea = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.etCustomerPhone = null;
    target.tvChoose2 = null;
    target.tvSubmit = null;
    target.linChooseBuild = null;
    target.rvChooseBuild = null;

    // Removing the listeners drops the anonymous classes that capture target. These fields are
    // non-null only after a constructor that completed, which unbind relies on.
    llIndustryView.setOnClickListener(null);
    llIndustryView = null;
    llBandTimeView.setOnClickListener(null);
    llBandTimeView = null;
    llVisitTimeView.setOnClickListener(null);
    llVisitTimeView = null;
    tvChoose2View.setOnClickListener(null);
    tvChoose2View = null;

    // The parent binding is released last, after this class's own state.
    super.unbind();
  }

  @UiThread
  public BandLookMessageAct2_ViewBinding(final BandLookMessageAct2 target, View source) {
    // Runs the parent binding against the same source before this class's fields are looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.radioGroups = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroups'", RadioGroup.class);
    target.tvAddMust = Utils.findRequiredViewAsType(source, R.id.tv_add_must, "field 'tvAddMust'", TextView.class);
    target.linAddHouse = Utils.findRequiredViewAsType(source, R.id.lin_add_house, "field 'linAddHouse'", LinearLayout.class);
    target.etCustomer = Utils.findRequiredViewAsType(source, R.id.et_customer, "field 'etCustomer'", EditText.class);
    target.etCustomerCompany = Utils.findRequiredViewAsType(source, R.id.et_customer_company, "field 'etCustomerCompany'", EditText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    // Holder reused for each view that needs both a field and a listener: found untyped, cast for
    // the field, stored for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'onViewClicked'");
    target.llIndustry = Utils.castView(view, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    llIndustryView = view;
    // All four listeners call the same onViewClicked, so the activity tells them apart by the
    // clicked view's id. DebouncingOnClickListener ignores further clicks that arrive before its
    // posted re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAgentCompany = Utils.findRequiredViewAsType(source, R.id.et_agent_company, "field 'etAgentCompany'", TextView.class);
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'etAgentName'", EditText.class);
    target.tvBandTime = Utils.findRequiredViewAsType(source, R.id.tv_band_time, "field 'tvBandTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_band_time, "field 'llBandTime' and method 'onViewClicked'");
    target.llBandTime = Utils.castView(view, R.id.ll_band_time, "field 'llBandTime'", LinearLayout.class);
    llBandTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBandMsg = Utils.findRequiredViewAsType(source, R.id.et_band_msg, "field 'etBandMsg'", EditText.class);
    target.textViewCounter = Utils.findRequiredViewAsType(source, R.id.textViewCounter, "field 'textViewCounter'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_visit_time, "field 'llVisitTime' and method 'onViewClicked'");
    target.llVisitTime = Utils.castView(view, R.id.ll_visit_time, "field 'llVisitTime'", LinearLayout.class);
    llVisitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVisitMsg = Utils.findRequiredViewAsType(source, R.id.et_visit_msg, "field 'etVisitMsg'", EditText.class);
    target.textViewCounter2 = Utils.findRequiredViewAsType(source, R.id.textViewCounter2, "field 'textViewCounter2'", TextView.class);
    target.etAgentPhone = Utils.findRequiredViewAsType(source, R.id.et_agent_phone, "field 'etAgentPhone'", EditText.class);
    target.etMinArea = Utils.findRequiredViewAsType(source, R.id.et_min_area, "field 'etMinArea'", EditText.class);
    target.etMaxArea = Utils.findRequiredViewAsType(source, R.id.et_max_area, "field 'etMaxArea'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'etCustomerPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose2, "field 'tvChoose2' and method 'onViewClicked'");
    target.tvChoose2 = Utils.castView(view, R.id.tv_choose2, "field 'tvChoose2'", TextView.class);
    tvChoose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.linChooseBuild = Utils.findRequiredViewAsType(source, R.id.lin_choose_build, "field 'linChooseBuild'", LinearLayout.class);
    // The RecyclerView is only looked up here; this binding sets no adapter or layout manager on
    // it.
    target.rvChooseBuild = Utils.findRequiredViewAsType(source, R.id.rv_choose_build, "field 'rvChooseBuild'", RecyclerView.class);
  }
}
