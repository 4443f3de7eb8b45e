/*
 * Binds ElectricBillDetailAct's single RecyclerView by id, throwing at once if it is missing or
 * not a RecyclerView, and clears that field on unbind, which may run only once.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ElectricBillDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ElectricBillDetailAct target;

  @UiThread
  public ElectricBillDetailAct_ViewBinding(ElectricBillDetailAct target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricBillDetailAct_ViewBinding(ElectricBillDetailAct target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ElectricBillDetailAct target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;

    super.unbind();
  }
}
