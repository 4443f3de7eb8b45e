/*
 * ButterKnife binding for PactDetailListAct. It looks up the list and the toolbar by id when
 * constructed and nulls them on unbind. The one-argument constructor searches the window's decor
 * view.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class PactDetailListAct_ViewBinding extends RootActivity_ViewBinding {
  private PactDetailListAct target74;

  @UiThread
  public PactDetailListAct_ViewBinding(PactDetailListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PactDetailListAct_ViewBinding(PactDetailListAct target, View source) {
    super(target, source);
    target74 = target;

    // Throws at bind time if view_main or tool_bar is missing from act_pact_list_detail or has
    // another type.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PactDetailListAct target74 = this.target74;
    // Guard that makes a second unbind fail.
    if (target74 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target74 = null;

    target74.viewMain = null;
    target74.toolBar = null;

    super.unbind();
  }
}
