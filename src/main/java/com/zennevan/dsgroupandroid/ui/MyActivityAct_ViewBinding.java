/*
 * Binds MyActivityAct's toolbar and main list from the inflated layout, after
 * RootActivity_ViewBinding has done its own binding, and clears both again on unbind. The
 * one-argument constructor binds against the window's decor view, and unbind may run only once per
 * binding.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class MyActivityAct_ViewBinding extends RootActivity_ViewBinding {
  private MyActivityAct target;

  @UiThread
  public MyActivityAct_ViewBinding(MyActivityAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityAct_ViewBinding(MyActivityAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyActivityAct target = this.target;
    // A second unbind finds target already nulled and throws, instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.viewMain = null;

    super.unbind();
  }
}
