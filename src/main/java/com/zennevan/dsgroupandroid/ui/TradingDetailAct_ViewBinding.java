/*
 * Connects TradingDetailAct's view fields to the views of its layout. The constructor looks up
 * each field's id in the source view, checks that the view has the field's type and assigns it,
 * after the parent binding has done the same for the base class. unbind sets every field to null
 * again and can run only once per binding.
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

public class TradingDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private TradingDetailAct target;

  @UiThread
  public TradingDetailAct_ViewBinding(TradingDetailAct target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingDetailAct_ViewBinding(TradingDetailAct target, View source) {
    // The parent binding runs first and binds the views declared in the base activity.
    super(target, source);

    this.target = target;

    // A missing view or a view of another type makes findRequiredViewAsType throw; the quoted
    // field name is used in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNumIndicator = Utils.findRequiredViewAsType(source, R.id.tv_numIndicator, "field 'tvNumIndicator'", TextView.class);
    target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_time, "field 'tvTradeTime'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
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
    TradingDetailAct target = this.target;
    // A second call throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvNumIndicator = null;
    target.tvTradeTime = null;
    target.tvDepartment = null;
    target.tvCustomerCompany = null;
    target.tvCustomerContract = null;
    target.tvCustomerPhone = null;
    target.tvSignCompany = null;
    target.tvPactStartTime = null;
    target.tvPactEndTime = null;
    target.tvTradeArea = null;
    target.tvTradeUnitPrice = null;
    target.tvTradePrice = null;
    target.tvPropertyFee = null;
    target.tvMonthPropertyFee = null;
    target.llTradeHouse = null;

    // The parent binding is released only after this class's own fields have been cleared.
    super.unbind();
  }
}
