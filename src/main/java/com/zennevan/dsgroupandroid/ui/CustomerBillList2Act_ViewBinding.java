/*
 * Binds 23 CustomerBillList2Act view fields for a screen with four parallel sections: rent,
 * electricity, cleaning and parking. Each section has a page, an empty-state view and a list, plus
 * shared header and tab views. The base SimpleActivity binding runs first, each lookup is
 * required, and no click listeners are attached. unbind nulls all 23 fields and then the base
 * bindings, and it throws if called again.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class CustomerBillList2Act_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private CustomerBillList2Act target;

  @UiThread
  public CustomerBillList2Act_ViewBinding(CustomerBillList2Act target) {
    // The decor view is the search root, so every id below must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerBillList2Act_ViewBinding(CustomerBillList2Act target, View source) {
    // super runs first so the base class's fields are bound before this class's.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The sections map to numbered ids in this order: rent 1, electricity 2, cleaning 3, parking
    // 4. The types all match, so swapping suffixes in the layout puts a view in the wrong field
    // without any error.
    target.rentPage = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'rentPage'", LinearLayout.class);
    target.electricityPage = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'electricityPage'", LinearLayout.class);
    target.cleaningPage = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'cleaningPage'", LinearLayout.class);
    target.parkingPage = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'parkingPage'", LinearLayout.class);
    // The empty-state views follow the same numbering, lin_emt1 through lin_emt4.
    target.rentEmpty = Utils.findRequiredViewAsType(source, R.id.lin_emt1, "field 'rentEmpty'", LinearLayout.class);
    target.electricityEmpty = Utils.findRequiredViewAsType(source, R.id.lin_emt2, "field 'electricityEmpty'", LinearLayout.class);
    target.cleaningEmpty = Utils.findRequiredViewAsType(source, R.id.lin_emt3, "field 'cleaningEmpty'", LinearLayout.class);
    target.parkingEmpty = Utils.findRequiredViewAsType(source, R.id.lin_emt4, "field 'parkingEmpty'", LinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    // Bound to tv_all_money, whose spelling differs from the field name.
    target.tvAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllmoney'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // Must be the flyco CommonTabLayout; any other tab widget fails the cast.
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    // The id is capitalised exactly as the class name, as it appears in the layout.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The lists follow the same numbering, view_main1 through view_main4.
    target.rentList = Utils.findRequiredViewAsType(source, R.id.view_main1, "field 'rentList'", RecyclerView.class);
    target.electricityList = Utils.findRequiredViewAsType(source, R.id.view_main2, "field 'electricityList'", RecyclerView.class);
    target.cleaningList = Utils.findRequiredViewAsType(source, R.id.view_main3, "field 'cleaningList'", RecyclerView.class);
    target.parkingList = Utils.findRequiredViewAsType(source, R.id.view_main4, "field 'parkingList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerBillList2Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call always reaches the guard and throws.
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.rentPage = null;
    target.electricityPage = null;
    target.cleaningPage = null;
    target.parkingPage = null;
    target.rentEmpty = null;
    target.electricityEmpty = null;
    target.cleaningEmpty = null;
    target.parkingEmpty = null;
    target.tvCompany = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvOperation = null;
    target.tvAllmoney = null;
    target.appBar = null;
    target.comTab = null;
    target.collapsingToolbarLayout = null;
    target.rentList = null;
    target.electricityList = null;
    target.cleaningList = null;
    target.parkingList = null;

    // The base bindings are released last, in reverse of the constructor.
    super.unbind();
  }
}
