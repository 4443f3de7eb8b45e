/*
 * Connects MyServiceAct's four view fields to the views in its layout and releases them again. The
 * one-argument constructor searches the window's decor view. Each lookup fails with an exception
 * if the id is missing or the view has another type. unbind nulls the fields and then lets the
 * parent binding release its own.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class MyServiceAct_ViewBinding extends RootActivity_ViewBinding {
  private MyServiceAct target;

  @UiThread
  public MyServiceAct_ViewBinding(MyServiceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    MyServiceAct target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.viewMain = null;
    target.tvLeave = null;
    target.llCall = null;

    super.unbind();
  }

  @UiThread
  public MyServiceAct_ViewBinding(MyServiceAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
  }
}
