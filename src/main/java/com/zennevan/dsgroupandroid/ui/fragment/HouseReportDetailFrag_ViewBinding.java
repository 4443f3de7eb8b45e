/*
 * Connects HouseReportDetailFrag's view fields to its layout and later releases them. The
 * constructor keeps a reference to the fragment, then looks up each view id in source and assigns
 * the view to the matching field. findRequiredViewAsType fails with an exception that quotes the
 * given field description when a view is missing or has another type. unbind reverses this once:
 * it drops the fragment reference and sets every bound field back to null. Each id and type here
 * must match the fragment's @BindView declarations and the layout.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.youth.banner.Banner;

public class HouseReportDetailFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private HouseReportDetailFrag fragment;

  /**
   * Must run on the UI thread, with source as the root of the inflated layout. Lookups run in this
   * order, so if one view is missing, binding stops and the fields before it stay set.
   */
  @UiThread
  public HouseReportDetailFrag_ViewBinding(HouseReportDetailFrag target, View source) {
    this.fragment = target;

    // The description string is used only in the failure message, to name the field that could not
    // be bound.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNumIndicator = Utils.findRequiredViewAsType(source, R.id.tv_numIndicator, "field 'tvNumIndicator'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.llHouse = Utils.findRequiredViewAsType(source, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    target.tvAwardNum = Utils.findRequiredViewAsType(source, R.id.tv_award_num, "field 'tvAwardNum'", TextView.class);
    target.llAward = Utils.findRequiredViewAsType(source, R.id.ll_award, "field 'llAward'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.tvPropertyFee = Utils.findRequiredViewAsType(source, R.id.tv_property_fee, "field 'tvPropertyFee'", TextView.class);
    target.tvRentYear = Utils.findRequiredViewAsType(source, R.id.tv_rent_year, "field 'tvRentYear'", TextView.class);
    target.tvFreeMonth = Utils.findRequiredViewAsType(source, R.id.tv_free_month, "field 'tvFreeMonth'", TextView.class);
    target.tvCharter = Utils.findRequiredViewAsType(source, R.id.tv_charter, "field 'tvCharter'", TextView.class);
    target.tvSublet = Utils.findRequiredViewAsType(source, R.id.tv_sublet, "field 'tvSublet'", TextView.class);
    target.tvAgentCompany = Utils.findRequiredViewAsType(source, R.id.tv_agent_company, "field 'tvAgentCompany'", TextView.class);
    target.tvAgentContract = Utils.findRequiredViewAsType(source, R.id.tv_agent_contract, "field 'tvAgentContract'", TextView.class);
    target.tvAgentPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'tvAgentPhone'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    target.tvReportPeople = Utils.findRequiredViewAsType(source, R.id.tv_report_people, "field 'tvReportPeople'", TextView.class);
    target.tvReportPhone = Utils.findRequiredViewAsType(source, R.id.tv_report_phone, "field 'tvReportPhone'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvAwardTime = Utils.findRequiredViewAsType(source, R.id.tv_award_time, "field 'tvAwardTime'", TextView.class);
    target.llAwardTime = Utils.findRequiredViewAsType(source, R.id.ll_award_time, "field 'llAwardTime'", LinearLayout.class);
    target.llTickling = Utils.findRequiredViewAsType(source, R.id.ll_tickling, "field 'llTickling'", LinearLayout.class);
    // tv_report_status must be a CornerTextView, because the fragment calls setBorderColor on it.
    target.tvReportStatus = Utils.findRequiredViewAsType(source, R.id.tv_report_status, "field 'tvReportStatus'", CornerTextView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    // All three action buttons are looked up even when showReport later hides some of them, since
    // a hidden view stays in the layout.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.btnCentre = Utils.findRequiredViewAsType(source, R.id.btn_centre, "field 'btnCentre'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the reference into a local before clearing the field, so the view fields can still be
    // reset afterwards.
    HouseReportDetailFrag target = this.fragment;
    // A second call finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Clearing each field lets the view hierarchy be released while the fragment object lives on.
    // The fragment's view fields must not be used after this until they are bound again.
    target.banner = null;
    target.tvNumIndicator = null;
    target.tvHouseName = null;
    target.llHouse = null;
    target.tvAwardNum = null;
    target.llAward = null;
    target.tvAddress = null;
    target.tvUnit = null;
    target.tvFloor = null;
    target.tvArea = null;
    target.tvRentPrice = null;
    target.tvPropertyFee = null;
    target.tvRentYear = null;
    target.tvFreeMonth = null;
    target.tvCharter = null;
    target.tvSublet = null;
    target.tvAgentCompany = null;
    target.tvAgentContract = null;
    target.tvAgentPhone = null;
    target.tvOtherInfo = null;
    target.tvReportPeople = null;
    target.tvReportPhone = null;
    target.tvReportTime = null;
    target.tvAwardTime = null;
    target.llAwardTime = null;
    target.llTickling = null;
    target.tvReportStatus = null;
    target.tvPass = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnCentre = null;
    target.llBottom = null;
    target.llAddress = null;
  }
}
