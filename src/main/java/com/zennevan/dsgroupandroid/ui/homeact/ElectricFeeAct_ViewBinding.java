/*
 * Binds the toolbar, house-name text and bill list of ElectricFeeAct by id. unbind clears these
 * fields and then calls the base binding's unbind.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class ElectricFeeAct_ViewBinding extends RootActivity_ViewBinding {
  private ElectricFeeAct target;

  /**
   * Uses the window's decor view as the root to search, which holds the inflated layout.
   */
  @UiThread
  public ElectricFeeAct_ViewBinding(ElectricFeeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricFeeAct_ViewBinding(ElectricFeeAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ElectricFeeAct target = this.target;
    // Guards against a second unbind, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvHouseName = null;
    target.viewMain = null;

    super.unbind();
  }
}
