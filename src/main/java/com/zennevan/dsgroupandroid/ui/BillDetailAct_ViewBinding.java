/*
 * Connects BillDetailAct's toolbar and list fields to views in its layout, and disconnects them
 * again. The constructor lets the base RootActivity binding run first, then looks up each required
 * view by id, searching the window's decor view when no source view is given. unbind clears the
 * fields and may be called only once.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class BillDetailAct_ViewBinding extends RootActivity_ViewBinding {
  private BillDetailAct target;

  @UiThread
  public BillDetailAct_ViewBinding(BillDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailAct_ViewBinding(BillDetailAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillDetailAct target = this.target;
    // target is cleared on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.viewMain = null;

    super.unbind();
  }
}
