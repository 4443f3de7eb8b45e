/*
 * Binds BillRecordAct's toolbar and RecyclerView fields to the views with matching ids, after the
 * base RootActivity binding has done its own lookups. When no source view is given, the window's
 * decor view is searched. unbind nulls both fields before handing over to the base class.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class BillRecordAct_ViewBinding extends RootActivity_ViewBinding {
  private BillRecordAct target;

  @UiThread
  public BillRecordAct_ViewBinding(BillRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillRecordAct_ViewBinding(BillRecordAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillRecordAct target = this.target;
    // Guards against a repeated unbind: target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.viewMain = null;

    super.unbind();
  }
}
