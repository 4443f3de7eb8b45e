/*
 * Binds the views of BusinessCardDetailAct, among them a Banner and two buttons whose clicks both
 * go to the activity's onViewClicked. That method has to tell the buttons apart by view id. The
 * constructor looks up each view under the source root and keeps the raw button views, so unbind
 * can remove their listeners. Unbind nulls the target, clears every field, detaches the two
 * listeners and finally unbinds the base class.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.youth.banner.Banner;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class BusinessCardDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  private BusinessCardDetailAct target;

  /**
   * Held only for unbind, since the matching target fields are nulled before the listeners are
   * removed.
   */
  private View viewBtnBefore;
  private View viewBtnNext;

  @UiThread
  public BusinessCardDetailAct_ViewBinding(BusinessCardDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it.
   */
  @UiThread
  public BusinessCardDetailAct_ViewBinding(final BusinessCardDetailAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Finding the view and casting it are separate steps so the untyped view can be saved. The
    // message names both the field and the click method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_before, "field 'btnBefore' and method 'onViewClicked'");
    target.btnBefore = Utils.castView(view, R.id.btn_before, "field 'btnBefore'", Button.class);
    viewBtnBefore = view;
    // The debounced listener drops further clicks on any debounced view until a reset posted to
    // the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The banner id must hold a com.youth.banner.Banner instance, or the typed lookup throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    BusinessCardDetailAct target = this.target;
    // A second unbind throws here. Nulling the target first marks the binding cleared even if a
    // later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.btnBefore = null;
    target.btnNext = null;
    target.llBottom = null;
    target.tvName = null;
    target.tvCardType = null;
    target.tvCompanyName = null;
    target.tvDepartment = null;
    target.tvJob = null;
    target.tvPhone = null;
    target.tvTelephone = null;
    target.tvAddress = null;
    target.tvProvince = null;
    target.tvRemark = null;
    target.llRoot = null;
    target.banner = null;

    // Removing the listeners drops their captured reference to the activity from views that may
    // outlive it.
    viewBtnBefore.setOnClickListener(null);
    viewBtnBefore = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    super.unbind();
  }
}
