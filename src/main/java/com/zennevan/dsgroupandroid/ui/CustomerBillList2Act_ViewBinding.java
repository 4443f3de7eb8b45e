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
  private CustomerBillList2Act target;

  @UiThread
  public CustomerBillList2Act_ViewBinding(CustomerBillList2Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerBillList2Act_ViewBinding(CustomerBillList2Act target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    target.lin_emt1 = Utils.findRequiredViewAsType(source, R.id.lin_emt1, "field 'lin_emt1'", LinearLayout.class);
    target.lin_emt2 = Utils.findRequiredViewAsType(source, R.id.lin_emt2, "field 'lin_emt2'", LinearLayout.class);
    target.lin_emt3 = Utils.findRequiredViewAsType(source, R.id.lin_emt3, "field 'lin_emt3'", LinearLayout.class);
    target.lin_emt4 = Utils.findRequiredViewAsType(source, R.id.lin_emt4, "field 'lin_emt4'", LinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.tvAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllmoney'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.CollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'CollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.viewMain1 = Utils.findRequiredViewAsType(source, R.id.view_main1, "field 'viewMain1'", RecyclerView.class);
    target.viewMain2 = Utils.findRequiredViewAsType(source, R.id.view_main2, "field 'viewMain2'", RecyclerView.class);
    target.viewMain3 = Utils.findRequiredViewAsType(source, R.id.view_main3, "field 'viewMain3'", RecyclerView.class);
    target.viewMain4 = Utils.findRequiredViewAsType(source, R.id.view_main4, "field 'viewMain4'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerBillList2Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.lin1 = null;
    target.lin2 = null;
    target.lin3 = null;
    target.lin4 = null;
    target.lin_emt1 = null;
    target.lin_emt2 = null;
    target.lin_emt3 = null;
    target.lin_emt4 = null;
    target.tvCompany = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvOperation = null;
    target.tvAllmoney = null;
    target.appBar = null;
    target.comTab = null;
    target.CollapsingToolbarLayout = null;
    target.viewMain1 = null;
    target.viewMain2 = null;
    target.viewMain3 = null;
    target.viewMain4 = null;

    super.unbind();
  }
}
