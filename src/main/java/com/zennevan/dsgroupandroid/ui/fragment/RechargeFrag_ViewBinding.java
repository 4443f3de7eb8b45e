/*
 * Connects RechargeFrag's view fields and its click handler to an inflated layout. The constructor
 * looks up each required id in source, checks its type and assigns it into the fragment. For the
 * five clickable rows it also installs a listener that forwards to onViewClicked, and keeps those
 * rows in private fields. unbind undoes all of this, clearing the fragment's fields, detaching the
 * listeners and dropping the stored rows. It can run only once.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;

public class RechargeFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RechargeFrag target;

  /**
   * This and the four row fields below are kept only so unbind can remove their click listeners.
   */
  private View rechargeView;

  private View rechargeDetailView;

  private View billRecordView;

  private View houseElectricView;

  private View appointmentView;

  @UiThread
  public RechargeFrag_ViewBinding(final RechargeFrag target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn.
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a renamed id
    // shows up at bind time.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onViewClicked'");
    // castView fails, naming the field, if the view found is not a LinearLayout.
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    rechargeView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar and both text views get no listener, so no reference to them is kept here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_detail, "field 'llRechargeDetail' and method 'onViewClicked'");
    target.llRechargeDetail = Utils.castView(view, R.id.ll_recharge_detail, "field 'llRechargeDetail'", LinearLayout.class);
    rechargeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill_record, "field 'llBillRecord' and method 'onViewClicked'");
    target.llBillRecord = Utils.castView(view, R.id.ll_bill_record, "field 'llBillRecord'", LinearLayout.class);
    billRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_electric, "field 'llHouseElectric' and method 'onViewClicked'");
    target.llHouseElectric = Utils.castView(view, R.id.ll_house_electric, "field 'llHouseElectric'", LinearLayout.class);
    houseElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appointment, "field 'llAppointment' and method 'onViewClicked'");
    target.llAppointment = Utils.castView(view, R.id.ll_appointment, "field 'llAppointment'", LinearLayout.class);
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled first while the old fragment is still cleaned up.
    RechargeFrag target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecharge = null;
    target.toolBar = null;
    target.tvRechargeMoney = null;
    target.llRechargeDetail = null;
    target.llBillRecord = null;
    target.llHouseElectric = null;
    target.llAppointment = null;
    target.tvTitle = null;

    // Listeners are removed so the rows no longer hold a path back to the fragment.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    rechargeDetailView.setOnClickListener(null);
    rechargeDetailView = null;
    billRecordView.setOnClickListener(null);
    billRecordView = null;
    houseElectricView.setOnClickListener(null);
    houseElectricView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
  }
}
