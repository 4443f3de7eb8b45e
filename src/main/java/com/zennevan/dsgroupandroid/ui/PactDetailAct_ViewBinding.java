/*
 * ButterKnife binding for PactDetailAct. Its constructor resolves the banner, the page counter,
 * each text field and the house container by id from the source view and assigns them to the
 * activity's public fields, and unbind sets all of them back to null. It extends
 * SimpleActivity_ViewBinding, so super binds the base views first and super.unbind releases them
 * last.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.youth.banner.Banner;

public class PactDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set from construction until the first unbind, and used by unbind as a guard against a second
   * call.
   */
  private PactDetailAct target73;

  @UiThread
  public PactDetailAct_ViewBinding(PactDetailAct target) {
    // Without an explicit source, the lookup runs over the whole window's decor view, so this
    // constructor can only work once the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PactDetailAct_ViewBinding(PactDetailAct target, View source) {
    super(target, source);
    target73 = target;

    // Each lookup throws if its id is missing from act_pact_detail or the view is not of the
    // requested type. A layout change that drops one of these ids therefore fails at bind time,
    // not later through a null field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNumIndicator = Utils.findRequiredViewAsType(source, R.id.tv_numIndicator, "field 'tvNumIndicator'", TextView.class);
    target.tvCustomerCompany = Utils.findRequiredViewAsType(source, R.id.tv_customer_company, "field 'tvCustomerCompany'", TextView.class);
    target.tvCustomerContract = Utils.findRequiredViewAsType(source, R.id.tv_customer_contract, "field 'tvCustomerContract'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvSignCompany = Utils.findRequiredViewAsType(source, R.id.tv_sign_company, "field 'tvSignCompany'", TextView.class);
    target.tvPactStartTime = Utils.findRequiredViewAsType(source, R.id.tv_pact_start_time, "field 'tvPactStartTime'", TextView.class);
    target.tvPactEndTime = Utils.findRequiredViewAsType(source, R.id.tv_pact_end_time, "field 'tvPactEndTime'", TextView.class);
    target.tvTradeArea = Utils.findRequiredViewAsType(source, R.id.tv_trade_area, "field 'tvTradeArea'", TextView.class);
    target.tvTradeUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_trade_unit_price, "field 'tvTradeUnitPrice'", TextView.class);
    target.tvTradePrice = Utils.findRequiredViewAsType(source, R.id.tv_trade_price, "field 'tvTradePrice'", TextView.class);
    target.tvPropertyFee = Utils.findRequiredViewAsType(source, R.id.tv_property_fee, "field 'tvPropertyFee'", TextView.class);
    target.tvMonthPropertyFee = Utils.findRequiredViewAsType(source, R.id.tv_month_property_fee, "field 'tvMonthPropertyFee'", TextView.class);
    target.llTradeHouse = Utils.findRequiredViewAsType(source, R.id.ll_trade_house, "field 'llTradeHouse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PactDetailAct target73 = this.target73;
    if (target73 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target73 = null;

    // Nulling the fields drops this activity's references to its views; any use of them after
    // unbind meets null.
    target73.banner = null;
    target73.tvNumIndicator = null;
    target73.tvCustomerCompany = null;
    target73.tvCustomerContract = null;
    target73.tvCustomerPhone = null;
    target73.tvSignCompany = null;
    target73.tvPactStartTime = null;
    target73.tvPactEndTime = null;
    target73.tvTradeArea = null;
    target73.tvTradeUnitPrice = null;
    target73.tvTradePrice = null;
    target73.tvPropertyFee = null;
    target73.tvMonthPropertyFee = null;
    target73.llTradeHouse = null;

    // The base class's fields are released after this class's own.
    super.unbind();
  }
}
