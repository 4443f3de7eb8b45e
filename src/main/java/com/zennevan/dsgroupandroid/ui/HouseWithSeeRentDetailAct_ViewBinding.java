/*
 * Looks up every view HouseWithSeeRentDetailAct declares with @BindView from its layout and stores
 * each one in the activity's public fields; no click listeners are attached. The one-argument
 * constructor uses the window's decor view as the lookup root. unbind nulls those fields and then
 * lets the superclass unbind, and a second call throws.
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

public class HouseWithSeeRentDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks this binding as already
   * released.
   */
  private HouseWithSeeRentDetailAct target;

  @UiThread
  public HouseWithSeeRentDetailAct_ViewBinding(HouseWithSeeRentDetailAct target) {
    // The decor view is the window's root, so every id is searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    HouseWithSeeRentDetailAct target = this.target;
    // Throwing IllegalStateException here guards against unbinding twice, since the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views once the binding is
    // released.
    target.banner = null;
    target.tvNumIndicator = null;
    target.tvHouseName = null;
    target.tvTime = null;
    target.tvSignerName = null;
    target.tvCustomerCompany = null;
    target.tvConnectPerson = null;
    target.tvCustomerPhone = null;
    target.tvSignCompany = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvArea = null;
    target.tvRentunitprice = null;
    target.tvRentmonthprice = null;
    target.tvPropertyunitprice = null;
    target.tvPropertymonthprice = null;
    target.llTradeHouse = null;

    // The superclass unbinds last, after this class has cleared its own fields.
    super.unbind();
  }

  @UiThread
  public HouseWithSeeRentDetailAct_ViewBinding(final HouseWithSeeRentDetailAct target, View source) {
    // The superclass constructor runs before this class assigns target and binds its own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the requested class, so the layout must contain every one of these ids.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNumIndicator = Utils.findRequiredViewAsType(source, R.id.tv_numIndicator, "field 'tvNumIndicator'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSignerName = Utils.findRequiredViewAsType(source, R.id.tv_signer_name, "field 'tvSignerName'", TextView.class);
    target.tvCustomerCompany = Utils.findRequiredViewAsType(source, R.id.tv_customer_company, "field 'tvCustomerCompany'", TextView.class);
    target.tvConnectPerson = Utils.findRequiredViewAsType(source, R.id.tv_connect_person, "field 'tvConnectPerson'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvSignCompany = Utils.findRequiredViewAsType(source, R.id.tv_sign_company, "field 'tvSignCompany'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvRentunitprice = Utils.findRequiredViewAsType(source, R.id.tv_rentunitprice, "field 'tvRentunitprice'", TextView.class);
    target.tvRentmonthprice = Utils.findRequiredViewAsType(source, R.id.tv_rentmonthprice, "field 'tvRentmonthprice'", TextView.class);
    target.tvPropertyunitprice = Utils.findRequiredViewAsType(source, R.id.tv_propertyunitprice, "field 'tvPropertyunitprice'", TextView.class);
    target.tvPropertymonthprice = Utils.findRequiredViewAsType(source, R.id.tv_propertymonthprice, "field 'tvPropertymonthprice'", TextView.class);
    target.llTradeHouse = Utils.findRequiredViewAsType(source, R.id.ll_trade_house, "field 'llTradeHouse'", LinearLayout.class);
  }
}
