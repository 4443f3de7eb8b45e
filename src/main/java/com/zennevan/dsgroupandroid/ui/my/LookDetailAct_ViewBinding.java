/*
 * Wires each view field of the detail activity by finding its id under a root view and casting it
 * to the field's type. unbind later sets all of them to null. The constructor must run before the
 * activity reads any bound field, and unbind may run only once.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class LookDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * The bound activity; set to null by unbind, which marks the bindings as cleared.
   */
  private LookDetailAct activity;

  @UiThread
  public LookDetailAct_ViewBinding(LookDetailAct target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookDetailAct_ViewBinding(LookDetailAct target, View source) {
    super(target, source);

    this.activity = target;

    // findRequiredViewAsType throws if an id is missing or has another type; the quoted field name
    // appears in that error.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    target.tvDepthName = Utils.findRequiredViewAsType(source, R.id.tv_depth_name, "field 'tvDepthName'", TextView.class);
    target.tvDepthPhone = Utils.findRequiredViewAsType(source, R.id.tv_depth_phone, "field 'tvDepthPhone'", TextView.class);
    target.llDepth = Utils.findRequiredViewAsType(source, R.id.ll_depth, "field 'llDepth'", LinearLayout.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'tvLookTime'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvCustomerCompany = Utils.findRequiredViewAsType(source, R.id.tv_customer_company, "field 'tvCustomerCompany'", TextView.class);
    target.tvCustomerIndustry = Utils.findRequiredViewAsType(source, R.id.tv_customer_industry, "field 'tvCustomerIndustry'", TextView.class);
    target.tvCustomerArea = Utils.findRequiredViewAsType(source, R.id.tv_customer_area, "field 'tvCustomerArea'", TextView.class);
    target.tvAreaRange = Utils.findRequiredViewAsType(source, R.id.tv_area_range, "field 'tvAreaRange'", TextView.class);
    target.tvPriceRange = Utils.findRequiredViewAsType(source, R.id.tv_price_range, "field 'tvPriceRange'", TextView.class);
    target.tvInteractive = Utils.findRequiredViewAsType(source, R.id.tv_interactive, "field 'tvInteractive'", TextView.class);
    target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rvFollow'", RecyclerView.class);
    target.rvRequire = Utils.findRequiredViewAsType(source, R.id.rv_require, "field 'rvRequire'", RecyclerView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.llRequire = Utils.findRequiredViewAsType(source, R.id.ll_require, "field 'llRequire'", LinearLayout.class);
    target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tvWrite'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookDetailAct target = activity;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling each field drops the activity's references to the destroyed view hierarchy.
    target.tvHouseName = null;
    target.tvAgentName = null;
    target.llAgent = null;
    target.tvDepthName = null;
    target.tvDepthPhone = null;
    target.llDepth = null;
    target.tvApplyTime = null;
    target.tvOpenTime = null;
    target.tvSignTime = null;
    target.tvLookTime = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvCustomerCompany = null;
    target.tvCustomerIndustry = null;
    target.tvCustomerArea = null;
    target.tvAreaRange = null;
    target.tvPriceRange = null;
    target.tvInteractive = null;
    target.rvFollow = null;
    target.rvRequire = null;
    target.llFollow = null;
    target.llRequire = null;
    target.tvWrite = null;
    target.tvSign = null;
    target.llBottom = null;

    // The superclass releases its own bindings only after these fields are cleared.
    super.unbind();
  }
}
