/*
 * Connects HouseReportMeasureAct's public view fields to the views in its layout, in the
 * ButterKnife style. The one-argument constructor looks the views up in the window's decor view.
 * The two-argument constructor lets the base binding run first and then does the lookups under
 * whatever root it is given. unbind releases every reference this class set and may run only once
 * per binding, because the saved activity is nulled on the first call.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class HouseReportMeasureAct_ViewBinding extends SimpleActivity_ViewBinding {
  private HouseReportMeasureAct activity;

  @UiThread
  public HouseReportMeasureAct_ViewBinding(HouseReportMeasureAct target) {
    // Passes the decor view, so the content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseReportMeasureAct_ViewBinding(HouseReportMeasureAct target, View source) {
    super(target, source);

    this.activity = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted text names
    // the field in that error.
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvAisle = Utils.findRequiredViewAsType(source, R.id.tv_aisle, "field 'tvAisle'", TextView.class);
    target.tvStoreyHeight = Utils.findRequiredViewAsType(source, R.id.tv_storey_height, "field 'tvStoreyHeight'", TextView.class);
    target.tvSuspendedType = Utils.findRequiredViewAsType(source, R.id.tv_suspended_type, "field 'tvSuspendedType'", TextView.class);
    target.tvWater = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tvWater'", TextView.class);
    target.tvLighting = Utils.findRequiredViewAsType(source, R.id.tv_lighting, "field 'tvLighting'", TextView.class);
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvHavaCard = Utils.findRequiredViewAsType(source, R.id.tv_have_card, "field 'tvHavaCard'", TextView.class);
    target.rvMeasureArea = Utils.findRequiredViewAsType(source, R.id.rv_measure_area, "field 'rvMeasureArea'", RecyclerView.class);
    target.rvOriginal = Utils.findRequiredViewAsType(source, R.id.rv_original, "field 'rvOriginal'", RecyclerView.class);
    target.rvScheme = Utils.findRequiredViewAsType(source, R.id.rv_scheme, "field 'rvScheme'", RecyclerView.class);
    target.llMeasurers = Utils.findRequiredViewAsType(source, R.id.ll_measurers, "field 'llMeasurers'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseReportMeasureAct target = this.activity;
    // A second call finds the activity already nulled and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvHouseType = null;
    target.tvAisle = null;
    target.tvStoreyHeight = null;
    target.tvSuspendedType = null;
    target.tvWater = null;
    target.tvLighting = null;
    target.rvHouse = null;
    target.tvRemark = null;
    target.tvHavaCard = null;
    target.rvMeasureArea = null;
    target.rvOriginal = null;
    target.rvScheme = null;
    target.llMeasurers = null;

    // Base fields are released after this class's own, the reverse of the order in the
    // constructor.
    super.unbind();
  }
}
