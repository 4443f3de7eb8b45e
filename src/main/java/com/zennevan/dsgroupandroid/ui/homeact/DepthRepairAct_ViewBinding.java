/*
 * Binds the views of DepthRepairAct's repair form into the activity's fields, using ButterKnife's
 * required lookups, so a missing or wrongly typed view throws while the activity is being set up.
 * Only the building and type chooser rows get click handlers, and both route to the activity's
 * onViewClicked, which tells them apart by view id. unbind nulls every bound field, detaches both
 * handlers and refuses a second call.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

public class DepthRepairAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private DepthRepairAct target;

  /**
   * Both chooser views are kept so unbind can remove their click listeners.
   */
  private View viewSelectBuilding;

  private View viewSelectType;

  @UiThread
  public DepthRepairAct_ViewBinding(DepthRepairAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepthRepairAct_ViewBinding(final DepthRepairAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The local view is reused for each clickable lookup, so it is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_select_building, "field 'llSelectBuilding' and method 'onViewClicked'");
    target.llSelectBuilding = Utils.castView(view, R.id.ll_select_building, "field 'llSelectBuilding'", LinearLayout.class);
    viewSelectBuilding = view;
    // Debounced, so a quick double tap on a chooser runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
    target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    viewSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    // The field tvChooseType is bound from the tv_choose2 id, so the field name and the id name
    // differ here.
    target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose2, "field 'tvChooseType'", TextView.class);
    // The type check fails unless the layout uses MaterialEditText for this id.
    target.etRepairInfo = Utils.findRequiredViewAsType(source, R.id.et_repair_info, "field 'etRepairInfo'", MaterialEditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
    target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'etCustomerPhone'", EditText.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DepthRepairAct target = this.target;
    // Throws on a second call rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectBuilding = null;
    target.llSelectType = null;
    target.tvChoose = null;
    target.tvChooseType = null;
    target.etRepairInfo = null;
    target.rvPhoto = null;
    target.btnCommit = null;
    target.switchBtn = null;
    target.etCustomerName = null;
    target.etCustomerPhone = null;
    target.llCustomer = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewSelectBuilding.setOnClickListener(null);
    viewSelectBuilding = null;
    viewSelectType.setOnClickListener(null);
    viewSelectType = null;

    super.unbind();
  }
}
