/*
 * Binds NewSListAct's list and toolbar by id and clears them on unbind. A second unbind throws
 * because the target is already null.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class NewSListAct_ViewBinding extends RootActivity_ViewBinding {
  private NewSListAct target;

  @UiThread
  public NewSListAct_ViewBinding(NewSListAct target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSListAct_ViewBinding(NewSListAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing from the layout or the view has another type.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NewSListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.toolBar = null;

    super.unbind();
  }
}
