/*
 * Binds the RecyclerView and Toolbar of DsActivityListAct to its fields by id, after the parent
 * binding has run, and clears them again in unbind. The one-argument constructor binds against the
 * window's decor view.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class DsActivityListAct_ViewBinding extends RootActivity_ViewBinding {
  private DsActivityListAct target;

  @UiThread
  public DsActivityListAct_ViewBinding(DsActivityListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    DsActivityListAct target = this.target;
    // A second unbind finds target already null and throws, so unbind runs once per binding. The
    // fields are cleared before the parent unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.toolBar = null;

    super.unbind();
  }

  @UiThread
  public DsActivityListAct_ViewBinding(DsActivityListAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in its message.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }
}
