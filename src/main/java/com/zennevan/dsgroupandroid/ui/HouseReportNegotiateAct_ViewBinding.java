/*
 * Connects HouseReportNegotiateAct's fifteen public view fields, including its two layouts, to the
 * views in its layout. The one-argument constructor searches the window's decor view and
 * delegates. The two-argument constructor lets the base binding run and then resolves each id
 * under the given root. unbind nulls every one of those fields and the saved activity, then lets
 * the base class release its own references.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class HouseReportNegotiateAct_ViewBinding extends SimpleActivity_ViewBinding {
  private HouseReportNegotiateAct activity;

  @UiThread
  public HouseReportNegotiateAct_ViewBinding(HouseReportNegotiateAct target) {
    // The decor view holds the screen's views only after the content view is set, so binding must
    // come after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseReportNegotiateAct_ViewBinding(HouseReportNegotiateAct target, View source) {
    super(target, source);

    this.activity = target;

    // A missing id or a view of the wrong class throws at once, with the quoted field name in the
    // message, so no field is left null silently.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.tvPropertyPrice = Utils.findRequiredViewAsType(source, R.id.tv_property_price, "field 'tvPropertyPrice'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.tvRentFee = Utils.findRequiredViewAsType(source, R.id.tv_rent_fee, "field 'tvRentFee'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvProgressive = Utils.findRequiredViewAsType(source, R.id.tv_progressive, "field 'tvProgressive'", TextView.class);
    target.tvHouseGood = Utils.findRequiredViewAsType(source, R.id.tv_house_good, "field 'tvHouseGood'", TextView.class);
    target.tvDefect = Utils.findRequiredViewAsType(source, R.id.tv_defect, "field 'tvDefect'", TextView.class);
    target.llDecision = Utils.findRequiredViewAsType(source, R.id.ll_decision, "field 'llDecision'", LinearLayout.class);
    target.tvGiveUp = Utils.findRequiredViewAsType(source, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llGiveUp = Utils.findRequiredViewAsType(source, R.id.ll_give_up, "field 'llGiveUp'", LinearLayout.class);
    target.tvCashDeposit = Utils.findRequiredViewAsType(source, R.id.tv_cash_deposit, "field 'tvCashDeposit'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseReportNegotiateAct target = this.activity;
    // The activity reference doubles as the bound flag: it is nulled below, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvResult = null;
    target.tvRentPrice = null;
    target.tvPropertyPrice = null;
    target.tvRent = null;
    target.tvRentFee = null;
    target.tvCash = null;
    target.tvPayTime = null;
    target.tvProgressive = null;
    target.tvHouseGood = null;
    target.tvDefect = null;
    target.llDecision = null;
    target.tvGiveUp = null;
    target.tvRemark = null;
    target.llGiveUp = null;
    target.tvCashDeposit = null;

    // Runs after this class's fields are cleared, so the base class releases its references last.
    super.unbind();
  }
}
