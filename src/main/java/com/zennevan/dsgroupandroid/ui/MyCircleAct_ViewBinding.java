/*
 * Binds MyCircleAct's toolbar and main list from the layout, after RootActivity_ViewBinding's own
 * binding, and nulls them on unbind.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class MyCircleAct_ViewBinding extends RootActivity_ViewBinding {
  private MyCircleAct target;

  @UiThread
  public MyCircleAct_ViewBinding(MyCircleAct target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleAct_ViewBinding(MyCircleAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCircleAct target = this.target;
    // A repeated unbind throws because target was already cleared, so field teardown runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.viewMain = null;

    super.unbind();
  }
}
