/*
 * Binds CostPaymentAct's grid view under a root view after SimpleActivity_ViewBinding binds the
 * base fields, and nulls it on unbind. The one-argument constructor uses the window's decor view
 * as the root.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class CostPaymentAct_ViewBinding extends SimpleActivity_ViewBinding {
  private CostPaymentAct target;

  @UiThread
  public CostPaymentAct_ViewBinding(CostPaymentAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostPaymentAct_ViewBinding(CostPaymentAct target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CostPaymentAct target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;

    super.unbind();
  }
}
