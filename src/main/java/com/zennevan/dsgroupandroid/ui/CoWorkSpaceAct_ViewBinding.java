/*
 * Looks up CoWorkSpaceAct's toolbar and list view under a root view after RootActivity_ViewBinding
 * has bound the base fields, and nulls both on unbind. The one-argument constructor uses the
 * window's decor view as the root, and a missing or mistyped view throws with the field's name.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class CoWorkSpaceAct_ViewBinding extends RootActivity_ViewBinding {
  private CoWorkSpaceAct target;

  @UiThread
  public CoWorkSpaceAct_ViewBinding(CoWorkSpaceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoWorkSpaceAct_ViewBinding(CoWorkSpaceAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoWorkSpaceAct target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.viewMain = null;

    // The base unbind runs after this class's fields are cleared.
    super.unbind();
  }
}
