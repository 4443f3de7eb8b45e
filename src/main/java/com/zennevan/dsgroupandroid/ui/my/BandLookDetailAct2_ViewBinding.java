/*
 * Connects a BandLookDetailAct2 screen to its layout. The constructor finds fifteen views in the
 * source view, one RecyclerView and fourteen TextViews, and stores them in the activity's fields.
 * unbind() later sets those fields back to null. The parent SimpleActivity_ViewBinding is built
 * before these lookups and released after these fields are cleared, so its bindings wrap this
 * class's.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class BandLookDetailAct2_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set only between construction and unbind(), and null afterwards; unbind() uses that null to
   * detect a second call.
   */
  private BandLookDetailAct2 target;

  @UiThread
  public BandLookDetailAct2_ViewBinding(BandLookDetailAct2 target) {
    // With no source given, lookup starts from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandLookDetailAct2_ViewBinding(BandLookDetailAct2 target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is absent from the source or the view has another type, and the
    // quoted text names the field in that error.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvCustomerCompany = Utils.findRequiredViewAsType(source, R.id.tv_customer_company, "field 'tvCustomerCompany'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvAgentCompany = Utils.findRequiredViewAsType(source, R.id.tv_agent_company, "field 'tvAgentCompany'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvAgentPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'tvAgentPhone'", TextView.class);
    target.tvLookType = Utils.findRequiredViewAsType(source, R.id.tv_look_type, "field 'tvLookType'", TextView.class);
    target.tvBandTime = Utils.findRequiredViewAsType(source, R.id.tv_band_time, "field 'tvBandTime'", TextView.class);
    target.tvLookIntro = Utils.findRequiredViewAsType(source, R.id.tv_look_intro, "field 'tvLookIntro'", TextView.class);
    target.tvNeedArea = Utils.findRequiredViewAsType(source, R.id.tv_need_area, "field 'tvNeedArea'", TextView.class);
    target.tvNeedPrice = Utils.findRequiredViewAsType(source, R.id.tv_need_price, "field 'tvNeedPrice'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    target.tvVisitMsg = Utils.findRequiredViewAsType(source, R.id.tv_visit_msg, "field 'tvVisitMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    BandLookDetailAct2 target = this.target;
    // A second unbind() fails here rather than clearing fields on an activity this binding no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.tvCustomerName = null;
    target.tvIndustry = null;
    target.tvCustomerCompany = null;
    target.tvCustomerPhone = null;
    target.tvAgentCompany = null;
    target.tvAgentName = null;
    target.tvAgentPhone = null;
    target.tvLookType = null;
    target.tvBandTime = null;
    target.tvLookIntro = null;
    target.tvNeedArea = null;
    target.tvNeedPrice = null;
    target.tvVisitTime = null;
    target.tvVisitMsg = null;

    // The parent is released after this class's fields, in the reverse of construction order.
    super.unbind();
  }
}
